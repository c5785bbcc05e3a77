package com.lannevan.soft.beautycatmerchant.ConstantValues;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lannevan.soft.beautycatmerchant.R;

public enum  ShopStatus {
    /**
     * No constant uses code 3, and set(-999) is not matched by the switch in getValue.
     */
    审核中(0),审核通过(1),审核失败(2),营业中(4),打烊(5),set(-999);

    ShopStatus(Integer rv){
        this.value = rv;
    }

    private  Integer value;

    public Integer getValue(){
        return this.value;
    }

    /**
     * This is an instance method that never reads its receiver. It maps the code to a status and
     * colors the text. It returns null for 3, -999 or any unknown code and leaves the color
     * unchanged. A null code throws when the switch unboxes it.
     */
    public ShopStatus getValue(Context context, Integer code, TextView textView){

        ShopStatus shopStatus=null;
        switch (code) {
            case 0:
                textView.setTextColor(ContextCompat.getColor(context,R.color.colorLightBlue));
                shopStatus = ShopStatus.审核中;
                break;
            case 1:
                textView.setTextColor(ContextCompat.getColor(context,R.color.colorLightBlue));
                shopStatus = ShopStatus.审核通过;
                break;
            case 2:
                //审核失败
                textView.setTextColor(ContextCompat.getColor(context,R.color.colorLightRed3));
                shopStatus = ShopStatus.审核失败;
                break;
            case 4:
                textView.setTextColor(ContextCompat.getColor(context,R.color.colorLightGreen2));
                shopStatus = ShopStatus.营业中;
                break;
            case 5:
                textView.setTextColor(ContextCompat.getColor(context,R.color.colorLightGreen2));
                shopStatus = ShopStatus.打烊;
                break;
            default:
                break;
        }
        return shopStatus;
    }
}
