/*
 * Shows a shop's review state and offers a bottom menu of actions on it. A type of "1" shows the
 * under-review image and text; any other type shows the failed state with the reason taken from
 * the fetched shop. The menu lets the user preview, edit and resubmit, delete, or dismiss, and it
 * hides the edit entry when type is "1". A successful delete, or an edit screen that returns
 * RESULT_OK, sets RESULT_OK for this screen's caller and closes it.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;
import com.lannevan.soft.beautycatmerchant.beans.ShopBean;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.ShopInfoBill;

/**
 * 功能：==============  审核失败界面
 */
public class AuditFailedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These views are assigned by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @BindView(R.id.title_right)
    TextView mTitleRight;

    @BindView(R.id.auditfailed_reason)
    TextView mAuditfailedReason;

    @BindView(R.id.auditfailed_img)
    ImageView mAuditfailedImg;

    @BindView(R.id.auditfailed_tv)
    TextView mAuditfailedTv;

    private Dialog mDialog;
    /**
     * shopid and type come from the launching intent; shopBaseInfo is passed on unchanged to the
     * preview and edit screens.
     */
    private String shopid;

    private String type;
    private ShopBaseInfo shopBaseInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditfailed);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("店铺管理");
        mTitleRight.setText("管理");
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        shopid = intent.getStringExtra("shopid");
        shopBaseInfo = (ShopBaseInfo) getIntent().getSerializableExtra("shopBaseInfo");

        // The shop is fetched for both states, but only the failed branch uses its reason; on
        // error the views keep their layout defaults.
        new ShopInfoBill().getshop(this, shopid, new AcctionEx<ShopBean, String>() {
            @Override
            public void ok(ShopBean shopBean) {

                if ("1".equals(type)) {
                    mAuditfailedImg.setImageDrawable(ContextCompat.getDrawable(AuditFailedActivity.this, R.mipmap.shenhezhong));
                    mAuditfailedTv.setText("审核中");
                    mAuditfailedReason.setText("当前店铺正在审核\n请耐心等待");
                } else {
                    mAuditfailedImg.setImageDrawable(ContextCompat.getDrawable(AuditFailedActivity.this, R.mipmap.zizhirenzhengweitongguo));
                    mAuditfailedTv.setText("审核失败");
                    mAuditfailedReason.setText(shopBean.getReason());
                }

            }

            @Override
            public void err(String msg) {

            }
        });

    }

    /**
     * Both title buttons are wired to this method by the generated binding class.
     */
    @OnClick({R.id.title_return, R.id.title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_return:
                finish();
                break;
            case R.id.title_right:
                setDialog();
                break;
        }
    }

    private void setDialog() {
        // A new dialog is built on every tap of the title button and kept in mDialog so the menu
        // actions can dismiss it.
        mDialog = new Dialog(this, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        // 引入窗口配置文件
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.pop_auditfailed, null);
        root.findViewById(R.id.pop_auditfailed_yl).setOnClickListener(this);
        root.findViewById(R.id.pop_auditfailed_zcbj).setOnClickListener(this);
        root.findViewById(R.id.pop_auditfailed_sc).setOnClickListener(this);
        root.findViewById(R.id.pop_auditfailed_qx).setOnClickListener(this);

        if ("1".equals(type)) {
            root.findViewById(R.id.pop_auditfailed_zcbj).setVisibility(View.GONE);
        }

        mDialog.setContentView(root);

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Width is twelve thirteenths of the screen, in integer pixels: on a 1080 px wide screen
        // 1080 * 12 / 13 = 996.
        lp.width = getResources().getDisplayMetrics().widthPixels * 12 / 13;
        // 设置窗口高度为包裹内容
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 0.9f; // 透明度

        dialogWindow.setAttributes(lp);
        mDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_auditfailed_yl:
                // Preview starts ShopDetailActivity with type "1" and does not wait for a result.
                Intent intent = new Intent(this, ShopDetailActivity.class);
                intent.putExtra("shopid", shopid);
                intent.putExtra("type", "1");
                intent.putExtra("shopBaseInfo", shopBaseInfo);
                startActivity(intent);
                mDialog.dismiss();
                break;
            case R.id.pop_auditfailed_zcbj:
                Intent intent1 = new Intent(this, ShopPublishActivity.class);
                intent1.putExtra("shopBaseInfo", shopBaseInfo);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent1, 1);
                mDialog.dismiss();
                break;
            case R.id.pop_auditfailed_sc: //删除店铺
                // On a successful delete the caller gets RESULT_OK and this screen closes. On
                // error the message is shown and the dialog stays open.
                new ShopInfoBill().delshop(this, shopid, new Acction<String>() {
                    @Override
                    public void ok(String msg) {
                        showToast(msg);
                        setResult(Activity.RESULT_OK);
                        mDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void err(String msg) {
                        showToast(msg);
                    }
                });
                break;
            case R.id.pop_auditfailed_qx:
                mDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the edit screen closes this screen; any other result leaves it
        // open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();

        }
    }
}
