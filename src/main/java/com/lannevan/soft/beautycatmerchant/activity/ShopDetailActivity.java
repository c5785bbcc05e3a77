/*
 * Shows a single shop. It reads a shop id from the intent extra "shopid", fetches that shop
 * through ShopInfoBill.getshopbyid, and fills the screen's views from the result. onCreate sets
 * the layout, wires the back button and caches the views. Then it starts the request. The ok
 * callback hands the result to show, and err shows the message as a toast. show rebuilds the image
 * strip and formats the address, facilities and share count from the returned fields.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.ImgageUrl;
import com.lannevan.soft.beautycatmerchant.beans.ShopDetailBean;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.ShopInfoBill;

/**
 * 店铺详情: 店铺管理的列表 (审核通过、营业中、打烊) 和审核界面的预览打开, 显示 getshopbyid 返回的店铺
 */
public class ShopDetailActivity extends BaseActivity {

    /**
     * 配套设施的名称, 下标 i 是编号 i+1 (与店铺配置界面的顺序相同)
     */
    private static final String[] CONFIGURES = {"WIFI", "咖啡", "音乐", "视频", "停车", "寄存"};

    /**
     * Set in onCreate before the request starts, so show can use them once the ok callback
     * delivers a shop.
     */
    private LinearLayout mShopdetailImgs;
    private TextView mShopdetailName;
    private TextView mShopdetailPhone;
    private TextView mShopdetailAddress;
    private TextView mShopdetailConfigure;
    private TextView mShopdetailSharenum;
    private TextView mShopdetailIntroduce;
    private TextView mShopdetailRoute;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups find nothing.
        setContentView(R.layout.activity_shopdetail);
        ((TextView) findViewById(R.id.title_tv)).setText("店铺详情");
        // The title bar's back view simply closes this screen.
        findViewById(R.id.title_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mShopdetailImgs = findViewById(R.id.shopdetail_imgs);
        mShopdetailName = findViewById(R.id.shopdetail_name);
        mShopdetailPhone = findViewById(R.id.shopdetail_phone);
        mShopdetailAddress = findViewById(R.id.shopdetail_address);
        mShopdetailConfigure = findViewById(R.id.shopdetail_configure);
        mShopdetailSharenum = findViewById(R.id.shopdetail_sharenum);
        mShopdetailIntroduce = findViewById(R.id.shopdetail_introduce);
        mShopdetailRoute = findViewById(R.id.shopdetail_route);

        // A missing "shopid" extra makes getStringExtra return null, and that null is passed to
        // the request as it is.
        new ShopInfoBill().getshopbyid(this, getIntent().getStringExtra("shopid"), new AcctionEx<ShopDetailBean, String>() {
            @Override
            public void ok(ShopDetailBean shop) {
                // The shop goes straight to show.
                show(shop);
            }

            @Override
            public void err(String msg) {
                // On failure the fields keep whatever the layout gave them, and only the message
                // appears.
                showToast(msg);
            }
        });
    }

    /**
     * Fills every view from one shop. Images are rebuilt from scratch, and the text views are
     * overwritten.
     */
    private void show(ShopDetailBean shop) {
        // Clearing first stops repeated calls from stacking old images in front of new ones.
        mShopdetailImgs.removeAllViews();
        if (shop.getImageList() != null) {
            // Converts dp to pixels with the screen density. At density 2.0 each image is 240 px
            // square with a 16 px right margin, and the cast truncates any fraction.
            int size = (int) (120 * getResources().getDisplayMetrics().density);
            int margin = (int) (8 * getResources().getDisplayMetrics().density);
            for (ImgageUrl img : shop.getImageList()) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.rightMargin = margin;
                mShopdetailImgs.addView(imageView, lp);
                // Picasso shows the placeholder until the image loads, so each slot is visible
                // right away.
                Picasso.with(this).load(img.getImgurl()).placeholder(R.mipmap.default_image).into(imageView);
            }
        }
        mShopdetailName.setText(shop.getShopname());
        mShopdetailPhone.setText(shop.getMobile());
        // 省与市相同 (直辖市) 时只写一次
        StringBuilder address = new StringBuilder();
        // A null province is skipped. For province "A", city "A" and area "B" the text is "AB",
        // not "AAB".
        if (shop.getProvincename() != null && !shop.getProvincename().equals(shop.getCityname())) {
            address.append(shop.getProvincename());
        }
        // The remaining parts are joined with no separator, and any null part is skipped.
        for (String part : new String[]{shop.getCityname(), shop.getAreaname(), shop.getStreet(), shop.getHousenum()}) {
            if (part != null) {
                address.append(part);
            }
        }
        mShopdetailAddress.setText(address.toString());
        // 编号用逗号隔开, 如 "1,3,6" 显示为 "WIFI、音乐、寄存"
        StringBuilder configure = new StringBuilder();
        // An empty or null configure string leaves the builder empty, so the view shows "无".
        if (!TextUtils.isEmpty(shop.getConfigure())) {
            for (String code : shop.getConfigure().split(",")) {
                // Codes start at 1, so "2" becomes index 1, the second name.
                int i = Integer.parseInt(code.trim()) - 1;
                // Out-of-range codes are dropped silently. For "2,7", "7" maps to index 6, which
                // is past the six names, so only the second name is shown.
                if (i >= 0 && i < CONFIGURES.length) {
                    if (configure.length() > 0) {
                        configure.append("、");
                    }
                    configure.append(CONFIGURES[i]);
                }
            }
        }
        // "无" is shown whenever no code matched, not only when the input was empty.
        mShopdetailConfigure.setText(configure.length() > 0 ? configure.toString() : "无");
        // A non-empty share count gets the suffix "个", so "3" shows as "3个". An empty or null
        // count shows "无".
        mShopdetailSharenum.setText(TextUtils.isEmpty(shop.getShareplace()) ? "无" : shop.getShareplace() + "个");
        mShopdetailIntroduce.setText(shop.getIntroduce());
        mShopdetailRoute.setText(shop.getRouteplan());
    }
}
