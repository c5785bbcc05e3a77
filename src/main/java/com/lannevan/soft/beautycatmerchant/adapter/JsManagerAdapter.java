package com.lannevan.soft.beautycatmerchant.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.MyShopBean;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.ShopInfoBill;

import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * One row per shop with a switch. A shopprofit of 5 means on.
 */
public class JsManagerAdapter extends BaseQuickAdapter<MyShopBean.DataBean, BaseViewHolder> {

    Context context;
    boolean isCheck;
    public JsManagerAdapter(Context context, int layoutResId, @Nullable List<MyShopBean.DataBean> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyShopBean.DataBean item) {
        try {
            final SwitchButton btn= helper.getView(R.id.btn);
            btn.setChecked(item.getShopprofit()==5);
            // isCheck is one field shared by all rows. A click first sets it to the tapped row's
            // state before the tap (the tap has already flipped the switch), then sends "1" when
            // it is true, otherwise "0".
            isCheck=item.getShopprofit()==5;
            helper.setText(R.id.mtv,item.getShopname());

            helper.getView(R.id.btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.e("按钮状态"+btn.isChecked());
                    isCheck=!btn.isChecked();
                    if (isCheck){
                        setPrice(item.getId()+"", "1",btn,isCheck,item);
                    }else {
                        setPrice(item.getId()+"", "0",btn,isCheck,item);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The switch ends at !check on success, and the item keeps that state for its next bind; on
     * error it goes back to check, the tapped row's state before the tap.
     */
    public void setPrice(String shopId, String status, final SwitchButton switchButton, final boolean check, final MyShopBean.DataBean item) {
        new ShopInfoBill().updateProfitByMap(context, shopId, status, new AcctionEx<String, String>() {
            @Override
            public void ok(String data) {
                try {
                    isCheck=!check;
                    item.setShopprofit(check ? 0 : 5);
                    switchButton.setChecked(!check);
                    Toast.makeText(context,data,  Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    switchButton.setChecked(check);
                }
            }

            @Override
            public void err(String data) {
                switchButton.setChecked(check);
                Toast.makeText(context,data,  Toast.LENGTH_SHORT).show();
            }
        });
    }

}
