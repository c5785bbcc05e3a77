/*
 * Offers an update in a dialog and, on confirmation, downloads the new package into the app's
 * external Downloads folder and opens the system installer on it. One dialog instance is reused
 * throughout. It becomes a progress view during the download, shows the percentage, and turns into
 * an error message if the download fails. checkUpdateInfo has to be called first, because
 * downloadApk works on the dialog it creates.
 */
package com.lannevan.soft.beautycatmerchant.utlis;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 版本更新: 询问是否更新, 下载新版安装包 (应用外部存储的 Download 目录), 交给系统的安装程序
 */
public class UpdateManger {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private Context mContext;
    /** 新版安装包的下载地址 */
    private String mApkUrl;
    private SweetAlertDialog mDialog;

    public UpdateManger(Context context, String apkUrl) {
        this.mContext = context;
        this.mApkUrl = apkUrl;
    }

    /**
     * 询问是否下载新版本, 确定后开始下载
     */
    public void checkUpdateInfo() {
        mDialog = new SweetAlertDialog(mContext, SweetAlertDialog.NORMAL_TYPE).setTitleText("发现新版本")
                .setContentText("是否下载更新?").setCancelText("以后再说").setConfirmText("立即更新")
                .showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        downloadApk();
                    }
                });
        mDialog.show();
    }

    private void downloadApk() {
        mDialog.setTitleText("正在下载").setContentText("0%").showCancelButton(false);
        mDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // The local file is named after the URL's last path segment, so two downloads with the
        // same name share one file.
        File apk = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                Uri.parse(mApkUrl).getLastPathSegment());
        RequestParams params = new RequestParams(mApkUrl);
        params.setSaveFilePath(apk.getAbsolutePath());
        // With auto-rename off, the file is saved under exactly this path and not under a name
        // taken from the response.
        params.setAutoRename(false);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // total is not positive when the length is unknown, and the text then keeps its
                // last value. Example: 3,000,000 of 12,000,000 bytes shows 25%. Multiplying before
                // dividing avoids truncating to 0.
                if (total > 0) {
                    mDialog.setContentText(current * 100 / total + "%");
                }
            }

            @Override
            public void onSuccess(File result) {
                // The dialog is closed before the installer starts, so it does not stay on screen
                // behind it.
                mDialog.dismiss();
                installApk(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Clearing the confirm listener stops the confirm button from starting another
                // download once the dialog shows the error.
                mDialog.setTitleText("下载失败").setContentText(ex.getMessage()).setConfirmText("确定")
                        .setConfirmClickListener(null).changeAlertType(SweetAlertDialog.ERROR_TYPE);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                mDialog.dismiss();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Android 7 起文件要经 FileProvider (manifest 中的 .fileprovider) 交给安装程序
     */
    private void installApk(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
            // The read grant lets the installer open the content URI, which it could not otherwise
            // read.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Below Android 7 a plain file URI is handed over directly.
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_TYPE);
        // NEW_TASK is required because mContext may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
