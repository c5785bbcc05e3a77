/*
 * Static helpers that turn an integer order status code, or a service type code, into display text
 * and view changes on widgets the caller passes in. No state is kept between calls; each method
 * reads only its arguments and writes only to the given views. All of them switch on the same raw
 * status numbers, so supporting a new code means adding it to each switch that should react to it.
 * Unlisted codes fall through silently: the string helpers return an empty string, and some view
 * helpers leave the widgets untouched.
 */
package com.lannevan.soft.beautycatmerchant.ConstantValues;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.soft.beautycatmerchant.R;

public class OrderStatus {

    /**
     * Returns an empty string for any code without a case, such as 8, 9 or -1. Several codes share
     * a label: 3, 5 and 11 map to one text, and 4 and 10 to another, so the label alone cannot
     * recover the code.
     */
    public static String StatusString(int status){
        String str ="";
        switch (status){
            case 0:
                //待付款
                str = "待付款";
                break;
            case 1:
                //待服务
                str="待服务";
                break;
            case 2:
                //待评价
                str="待评价";
                break;
            case 3:
                //已取消
                str="已取消";
                break;
            case 4:
                //售后中
                str="售后中";
                break;
            case 5:
                //已取消
                str="已取消";
                break;
            case 6:
                //已完成
                str="已完成";
                break;
            case 7:
                //已退款
                str="已退款";
                break;
            case 10:
                //售后中
                str="售后中";
                break;
            case 11:
                //已取消
                str="已取消";
                break;
        }
        return str;
    }
    /**
     * Only codes 0 and 2 show the button, each with its own text; every other code sets GONE, so a
     * view reused for another status never stays visible with stale text.
     */
    public static void StatusbtnString(int status, TextView tv){
        switch (status){
            case 2:
                //待评价
                tv.setVisibility(View.VISIBLE);
                tv.setText("立即评价");
                break;
            case 0:
                //待付款
                tv.setVisibility(View.VISIBLE);
                tv.setText("立即支付");
                break;
            default:
                tv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * There is no default branch, so for code 2 or any other unlisted code, the text color and
     * both images keep what they held before. Cancelled, refunded and after-sale codes (10 and 11
     * too) share one grey style.
     */
    public static void OrderbtnColor(Context context, int status, TextView tv, ImageView iv1, ImageView iv2){
        switch (status){
            case 1:
                //待服务
                tv.setTextColor(ContextCompat.getColor(context,R.color.colorLightGreen4));
                iv1.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.daifuwuhengxian));
                iv2.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.daifuwuhengxian));
                break;
            case 0:
                //待付款
                tv.setTextColor(ContextCompat.getColor(context,R.color.colorLightRed3));
                iv1.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.hongxian));
                iv2.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.hongxian));
                break;
            case 6:
                //已完成
                tv.setTextColor(ContextCompat.getColor(context,R.color.colorLightGreen3));
                iv1.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.hengxian));
                iv2.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.hengxian));
                break;
            // Codes 3, 5 and 7 apply the same grey color and image as the grouped 10, 11 and 4
            // case below, so changing that style means editing all four branches.
            case 3:
                //已取消
                tv.setTextColor(ContextCompat.getColor(context,R.color.clolrLightWhite4));
                iv1.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.yiquxiaoheixian));
                iv2.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.yiquxiaoheixian));
                break;
            case 5:
                //已取消
                tv.setTextColor(ContextCompat.getColor(context,R.color.clolrLightWhite4));
                iv1.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.yiquxiaoheixian));
                iv2.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.yiquxiaoheixian));
                break;
            case 7:
                //已退款
                tv.setTextColor(ContextCompat.getColor(context,R.color.clolrLightWhite4));
                iv1.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.yiquxiaoheixian));
                iv2.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.yiquxiaoheixian));
                break;
            case 10:
            case 11:
            case 4:
                //售后中
                tv.setTextColor(ContextCompat.getColor(context,R.color.clolrLightWhite4));
                iv1.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.yiquxiaoheixian));
                iv2.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.yiquxiaoheixian));
                break;
        }
    }

    /**
     * Only 5 and 11 touch ll2, and only to show it; for every other code its visibility stays as
     * the caller left it, so the caller must set the starting state.
     */
    public static void OrderDetailbtn(int status, LinearLayout ll2) {
        switch (status) {
            case 11:
                //已取消
                ll2.setVisibility(View.VISIBLE);
                break;
            case 5:
                //已取消
                ll2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Type 0 shows ll3 and hides ll4 and ll5; type 1 does the reverse. Any other type returns an
     * empty string and leaves all three layouts as they were.
     */
    public static String OrderDetailtype(int serviceType,LinearLayout ll3,LinearLayout ll4,LinearLayout ll5) {
        String str ="";
        switch (serviceType) {
            case 0:
                str = "上门理发";
                ll3.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.GONE);
                ll5.setVisibility(View.GONE);
                break;
            case 1:
                str="到店理发";
                ll3.setVisibility(View.GONE);
                ll4.setVisibility(View.VISIBLE);
                ll5.setVisibility(View.VISIBLE);
                break;
        }
        return str;
    }
}
