/*
 * Lets a merchant edit and publish a shop. It loads the passed ShopBaseInfo, fetches that shop's
 * route plan and introduction, and shows the first photo as a banner. Each row opens a child
 * screen with its own request code, from 2 to 9, and onActivityResult writes the returned value
 * back into the shared shopBaseInfo. For route, introduction and photos, the result also goes into
 * the separate routeplan, introduce and imgUrl fields. The OK button joins the photo URLs into
 * shopBaseInfo and submits it with index through ShopInfoBill.editshop, closing with RESULT_OK on
 * success.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.ImgageUrl;
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;
import com.lannevan.soft.beautycatmerchant.beans.ShopDetailBean;
import com.lannevan.soft.beautycatmerchant.bill.Acction;
import com.lannevan.soft.beautycatmerchant.bill.AcctionEx;
import com.lannevan.soft.beautycatmerchant.bill.ShopInfoBill;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布店铺
 */
public class ShopPublishActivity extends BaseActivity {


    @BindView(R.id.shoppublish_banner)
    ImageView mShoppublishBanner;
    @BindView(R.id.shoppublish_ok)
    Button mShoppublishOk;


    /**
     * Photo URLs in display order. The list is seeded from the passed shop's image list and
     * replaced whole by the photo screen's result, and it must hold at least three entries before
     * saving.
     */
    private List<String> imgUrl = new ArrayList<>();
    private static final int REQUEST_LOCATION_PERMISSIONS = 100;//定位权限请求
    /**
     * The single record that the child screens are given and updated from, and that editshop
     * finally sends; it stays an empty instance when no shopBaseInfo extra is given.
     */
    private ShopBaseInfo shopBaseInfo = new ShopBaseInfo();
    /**
     * Kept apart from shopBaseInfo because the route and introduction screens are passed these
     * plain strings rather than the record; both start null until the detail fetch or a child
     * screen sets them.
     */
    private String routeplan;
    private String introduce;
    /**
     * Optional extra handed unchanged to editshop; it is null when the intent has none.
     */
    private String index;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_shoppublish);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    public boolean isTransToolBar() {
        return true;
    }

    private void initView() {
        // Without this extra the screen starts from a blank record with no photos, and nothing is
        // fetched.
        if (getIntent().getSerializableExtra("shopBaseInfo") != null) {
            shopBaseInfo = (ShopBaseInfo) getIntent().getSerializableExtra("shopBaseInfo");
            // The detail callback fills routeplan and introduce and copies them into shopBaseInfo;
            // err does nothing, so on failure both stay null and the route and introduction
            // screens open empty.
            new ShopInfoBill().getshopbyid(this, shopBaseInfo.getId(), new AcctionEx<ShopDetailBean, String>() {
                @Override
                public void ok(ShopDetailBean shopDetailBean) {
                    routeplan = shopDetailBean.getRouteplan();
                    introduce = shopDetailBean.getIntroduce();
                    shopBaseInfo.setRouteplan(routeplan);
                    shopBaseInfo.setIntroduce(introduce);
                }

                @Override
                public void err(String s) {

                }
            });

            List<ImgageUrl> imageList = shopBaseInfo.getImageList();

            // Copies each ImgageUrl's URL so that imgUrl mirrors the record's list; for example,
            // three images give three strings.
            for (int i = 0; i < imageList.size(); i++) {
                imgUrl.add(imageList.get(i).getImgurl());
            }

            // Only the first image is shown. NO_STORE and NO_CACHE make Picasso neither read the
            // banner from its memory cache nor keep it there.
            Picasso.with(this)
                    .load(imageList.get(0).getImgurl())
                    .memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE)
                    .into(mShoppublishBanner);
        }
        if (getIntent().getStringExtra("index") != null) {
            index = getIntent().getStringExtra("index");
        }
    }

    @OnClick({R.id.shoppublish_cancel, R.id.shoppublish_addphoto, R.id.shoppublish_address, R.id.shoppublish_name, R.id.shoppublish_phone, R.id.shoppublish_configure, R.id.shoppublish_introduce, R.id.shoppublish_route, R.id.shoppublish_sharenum, R.id.shoppublish_ok})
    public void onViewClicked(View view) {
        Intent intent;
        // The request code tells onActivityResult which field the returned intent belongs to: 2
        // address, 3 name, 4 phone, 5 facilities, 6 introduction, 7 route, 8 share places, 9
        // photos.
        switch (view.getId()) {
            case R.id.shoppublish_cancel:
                //取消
                finish();
                break;
            case R.id.shoppublish_addphoto:
                //添加照片
                intent = new Intent(this, ShopAddImgActivity.class);
                intent.putExtra("shopBaseInfo", shopBaseInfo);
                startActivityForResult(intent, 9);
                break;
            case R.id.shoppublish_address:
                //添加地址：6.0及以上需动态申请定位权限，低版本直接跳转到定位界面
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Both fine and coarse location must be granted to go straight to the position
                    // screen; if either is missing, both are requested and
                    // onRequestPermissionsResult continues the flow.
                    int permissionFine = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
                    int permissionCoarse = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (permissionFine != PackageManager.PERMISSION_GRANTED | permissionCoarse != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSIONS);
                    } else {
                        Intent intent1 = new Intent(this, ShopPositionActivity.class);
                        intent1.putExtra("shopBaseInfo", shopBaseInfo);
                        startActivityForResult(intent1, 2);
                    }
                } else {
                    Intent intent1 = new Intent(this, ShopPositionActivity.class);
                    intent1.putExtra("shopBaseInfo", shopBaseInfo);
                    startActivityForResult(intent1, 2);
                }
                break;
            case R.id.shoppublish_name:
                //添加店铺名称
                intent = new Intent(this, ShopNameActivity.class);
                intent.putExtra("shopBaseInfo", shopBaseInfo);
                startActivityForResult(intent, 3);
                break;
            case R.id.shoppublish_phone:
                //添加店铺电话
                intent = new Intent(this, ShopPhoneActivity.class);
                intent.putExtra("shopBaseInfo", shopBaseInfo);
                startActivityForResult(intent, 4);
                break;
            case R.id.shoppublish_configure:
                //添加配套设施
                intent = new Intent(this, ShopConfigurationActivity.class);
                intent.putExtra("shopBaseInfo", shopBaseInfo);
                startActivityForResult(intent, 5);
                break;
            case R.id.shoppublish_introduce:
                //添加店铺介绍
                intent = new Intent(this, ShopIntroduceActivity.class);
                // The introduction and route screens get a plain string rather than the record,
                // and they send back only that string.
                intent.putExtra("introduce", introduce);
                startActivityForResult(intent, 6);
                break;
            case R.id.shoppublish_route:
                //添加路线规划
                intent = new Intent(this, ShopRouteActivity.class);
                intent.putExtra("routeplan", routeplan);
                startActivityForResult(intent, 7);
                break;
            case R.id.shoppublish_sharenum:
                //添加分享场所
                intent = new Intent(this, ShopShareNumActivity.class);
                intent.putExtra("shopBaseInfo", shopBaseInfo);
                startActivityForResult(intent, 8);
                break;
            case R.id.shoppublish_ok:
                //完成
                if (imgUrl.size() < 3) {
                    showToast("最少三张照片！");
                } else {
                    // Joins the URLs with commas and no trailing separator; for example, a, b and
                    // c become "a,b,c".
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < imgUrl.size(); i++) {
                        sb.append(imgUrl.get(i));
                        if (i != imgUrl.size() - 1) {
                            sb.append(",");
                        }
                    }
                    shopBaseInfo.setImgs(sb.toString());
                    // On success the server message is shown and RESULT_OK is returned to the
                    // caller before this screen closes; on error only the message is shown and the
                    // screen stays open for another try.
                    new ShopInfoBill().editshop(this, shopBaseInfo, index, new Acction<String>() {
                        @Override
                        public void ok(String datas) {
                            showToast(datas);
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void err(String msg) {
                            showToast(msg);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Reached after the request made in onViewClicked. On a grant it opens
            // ShopAddressActivity with request code 2, so its result is read by the same address
            // branch of onActivityResult; on a denial it only shows a toast.
            case REQUEST_LOCATION_PERMISSIONS:
                // Only the first entry is checked.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意获取定位权限之后再进行的操作
                    Intent intent1 = new Intent(this, ShopAddressActivity.class);
                    intent1.putExtra("shopBaseInfo", shopBaseInfo);
                    startActivityForResult(intent1, 2);
                } else {
                    showToast("请开启定位权限");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch runs only for RESULT_OK, so a cancelled screen leaves shopBaseInfo
        // unchanged. data is read without a null check, so child screens must return an intent
        // together with RESULT_OK.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            //添加地址
            shopBaseInfo.setProvincename(data.getStringExtra("provincename"));
            // Each address extra is copied as is; a missing key yields null and overwrites the
            // earlier value.
            shopBaseInfo.setCityname(data.getStringExtra("cityname"));
            shopBaseInfo.setAreaname(data.getStringExtra("areaname"));
            shopBaseInfo.setStreet(data.getStringExtra("street"));
            shopBaseInfo.setHousenum(data.getStringExtra("housenum"));
            shopBaseInfo.setLatitude(data.getStringExtra("latitude"));
            shopBaseInfo.setLongitude(data.getStringExtra("longitude"));


        }
        if (requestCode == 3 && resultCode == RESULT_OK) {
            //添加店铺名称
            String shopName = data.getStringExtra("shopname");
            shopBaseInfo.setShopname(shopName);
        }
        if (requestCode == 4 && resultCode == RESULT_OK) {
            //添加店铺电话
            String phone = data.getStringExtra("mobile");
            shopBaseInfo.setMobile(phone);
        }
        if (requestCode == 5 && resultCode == RESULT_OK) {
            //添加配套设施
            String configure = data.getStringExtra("configure");
            shopBaseInfo.setConfigure(configure);

        }
        if (requestCode == 6 && resultCode == RESULT_OK) {
            //添加店铺介绍
            introduce = data.getStringExtra("introduce");
            // introduce is updated as well, so reopening the introduction screen shows the edited
            // text.
            shopBaseInfo.setIntroduce(introduce);
        }
        if (requestCode == 7 && resultCode == RESULT_OK) {
            //添加路线规划
            routeplan = data.getStringExtra("routeplan");
            // routeplan is updated the same way, so it feeds the next ShopRouteActivity launch.
            shopBaseInfo.setRouteplan(routeplan);
        }
        if (requestCode == 8 && resultCode == RESULT_OK) {
            //添加分享场所
            String shareplace = data.getStringExtra("shareplace");
            shopBaseInfo.setShareplace(shareplace);

        }
        if (requestCode == 9 && resultCode == RESULT_OK) {
            // The photo screen's list replaces imgUrl outright. A fresh ImgageUrl list is then
            // built from it, so the record's images match the URLs joined on save.
            imgUrl.clear();
            imgUrl = data.getStringArrayListExtra("list");
            List<ImgageUrl> imageList = new ArrayList<>();
            for (String url : imgUrl) {
                ImgageUrl imgageUrl = new ImgageUrl();
                imgageUrl.setImgurl(url);
                imageList.add(imgageUrl);
            }
            shopBaseInfo.getImageList().clear();
            shopBaseInfo.setImageList(imageList);
            // An empty returned list makes get(0) throw; the catch only logs it and leaves the
            // previous banner in place.
            try {
                Picasso.with(this)
                        .load(imgUrl.get(0))
                        .memoryPolicy(MemoryPolicy.NO_STORE, MemoryPolicy.NO_CACHE)
                        .into(mShoppublishBanner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
