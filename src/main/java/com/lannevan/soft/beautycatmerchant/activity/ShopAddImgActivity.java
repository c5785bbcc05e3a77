/*
 * Manages a shop photo gallery of up to nine images. It seeds a grid adapter with the URLs from
 * the ShopBaseInfo passed in the intent, opens the image picker when a grid item is tapped, and
 * uploads the picked images on a background thread. Each uploaded URL is added to the adapter's
 * list through mHandler on the main thread, and a final message closes the progress dialog and
 * refreshes the grid. Leaving through the title back button or the Back key returns the whole URL
 * list to the caller as the list extra.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSON;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lannevan.soft.beautycatmerchant.BaseActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.adapter.UploadImgAdapter;
import com.lannevan.soft.beautycatmerchant.beans.ImgageUrl;
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;
import com.lannevan.soft.beautycatmerchant.utlis.UploadUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopAddImgActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.shopaddimg_gv)
    GridView mShopaddimgGv;
    private UploadImgAdapter mAdapter;
    private ArrayList<ImageItem> mImages;
    /**
     * Progress dialog shown for a whole upload batch and dismissed by message 1 on mHandler.
     */
    private SweetAlertDialog mSweetAlertDialog;
    private ShopBaseInfo shopBaseInfo;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopaddimg);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitleTv.setText("店铺图片");
        mSweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mSweetAlertDialog.setTitleText("Loading");
        mSweetAlertDialog.setCancelable(true);

        if (mAdapter == null) {
            mAdapter = new UploadImgAdapter(this);
        }
        // The caller must pass shopBaseInfo; its image list may be null or empty, in which case
        // the grid starts empty.
        shopBaseInfo = (ShopBaseInfo) getIntent().getSerializableExtra("shopBaseInfo");
        mShopaddimgGv.setAdapter(mAdapter);
        if (shopBaseInfo.getImageList() != null && shopBaseInfo.getImageList().size() > 0) {
            List<ImgageUrl> imageList = shopBaseInfo.getImageList();
            for (int i = 0; i < imageList.size(); i++) {
                String imgurl = imageList.get(i).getImgurl();
                mAdapter.getImglist().add(imgurl);
            }
        }
        mAdapter.notifyDataSetChanged();

        mShopaddimgGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImagePicker.getInstance().setMultiMode(false);
                ImagePicker.getInstance().setCrop(true);
                ImagePicker.getInstance().setStyle(CropImageView.Style.RECTANGLE);
                // Caps the picker at the slots left out of nine, clamped at zero: with 6 images
                // the limit is 3, and with 9 or more it is 0.
                ImagePicker.getInstance().setSelectLimit(9 - mAdapter.getImglist().size() > 0 ? 9 - mAdapter
                        .getImglist().size() : 0);
                Intent intent = new Intent(ShopAddImgActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            // A full gallery rejects the picker result before any upload starts.
            if (mAdapter.getImglist().size() >= 9) {
                Toast.makeText(this, "最多只能上传9张", Toast.LENGTH_SHORT).show();
                return;
            }
            mImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            mSweetAlertDialog.show();
            // Uploads run off the main thread because UploadUtil.uploadFile returns the server
            // response directly, blocking until it arrives.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    uploadPic();
                }
            }).start();
        }
    }

    /**
     * Uploads the picked paths in order, skipping empty paths and the literal text null. The token
     * is sent in the URL query, and relationtype and ch are always the same fixed values.
     */
    private void uploadPic() {
        try {
            int count = mImages.size();
            String url = getResources().getString(R.string.host).concat(getResources().getString(R.string.upload))
                    .concat("?relationtype=" + 0 + "&token=" + sp.getString("TOKEN", null) + "&ch=" + 1);
            for (int i = 0; i < count; i++) {
                ImageItem imageItem = mImages.get(i);
                String path = imageItem.path;
                if (TextUtils.isEmpty(path) || "null".equals(path)) {
                    continue;
                }
                String result = UploadUtil.uploadFile(path, url, null);
                // Each response's first "data" element is appended in pick order, on the main
                // thread where the grid reads the list.
                final String imgurl = String.valueOf(JSON.parseObject(result).getJSONArray("data").get(0));
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.getImglist().add(imgurl);
                    }
                });
            }
            // Sent after every add runnable on the same handler, so the queue runs all the appends
            // before the dialog closes and the grid refreshes.
            mHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
            // The dialog still closes and the URLs uploaded before the failure are shown.
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it runs on
     * the main thread's looper; message 1 marks the end of an upload batch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mSweetAlertDialog.dismiss();
                    mImages.clear();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @OnClick(R.id.title_return)
    public void onViewClicked() {
       finishWithImages();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that the list is returned as a result; every other key is
        // reported as not handled.
        boolean result=false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithImages();
            result = true;
        }
        return result;
    }

    /**
     * Returns all URLs, both the preloaded ones and the newly uploaded ones, with RESULT_OK. The
     * cast requires the adapter's list to be an ArrayList.
     */
    private void finishWithImages() {
        List<String> list = mAdapter.getImglist();
        Intent i = new Intent();
        i.putStringArrayListExtra("list", (ArrayList<String>) list);
        setResult(Activity.RESULT_OK,i);
        finish();
    }
}
