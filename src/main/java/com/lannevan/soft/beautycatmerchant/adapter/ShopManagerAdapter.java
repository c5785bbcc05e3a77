/*
 * Lists shops with their image, name, phone, status text and address. The list starts empty and
 * grows only through add. getItem returns null and getItemId returns 0 for every row, so a caller
 * that needs a row's shop must index getList by position. The status text comes from
 * ShopStatus.set.getValue, which also receives the status text view.
 */
package com.lannevan.soft.beautycatmerchant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatmerchant.ConstantValues.ShopStatus;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;
import com.lannevan.soft.beautycatmerchant.view.RoundRectImageView;

import java.util.ArrayList;
import java.util.List;

public class ShopManagerAdapter extends BaseAdapter {
    private Context mContext;
    private List<ShopBaseInfo> list ;

    /**
     * Returns the live list, so changes through it affect the rows after the next
     * notifyDataSetChanged.
     */
    public List<ShopBaseInfo> getList() {
        return list;
    }
    /**
     * Appends without checking for duplicates and does not redraw; the caller calls
     * notifyDataSetChanged. A null argument throws from addAll.
     */
    public void add(List<ShopBaseInfo> list){
        this.list.addAll(list);
    }
    public ShopManagerAdapter(Context context) {
        mContext = context;
        list=new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives null for every position; read shops through getList instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row has id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shop, null);
            holder.shop_img = view.findViewById(R.id.shop_img);
            holder.shop_address = view.findViewById(R.id.shop_address);
            holder.shop_distance = view.findViewById(R.id.shop_distance);
            holder.shop_name = view.findViewById(R.id.shop_name);
            holder.shop_phone = view.findViewById(R.id.shop_phone);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Read from the list by position; position must be below list.size().
        ShopBaseInfo shopBaseInfo=list.get(position);
        // Image load errors are swallowed so the row still gets its text; a recycled row's image
        // is then cleared.
        try {
            Picasso.with(mContext).load(shopBaseInfo.getImgurl()).into(holder.shop_img);
        }catch (Exception ex){
            Picasso.with(mContext).load((String) null).into(holder.shop_img);
        }

        holder.shop_name.setText(shopBaseInfo.getShopname());
        holder.shop_phone.setText(shopBaseInfo.getMobile());
        // getStatus is converted with Integer.valueOf before the lookup. The view is passed along
        // with it, and the result is shown through toString.
        holder.shop_distance.setText(ShopStatus.set.getValue(mContext,Integer.valueOf(shopBaseInfo.getStatus()),holder.shop_distance).toString());

        // The province is left out when it equals the city. For example, province "X", city "X",
        // area "Y", street "Z" and house "1" give "XYZ1".
        if (shopBaseInfo.getProvincename().equals(shopBaseInfo.getCityname())){
            holder.shop_address.setText(shopBaseInfo.getCityname()+shopBaseInfo.getAreaname()+shopBaseInfo.getStreet()+shopBaseInfo.getHousenum());
        }else {
            holder.shop_address.setText(shopBaseInfo.getProvincename()+shopBaseInfo.getCityname()+ shopBaseInfo.getAreaname()+shopBaseInfo.getStreet()+shopBaseInfo.getHousenum());
        }
        return view;
    }

    /**
     * Caches the row's five views in its tag; the image view is the layout's RoundRectImageView.
     */
    class ViewHolder {
        RoundRectImageView shop_img;
        TextView shop_distance;
        TextView shop_name;
        TextView shop_phone;
        TextView shop_address;

    }
}
