/*
 * Lists the merchant's shops as rows that show an image, a name, a phone number and a joined
 * address. The constructor starts a ShopInfoBill.getList request at once. Until the callback
 * answers, the list is empty and getCount returns zero. The callback fills the same list in place
 * and calls notifyDataSetChanged so the ListView redraws.
 */
package com.lannevan.soft.beautycatmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatmerchant.MyShowToast;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.ShopInfoBill;
import com.lannevan.soft.beautycatmerchant.view.RoundRectImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约管理的店铺列表: 自己加载商家的店铺
 */
public class DailyItemAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Created once in the constructor and only cleared and refilled afterwards. The ListView
     * therefore always reads the same list object.
     */
    private List<ShopBaseInfo> list;

    public DailyItemAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
        initData();
    }

    private void initData() {
        // The request is asynchronous, so rows appear only after ok() runs. Errors go to err() and
        // never reach the list.
        new ShopInfoBill().getList(mContext, 1, 2000, new AcctionEx<List<ShopBaseInfo>, String>() {
            @Override
            public void ok(List<ShopBaseInfo> shopBaseInfoList) {
                // The list is cleared even when the reply is null. A reload that finds no shops
                // therefore empties the view and shows the 请添加店铺 toast.
                list.clear();
                if (null != shopBaseInfoList) {
                    list.addAll(shopBaseInfoList);
                } else {
                    MyShowToast.showToast(mContext, "请添加店铺！");
                }
                notifyDataSetChanged();
            }

            @Override
            public void err(String s) {
                MyShowToast.showToast(mContext, s);
            }
        });
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // View-holder reuse. A row is inflated and its child views looked up only when the
        // ListView passes no recycled view. Otherwise the holder saved in the view's tag is
        // reused.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dailyitem, null);
            holder.shop_img = view.findViewById(R.id.shop_img);
            holder.shop_name = view.findViewById(R.id.shop_name);
            holder.shop_phone = view.findViewById(R.id.shop_phone);
            holder.shop_address = view.findViewById(R.id.shop_address);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ShopBaseInfo shopBaseInfo = list.get(position);
        // Any exception thrown while starting the image load is caught and ignored, so the row
        // still gets its text fields.
        try {
            Picasso.with(mContext).load(shopBaseInfo.getImgurl()).into(holder.shop_img);
        } catch (Exception ex) {
        }
        holder.shop_name.setText(shopBaseInfo.getShopname());
        holder.shop_phone.setText(shopBaseInfo.getMobile());
        // When the province and city names match, the province is left out so the name is not
        // shown twice. For example, province 上海市, city 上海市 and area 浦东新区 give 上海市浦东新区, followed by
        // the street and house number.
        if (shopBaseInfo.getProvincename().equals(shopBaseInfo.getCityname())) {
            holder.shop_address.setText(shopBaseInfo.getCityname() + shopBaseInfo.getAreaname() + shopBaseInfo.getStreet() + shopBaseInfo.getHousenum());
        } else {
            holder.shop_address.setText(shopBaseInfo.getProvincename() + shopBaseInfo.getCityname() + shopBaseInfo.getAreaname() + shopBaseInfo.getStreet() + shopBaseInfo.getHousenum());
        }
        return view;
    }

    class ViewHolder {
        RoundRectImageView shop_img;
        TextView shop_name;
        TextView shop_phone;
        TextView shop_address;
    }
}
