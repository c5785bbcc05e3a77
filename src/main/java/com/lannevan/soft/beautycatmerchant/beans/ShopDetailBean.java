package com.lannevan.soft.beautycatmerchant.beans;

import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;

/**
 * Shop details decoded by fastjson from getshopbyid "data": the shop's own fields. ShopPublishActivity
 * reads the texts that the shop list does not carry (route plan, introduction); ShopDetailActivity
 * shows the whole shop.
 */
public class ShopDetailBean extends ShopBaseInfo {
}
