/*
 * Gives a ViewPager one page per ShopBaseInfo, showing the shop's image, name, phone and address.
 * instantiateItem inflates each page fresh, adds it to the container and returns the view itself
 * as the page key. Because of that, isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package com.lannevan.soft.beautycatmerchant.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;

import java.util.List;

public class BaobiaoVpAdapter extends PagerAdapter{
    private Context context;
    /**
     * The caller's list is kept by reference, so changes to it appear only after the pager is told
     * about them.
     */
    private List<ShopBaseInfo> mList ;

    public BaobiaoVpAdapter(Context context, List<ShopBaseInfo> list) {
        this.context = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mList == null?0:mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return  view ==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.baobiao_tab_custom,null);
        ImageView dp_img = view.findViewById(R.id.dp_img);
        // When the image URL is null or empty, the image view keeps what the layout sets.
        if (mList.get(position).getImgurl() !=null&&mList.get(position).getImgurl().length()>0) {
            Picasso.with(context).load(mList.get(position).getImgurl()).into(dp_img);
        }
        TextView dp_name = view.findViewById(R.id.dp_name);
        dp_name.setText(mList.get(position).getShopname());
        TextView dp_phone = view.findViewById(R.id.dp_phone);
        dp_phone.setText(mList.get(position).getMobile());
        TextView dp_adress  = view.findViewById(R.id.dp_adress);
        // The province is left out when it equals the city. For example, province "X", city "X",
        // area "Y", street "Z" and house "1" give "XYZ1" instead of "XXYZ1".
        if (mList.get(position).getProvincename().equals(mList.get(position).getCityname())){
            dp_adress.setText(mList.get(position).getCityname()+mList.get(position).getAreaname()+mList.get(position).getStreet()+mList.get(position).getHousenum());
        }else {
            dp_adress.setText(mList.get(position).getProvincename()+mList.get(position).getCityname()+ mList.get(position).getAreaname()+mList.get(position).getStreet()+mList.get(position).getHousenum());
        }

        // ViewPager expects the adapter to add the page to the container itself before returning
        // it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned as this page's key.
        container.removeView((View) object);
    }


}
