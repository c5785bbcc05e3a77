/*
 * Drives the settings and account screens reached from home, one Robolectric activity at a time,
 * mimicking the activity stack by hand. A click queues an intent, open builds the target screen
 * from that intent, and returnTo delivers a finished screen's result back to the screen that
 * started it. Each test starts the stub in setUp and then signs in. Assertions check both what the
 * screens show and what the stub's store holds after the request. Tests that change the account
 * each use their own phone number (13900000201 to 206), so no two tests share a merchant.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import static com.lannevan.soft.beautycatmerchant.StubTesting.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycatmerchant.MainActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.bill.CommBill;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The account jobs from home's entries (账号管理, 修改手机号) against the server stub. Jobs that change the
 * account use a merchant of their own, so the demo merchant stays as other tests expect it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Used to read back the stub's store (users, uploaded files, the last SMS code) and its base
     * URL.
     */
    private StubServer stub;

    @Before
    public void setUp() {
        stub = stub();
    }

    /** Home of the signed-in merchant, once it shows the nickname. */
    private static MainActivity home() {
        // The nickname arrives asynchronously after the screen is created, so waiting for
        // main_name to be non-empty means the profile answer has been handled.
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        await(() -> shown(home, R.id.main_name).length() > 0);
        return home;
    }

    /** Clicks the view and opens the screen it started. */
    private static <T extends Activity> ActivityController<T> open(Activity from, int id, Class<T> screen) {
        click(from, id);
        // Consumes the queued intent. The assertion below fails if the click started a different
        // screen, and the intent throws a NullPointerException if it started none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the very intent that was started keeps its extras and lets returnTo later
        // match it to the caller's request.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Hands a finished screen's result to the screen that started it for a result. */
    private static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        // receiveResult looks up the request code under which the caller started this intent, then
        // calls onActivityResult with the finished screen's result code and data.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    private static String shown(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void confirm(SweetAlertDialog dialog) {
        // Clicks SweetAlertDialog's confirm button through the library's own view id, then runs
        // the tasks that click posted.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
    }

    @Test
    public void nicknameChangeShowsInSettingsAndHome() {
        signInNew("13900000201");
        MainActivity home = home();
        assertEquals("13900000201", shown(home, R.id.main_name));
        ActivityController<SettingActivity> settings = open(home, R.id.main_account, SettingActivity.class);
        assertEquals("13900000201", shown(settings.get(), R.id.setting_nametv));
        ChangeNameActivity name = open(settings.get(), R.id.setting_name, ChangeNameActivity.class).get();
        // An empty nickname is rejected locally with a toast before any request, so the toast can
        // be read without waiting.
        setText(name, R.id.name_edt, "");
        click(name, R.id.title_right);
        assertEquals("请输入昵称！", ShadowToast.getTextOfLatestToast());
        setText(name, R.id.name_edt, "小美发屋");
        click(name, R.id.title_right);
        awaitToast("修改成功！");
        // Checks the store rather than the screen, proving the request reached the stub.
        assertEquals("小美发屋", stub.store.userByMobile("13900000201").getString("nickname"));

        returnTo(settings.get(), name);
        // Cycling the lifecycle gives settings the same chance to refresh that it gets when it
        // comes back to the front.
        settings.pause().stop().restart().resume();
        assertEquals("小美发屋", shown(settings.get(), R.id.setting_nametv));
        // The return button finishes settings, and its result is then handed to home.
        click(settings.get(), R.id.title_return);
        returnTo(home, settings.get());
        assertEquals("小美发屋", shown(home, R.id.main_name));
    }

    @Test
    public void emailChangeIsStoredAndShown() {
        signInNew("13900000202");
        ActivityController<SettingActivity> settings = open(home(), R.id.main_account, SettingActivity.class);
        ChangeEmailActivity email = open(settings.get(), R.id.setting_email, ChangeEmailActivity.class).get();
        // The field is still empty here, which hits the empty-input check.
        click(email, R.id.title_right);
        assertEquals("请输入邮箱！", ShadowToast.getTextOfLatestToast());
        setText(email, R.id.email_edt, "salon@example.com");
        click(email, R.id.title_right);
        awaitToast("修改成功！");
        assertTrue(email.isFinishing());
        assertEquals("salon@example.com", stub.store.userByMobile("13900000202").getString("email"));
        settings.pause().stop().restart().resume();
        assertEquals("salon@example.com", shown(settings.get(), R.id.tv_email_value));
    }

    @Test
    public void pickedAvatarIsUploadedAndStoredOnTheStub() throws Exception {
        // The picture is written to the public Pictures directory so the image picker has a file
        // to offer.
        byte[] png = Store.data("files/shop-a.png");
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.write(new File(pictures, "avatar.png").toPath(), png);
        // The picker reads media only with this permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        signInNew("13900000203");
        SettingActivity settings = open(home(), R.id.main_account, SettingActivity.class).get();

        ImageGridActivity picker = open(settings, R.id.setting_userimg, ImageGridActivity.class).get();
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        // Clicks position 0 of the first ListView under the picker's window, using a freshly built
        // row as the clicked view.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Settings receives the picker's result, and that result is what triggers the upload
        // awaited next.
        returnTo(settings, picker);
        awaitToast("修改成功！");
        String url = stub.store.userByMobile("13900000203").getString("imgurl");
        assertTrue(url, url.startsWith(stub.baseUrl() + "/files/"));
        // The file key is the URL's part after the last '/'; for example, ".../files/abc.png"
        // gives "abc.png". The bytes the stub stored must equal the bytes that were picked.
        assertArrayEquals(png, stub.store.files.get(url.substring(url.lastIndexOf('/') + 1)));
        // After the upload, settings sets RESULT_OK as its own result.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    /**
     * Depth-first, pre-order search. It returns the view itself when it matches, otherwise the
     * first match among the children in order, and null when the subtree holds none.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop without
        // casting.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void pushSwitchStopsAndResumesPush() {
        signInDemo();
        SettingActivity settings = open(home(), R.id.main_account, SettingActivity.class).get();
        assertTrue(settings.findViewById(R.id.setting_push).isSelected());
        click(settings, R.id.setting_push);
        // The click changes JPush's own stopped state, not only the switch's look.
        assertTrue(JPushInterface.isPushStopped(settings));
        // A freshly created settings screen must read the stopped state again, so the switch
        // reflects where push is at, not a value left in the earlier view.
        SettingActivity again = Robolectric.setupActivity(SettingActivity.class);
        assertFalse(again.findViewById(R.id.setting_push).isSelected());
        click(again, R.id.setting_push);
        assertFalse(JPushInterface.isPushStopped(again));
    }

    @Test
    public void introductionPageComesFromTheServer() throws Exception {
        signInDemo();
        SettingActivity settings = open(home(), R.id.main_account, SettingActivity.class).get();
        WebViewActivity page = open(settings, R.id.setting_introduced, WebViewActivity.class).get();
        // The "type" extra selects which server page the web view shows.
        assertEquals("216", page.getIntent().getStringExtra("type"));
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // Fetches the URL the WebView last loaded with a real HTTP request. The "\A" delimiter
        // makes the whole body one token.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("介绍使用"));
        }
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        signInDemo();
        SettingActivity settings = open(home(), R.id.main_account, SettingActivity.class).get();
        // The app's installed version as settings shows it, prefixed with "V".
        assertEquals("V1.0.0", shown(settings, R.id.setting_version));
        click(settings, R.id.lin_version);
        // The version check answers asynchronously, so the test waits until the dialog exists.
        await(() -> ShadowDialog.getLatestDialog() != null);
        SweetAlertDialog ask = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", ask.getTitleText());
        confirm(ask);

        Intent install = awaitStarted(settings);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        String url = Store.load("version.json").getString("url");
        // The APK is expected under the app's external Downloads directory, named after the last
        // path segment of the stub's version URL.
        File apk = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                url.substring(url.lastIndexOf('/') + 1));
        assertArrayEquals(Store.data("files/" + apk.getName()), Files.readAllBytes(apk.toPath()));
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
    }

    @Test
    public void versionNoNewerThanTheAppsIsLatest() {
        signInDemo();
        PackageInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        SettingActivity settings = open(home(), R.id.main_account, SettingActivity.class).get();
        // The same version as the stub's, then one that is newer only when compared as numbers.
        for (String installed : new String[]{Store.load("version.json").getString("version"), "1.10.0"}) {
            app.versionName = installed;
            // Clearing toasts forces each pass to produce its own "已经最新版本" instead of matching the
            // previous one.
            ShadowToast.reset();
            click(settings, R.id.lin_version);
            awaitToast("已经最新版本");
        }
        // Neither version led to an update dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void clearingTheCacheDropsItsSize() throws Exception {
        signInDemo();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/old.png");
        cached.getParentFile().mkdirs();
        // 4096 bytes over 1024 gives the "4.00KB" expected below.
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = open(home(), R.id.main_account, SettingActivity.class).get();
        assertEquals("4.00KB", shown(settings, R.id.setting_cleantext));
        click(settings, R.id.setting_clean);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The first confirm clears the cache, and the same dialog then changes its title to the
        // success text. The second confirm closes it.
        confirm(dialog);
        assertEquals("清理缓存成功", dialog.getTitleText());
        confirm(dialog);
        assertEquals("0B", shown(settings, R.id.setting_cleantext));
        assertFalse(cached.exists());
    }

    @Test
    public void feedbackIsStoredOnTheStub() throws Exception {
        signInDemo();
        SettingActivity settings = open(home(), R.id.main_account, SettingActivity.class).get();
        SuggestionsActivity feedback = open(settings, R.id.setting_feedback, SuggestionsActivity.class).get();
        // An empty feedback body is rejected locally with a toast, so no wait is needed.
        click(feedback, R.id.title_right);
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());
        setText(feedback, R.id.suggest_context, "希望能按月导出订单");
        setText(feedback, R.id.suggest_phone, "13800000009");
        click(feedback, R.id.title_right);
        awaitToast("反馈成功！");
        assertTrue(feedback.isFinishing());
        try (InputStream in = new URL(stub.baseUrl() + "/stub/comm/feedbacks").openStream()) {
            JSONArray stored = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                    .getJSONArray("data");
            // The newest feedback is the last entry of the stub's list.
            JSONObject last = stored.getJSONObject(stored.size() - 1);
            assertEquals("希望能按月导出订单", last.getString("content"));
            assertEquals("13800000009", last.getString("mobile"));
            // The stub is expected to record the demo merchant as user 1.
            assertEquals(1, last.getIntValue("userid"));
        }
    }

    @Test
    public void passwordChangedWithTheSmsCodeSignsIn() {
        signInNew("13900000204");
        SettingActivity settings = open(home(), R.id.main_account, SettingActivity.class).get();
        ChangePasswordActivity password = open(settings, R.id.setting_password, ChangePasswordActivity.class).get();
        // The middle four digits are masked: 13900000204 becomes 139****0204.
        assertEquals("139****0204", shown(password, R.id.tv_ph));
        click(password, R.id.psd_getcode);
        awaitToast("发送成功！");
        // Uses the code the stub issued for the request just made.
        setText(password, R.id.psd_verificatio, stub.store.lastCode());
        setText(password, R.id.psd_password, "new-pass1");
        click(password, R.id.psd_ok);
        awaitToast("修改成功！");
        assertTrue(password.isFinishing());
        // The saved password is removed from preferences after the change.
        assertNull(CommBill.getSharedPreferences(password).getString("PWD", null));

        // A fresh sign-in with the new password must reach home, proving the stub stored it.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        setText(login, R.id.login_phonenumber, "13900000204");
        setText(login, R.id.login_password, "new-pass1");
        click(login, R.id.login_login);
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
    }

    @Test
    public void passwordChangeRefusesAWrongSmsCode() {
        signInNew("13900000205");
        ChangePasswordActivity password = Robolectric.setupActivity(ChangePasswordActivity.class);
        click(password, R.id.psd_getcode);
        awaitToast("发送成功！");
        // Picks a code that is sure to differ from the issued one: "000000", unless that was the
        // real code, in which case "111111".
        setText(password, R.id.psd_verificatio, "000000".equals(stub.store.lastCode()) ? "111111" : "000000");
        setText(password, R.id.psd_password, "new-pass2");
        click(password, R.id.psd_ok);
        awaitToast("验证码错误");
        assertFalse(password.isFinishing());
        // The stored password is still DEMO_PASSWORD, so a wrong code changes nothing.
        assertEquals("123456", stub.store.userByMobile("13900000205").getString("password"));
    }

    @Test
    public void phoneChangedWithTheSmsCodeShowsOnHome() {
        signInNew("13900000206");
        MainActivity home = home();
        ChangePhoneActivity phone = open(home, R.id.main_change_phone, ChangePhoneActivity.class).get();
        assertEquals("139****0206", shown(phone, R.id.tv_ph));
        click(phone, R.id.phone_getcode);
        awaitToast("发送成功！");
        setText(phone, R.id.phone_verificatio, stub.store.lastCode());
        setText(phone, R.id.phone_newphone, "13900000207");
        click(phone, R.id.phone_ok);
        awaitToast("修改成功！");
        // Home expects result code 3 from this screen.
        assertEquals(3, shadowOf(phone).getResultCode());
        assertNotNull(stub.store.userByMobile("13900000207"));

        returnTo(home, phone);
        // Home shows the new number only after it receives the phone screen's result.
        assertEquals("13900000207", shown(home, R.id.main_phone));
    }

    @Test
    public void signOutGoesBackToSignInAndClosesHome() {
        signInDemo();
        MainActivity home = home();
        SettingActivity settings = open(home, R.id.main_account, SettingActivity.class).get();
        click(settings, R.id.setting_login);
        // Confirming the sign-out dialog starts the sign-in screen and clears the stored token.
        confirm((SweetAlertDialog) ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(CommBill.getSharedPreferences(settings).getString("TOKEN", null));
        returnTo(home, settings);
        // Home finishes when it receives settings' result after sign-out.
        assertTrue(home.isFinishing());
    }
}
