/*
 * Shows one order's details. The order id arrives as the "orderid" intent extra,
 * OrderBill.getorderdetail fetches the order with sp, and the success callback fills each text
 * view from the returned data. The status code drives the label text from OrderStatus.StatusString
 * and is also passed with the views to OrderStatus.OrderbtnColor and OrderStatus.OrderDetailbtn.
 * Errors only show a toast and leave the layout's placeholder texts. ButterKnife binds the views
 * in onCreate before initView and initData run, since both use bound fields.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.ConstantValues.OrderStatus;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.OrderDetailBean;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.OrderBill;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.dtl_img)
    CircleImageView mDtlImg;
    @BindView(R.id.dtl_name)
    TextView mDtlName;
    @BindView(R.id.dtl_xm)
    TextView mDtlXm;
    @BindView(R.id.dtl_type)
    TextView mDtlType;
    @BindView(R.id.dtl_yyxm)
    TextView mDtlYyxm;
    @BindView(R.id.dtl_yyname)
    TextView mDtlYyname;
    @BindView(R.id.dtl_yyphone)
    TextView mDtlYyphone;
    @BindView(R.id.dtl_yytime)
    TextView mDtlYytime;
    @BindView(R.id.dtl_yyorder)
    TextView mDtlYyorder;
    @BindView(R.id.dtl_yyxdtime)
    TextView mDtlYyxdtime;
    @BindView(R.id.dtl_img1)
    ImageView mDtlImg1;
    @BindView(R.id.dtl_img2)
    ImageView mDtlImg2;
    @BindView(R.id.dtl_payprice)
    TextView mDtlPayprice;
    @BindView(R.id.dtl_reason)
    TextView mDtlReason;
    @BindView(R.id.dtl_beizhu)
    TextView mDtlBeizhu;
    @BindView(R.id.dtl_huifu)
    TextView mDtlHuifu;
    @BindView(R.id.dtl_result)
    TextView mDtlResult;
    @BindView(R.id.dtl_ll2)
    LinearLayout mDtlLl2;
    @BindView(R.id.dtl_yyxdaddress)
    TextView mDtlYyxdaddress;
    @BindView(R.id.dtl_ll3)
    LinearLayout mDtlLl3;
    @BindView(R.id.dtl_ll4)
    LinearLayout mDtlLl4;
    @BindView(R.id.dtl_ll5)
    LinearLayout mDtlLl5;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.dtl_yyxdshopname)
    TextView mDtlYyxdshopname;
    @BindView(R.id.dtl_yyxdshopaddress)
    TextView mDtlYyxdshopaddress;

    @BindView(R.id.dtl_sys)
    TextView mDtlsys;

    /**
     * Read in initView, so initView must run before initData sends the request. A missing extra
     * leaves it null, and null is what gets sent.
     */
    private String orderid;
    /**
     * Formats the paid amount with exactly two decimals.
     */
    private DecimalFormat df=new DecimalFormat("0.00");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_orderdetail);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        mTitleTv.setText("订单详情");
        orderid=getIntent().getStringExtra("orderid");
        //设置加粗
        mDtlXm.getPaint().setFakeBoldText(true);
        mDtlType.getPaint().setFakeBoldText(true);
        mDtlPayprice.getPaint().setFakeBoldText(true);
    }

    private void initData() {
        OrderBill orderBill = new OrderBill();
        orderBill.getorderdetail(OrderDetailActivity.this,sp,orderid,new AcctionEx<OrderDetailBean, String>() {

            @Override
            public void ok(OrderDetailBean data) {
                // The avatar is loaded only when the URL is non-null and non-empty; otherwise the
                // layout's default image stays.
                if(data.getData().getHeadimg()!=null&&data.getData().getHeadimg().length()>0){
                    Picasso.with(OrderDetailActivity.this).load(data.getData().getHeadimg()).into(mDtlImg);

                }
                //顾客信息
                mDtlName.setText(data.getData().getBuyname());
                // The shop name appears here and again in mDtlYyxdshopname below.
                mDtlXm.setText(data.getData().getShopname());
                mDtlType.setText(OrderStatus.StatusString(data.getData().getStatus()));

                //预约信息
                mDtlYyxm.setText(data.getData().getServicecontent());
                mDtlYyname.setText(data.getData().getBuyname());
                mDtlYyphone.setText(data.getData().getPhone());
                mDtlYytime.setText(data.getData().getServicedate());
                mDtlYyorder.setText(data.getData().getCode());
                mDtlYyxdtime.setText(data.getData().getAddorderdate());
                // The paid amount is price minus discount. For example, a price of 100 and a
                // discount of 15.5 give "84.50"; a discount larger than the price shows a negative
                // value.
                mDtlPayprice.setText(df.format(data.getData().getPrice()-data.getData().getDiscount()));
                //下单信息
                mDtlYyxdaddress.setText(data.getData().getArtificername());
                mDtlYyxdshopname.setText(data.getData().getShopname());
                mDtlYyxdshopaddress.setText(data.getData().getArtificerphone());
                //备注信息
                mDtlReason.setText(data.getData().getCancelreason());
                mDtlBeizhu.setText(data.getData().getRemark());
                mDtlHuifu.setText(data.getData().getPlatreply());
                mDtlResult.setText(data.getData().getProcessresule());


                // Runs after all the texts are set, and passes the status label and both images;
                // the next call receives mDtlLl2.
                OrderStatus.OrderbtnColor(OrderDetailActivity.this,data.getData().getStatus(),mDtlType,mDtlImg1,mDtlImg2);
                OrderStatus.OrderDetailbtn(data.getData().getStatus(),mDtlLl2);

            }

            @Override
            public void err(String err) {
                showToast(err);
            }
        });

    }




    /**
     * Only title_return is acted on, and it finishes the activity.
     */
    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;

        }
    }
}
