/*
 * Exercises shop management from home's 店铺管理 entry against the StubServer: listing and paging,
 * opening the audit or detail screen by status, and publishing through the photo, position, name,
 * phone, facility, introduction, route and seat screens. It also covers the location-permission
 * path and the audit flow, where shop status is set with an HTTP POST to the server's admin path.
 * Each sub-screen is built from the Intent its caller started, and its result is handed back with
 * returnTo. Expired sessions are imitated by swapping the TOKEN preference. setUp snapshots the
 * store's shops and tearDown restores them in place.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import static com.lannevan.soft.beautycatmerchant.StubTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycatmerchant.MainActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;
import com.lannevan.soft.beautycatmerchant.bill.CommBill;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Shops from home's 店铺管理 entry: the list, publishing through every sub-screen, the audit screen
 * with the admin call in place of the reviewers, the detail. The stub's shops are put back after each
 * test, so other tests find the demo merchant's shops 101 and 102 as seeded.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest {

    private StubServer stub;
    /**
     * A deep copy of the store's shops taken before each test.
     */
    private JSONArray seed;

    @Before
    public void setUp() {
        stub = stub();
        synchronized (stub.store) {
            // The copy goes through JSON text, so later changes to the live shop objects do not
            // reach it.
            seed = JSON.parseArray(stub.store.shops.toJSONString());
        }
        signInDemo();
    }

    @After
    public void tearDown() {
        synchronized (stub.store) {
            // The list is refilled rather than replaced, so holders of stub.store.shops keep
            // seeing the same list.
            stub.store.shops.clear();
            stub.store.shops.addAll(seed);
        }
    }

    @Test
    public void homeListsTheMerchantsShopsWithStatusAndAddress() {
        ShopManagerActivity list = openList(2);
        assertEquals("美猫理发·王府井店", text(row(list, 0), R.id.shop_name));
        assertEquals("01065001001", text(row(list, 0), R.id.shop_phone));
        assertEquals("营业中", text(row(list, 0), R.id.shop_distance));
        assertEquals("北京市东城区王府井大街255号3层301", text(row(list, 0), R.id.shop_address));
        assertEquals("审核通过", text(row(list, 1), R.id.shop_distance));
    }

    @Test
    public void page2IsAppendedAndARefreshStartsOver() {
        // Ten copies of shop 102 with ids 301 to 310 make 12 shops, and the first page shows 10 of
        // them.
        for (int i = 1; i <= 10; i++) {
            JSONObject shop = JSON.parseObject(shop("102").toJSONString());
            shop.put("id", String.valueOf(300 + i));
            shop.put("shopname", "分店" + i);
            stub.store.shops.add(shop);
        }
        ShopManagerActivity list = openList(10);
        ListView lv = list.findViewById(R.id.shop_lv);
        // Scrolling to the last row lets the drag below start a load-more.
        lv.setSelection(9);
        idle();
        // A load-more the server refuses asks for the same page again next time.
        String token = token("expired");
        drag(list.findViewById(R.id.shop_refreshLayout));
        awaitToast("请先登录");
        token(token);
        drag(list.findViewById(R.id.shop_refreshLayout));
        // The retried page 2 adds the remaining 2 shops: 10 + 2 = 12.
        await(() -> lv.getAdapter().getCount() == 12);
        assertEquals("分店10", text(row(list, 11), R.id.shop_name));

        // With 301 gone there are 11 shops. The refresh reloads only page 1, so 10 rows show, and
        // row 2 is 分店2 because 分店1 is gone.
        stub.store.shops.remove(shop("301"));
        ((SmartRefreshLayout) list.findViewById(R.id.shop_refreshLayout)).autoRefresh();
        await(() -> lv.getAdapter().getCount() == 10);
        assertEquals("美猫理发·王府井店", text(row(list, 0), R.id.shop_name));
        assertEquals("分店2", text(row(list, 2), R.id.shop_name));
    }

    /** 审核中 and 审核失败 open the audit screen (type "1" and "2"), the other states the detail. */
    @Test
    public void aRowOpensTheAuditScreenOrTheDetailByItsStatus() {
        ShopManagerActivity list = openList(2);
        // Each case gives the store status, the label shown, the screen opened and its "type"
        // extra.
        String[][] cases = {{"0", "审核中", "AuditFailedActivity", "1"}, {"2", "审核失败", "AuditFailedActivity", "2"},
                {"1", "审核通过", "ShopDetailActivity", "1"}};
        for (String[] c : cases) {
            shop("101").put("status", c[0]);
            ((SmartRefreshLayout) list.findViewById(R.id.shop_refreshLayout)).autoRefresh();
            await(() -> c[1].equals(text(row(list, 0), R.id.shop_distance)));
            Intent next = clickRow(list, 0);
            // A short class name such as ".activity.ShopDetailActivity" becomes
            // "ShopDetailActivity".
            assertEquals(c[2], next.getComponent().getShortClassName().replace(".activity.", ""));
            assertEquals(c[3], next.getStringExtra("type"));
            assertEquals("101", next.getStringExtra("shopid"));
            assertEquals("美猫理发·王府井店", ((ShopBaseInfo) next.getSerializableExtra("shopBaseInfo")).getShopname());
        }
    }

    @Test
    public void aShopPublishedThroughEverySubScreenIsListedUnderReview() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The three pictures are written into the public Pictures directory, where the image
        // picker lists them.
        pictures.mkdirs();
        for (String name : new String[]{"shop-a.png", "shop-b.png", "shop-c.png"}) {
            Files.write(new File(pictures, name).toPath(), Store.data("files/" + name));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShopManagerActivity list = openList(2);
        ShadowActivity.IntentForResult toPublish = clickForResult(list, R.id.title_img_right);
        assertEquals("0", toPublish.intent.getStringExtra("index"));
        ShopPublishActivity publish = Robolectric.buildActivity(ShopPublishActivity.class, toPublish.intent).setup().get();

        // Two photos are not enough.
        ShopAddImgActivity photos = open(publish, R.id.shoppublish_addphoto, ShopAddImgActivity.class);
        // An upload the server refuses still closes the progress dialog.
        String token = token("expired");
        // The refused upload adds nothing, so picture row 0 is picked again, and the total reaches
        // 2 after three picks.
        pickPhoto(photos, 0, 0);
        token(token);
        pickPhoto(photos, 0, 1);
        pickPhoto(photos, 1, 1);
        click(photos, R.id.title_return);
        returnTo(publish, photos);
        click(publish, R.id.shoppublish_ok);
        awaitToast("最少三张照片！");
        photos = open(publish, R.id.shoppublish_addphoto, ShopAddImgActivity.class);
        // Reopened, the photo screen still holds the two uploads.
        assertEquals(2, adapterOf(photos).getImglist().size());
        pickPhoto(photos, 2, 1);
        click(photos, R.id.title_return);
        returnTo(publish, photos);

        ShopPositionActivity position = open(publish, R.id.shoppublish_address, ShopPositionActivity.class);
        AddMapAddressActivity map = open(position, R.id.address_ll_city, AddMapAddressActivity.class);
        ListView nearby = map.findViewById(R.id.addmap_list);
        await(() -> nearby.getCount() > 0);
        // Every row matching 东方新天地 is clicked.
        for (int i = 0; i < nearby.getCount(); i++) {
            if (nearby.getItemAtPosition(i).toString().contains("东方新天地")) {
                nearby.performItemClick(null, i, i);
            }
        }
        await(map::isFinishing);
        returnTo(position, map);
        setText(position, R.id.address_home, "2层201");
        click(position, R.id.title_right);
        returnTo(publish, position);

        ShopNameActivity name = open(publish, R.id.shoppublish_name, ShopNameActivity.class);
        setText(name, R.id.name_edt, "美猫理发·国贸店");
        save(publish, name);
        ShopPhoneActivity phone = open(publish, R.id.shoppublish_phone, ShopPhoneActivity.class);
        setText(phone, R.id.phone_edt, "01065001003");
        save(publish, phone);
        ShopConfigurationActivity configure = open(publish, R.id.shoppublish_configure, ShopConfigurationActivity.class);
        // The wifi and parking taps become the codes "1,5" checked below.
        click(configure, R.id.shopconfig_wifi_rl);
        click(configure, R.id.shopconfig_car_rl);
        save(publish, configure);
        ShopIntroduceActivity introduce = open(publish, R.id.shoppublish_introduce, ShopIntroduceActivity.class);
        setText(introduce, R.id.shopintduce_edt, "国贸商圈的新店。");
        save(publish, introduce);
        ShopRouteActivity route = open(publish, R.id.shoppublish_route, ShopRouteActivity.class);
        setText(route, R.id.shoproute_edt, "地铁1号线国贸站C口");
        save(publish, route);
        ShopShareNumActivity share = open(publish, R.id.shoppublish_sharenum, ShopShareNumActivity.class);
        click(share, R.id.shopshare_3_rl);
        save(publish, share);
        // Opened again, the introduction and route screens show what was saved.
        assertEquals("国贸商圈的新店。", clickForResult(publish, R.id.shoppublish_introduce).intent.getStringExtra("introduce"));
        assertEquals("地铁1号线国贸站C口", clickForResult(publish, R.id.shoppublish_route).intent.getStringExtra("routeplan"));

        click(publish, R.id.shoppublish_ok);
        awaitToast("保存成功！");
        returnTo(list, publish);
        // The list's row count goes from 2 to 3, with the new shop last.
        await(() -> list(list).getCount() == 3);
        assertEquals("美猫理发·国贸店", text(row(list, 2), R.id.shop_name));
        assertEquals("审核中", text(row(list, 2), R.id.shop_distance));
        assertEquals("北京市东城区东长安街1号东方新天地2层201", text(row(list, 2), R.id.shop_address));

        // The newest shop is the store's last entry.
        JSONObject saved = stub.store.shops.getJSONObject(stub.store.shops.size() - 1);
        assertEquals(1, saved.getIntValue("userid"));
        assertEquals("0", saved.getString("status"));
        assertEquals("01065001003", saved.getString("mobile"));
        assertEquals("1,5", saved.getString("configure"));
        assertEquals("3", saved.getString("shareplace"));
        assertEquals("39.9154", saved.getString("latitude"));
        assertEquals(3, saved.getJSONArray("imageList").size());
        for (int i = 0; i < 3; i++) {
            String url = saved.getJSONArray("imageList").getJSONObject(i).getString("imgurl");
            // The last path segment of each image URL must be a key in the store's files, so all
            // three photos were uploaded.
            assertTrue(url, stub.store.files.get(url.substring(url.lastIndexOf('/') + 1)) != null);
        }
        // The cover imgurl is the first image's URL.
        assertEquals(saved.getJSONArray("imageList").getJSONObject(0).getString("imgurl"), saved.getString("imgurl"));
    }

    /** Without the location permission it is asked for; granting it opens the map address screen. */
    @Test
    public void grantingLocationOpensTheMapAddressScreen() {
        ShopPublishActivity publish = Robolectric.buildActivity(ShopPublishActivity.class,
                new Intent().putExtra("index", "0")).setup().get();
        click(publish, R.id.shoppublish_address);
        // No permission is granted in this test, so the click requests it with code 100.
        assertEquals(100, shadowOf(publish).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(publish).getNextStartedActivityForResult().intent.getAction());

        publish.onRequestPermissionsResult(100, shadowOf(publish).getLastRequestedPermission().requestedPermissions,
                new int[]{-1, -1});
        assertEquals("请开启定位权限", ShadowToast.getTextOfLatestToast());
        publish.onRequestPermissionsResult(100, shadowOf(publish).getLastRequestedPermission().requestedPermissions,
                new int[]{0, 0});
        ShadowActivity.IntentForResult next = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(ShopAddressActivity.class.getName(), next.intent.getComponent().getClassName());
        // Once granted, ShopAddressActivity opens with request code 2.
        assertEquals(2, next.requestCode);
    }

    /** A failed shop shows the reviewers' reason; re-edited it is under review again, approved it opens the detail. */
    @Test
    public void aFailedShopIsReEditedApprovedAndDeletedFromItsAuditScreen() throws Exception {
        // The shop is set failed with a reason before the list opens.
        admin("102", "2", "门店照片不清晰");
        ShopManagerActivity list = openList(2);
        AuditFailedActivity audit = openAudit(list, 1);
        View screen = audit.getWindow().getDecorView();
        await(() -> "门店照片不清晰".equals(text(screen, R.id.auditfailed_reason)));
        assertEquals("审核失败", text(screen, R.id.auditfailed_tv));

        Dialog menu = manage(audit);
        menu.findViewById(R.id.pop_auditfailed_yl).performClick();
        Intent preview = shadowOf(audit).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("102", preview.getStringExtra("shopid"));

        menu = manage(audit);
        menu.findViewById(R.id.pop_auditfailed_zcbj).performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(audit).getNextStartedActivityForResult();
        ShopPublishActivity publish = Robolectric.buildActivity(ShopPublishActivity.class, toEdit.intent).setup().get();
        ShopNameActivity name = open(publish, R.id.shoppublish_name, ShopNameActivity.class);
        // The edit screens start from the stored shop's values.
        assertEquals("美猫理发·三里屯店", text(name.getWindow().getDecorView(), R.id.name_edt));
        setText(name, R.id.name_edt, "美猫理发·三里屯新店");
        save(publish, name);
        click(publish, R.id.shoppublish_ok);
        awaitToast("保存成功！");
        // The publish result also finishes the audit screen, which is then returned to the list.
        returnTo(audit, publish);
        assertTrue(audit.isFinishing());
        returnTo(list, audit);
        await(() -> "审核中".equals(text(row(list, 1), R.id.shop_distance)));
        assertEquals("美猫理发·三里屯新店", text(row(list, 1), R.id.shop_name));
        assertEquals("年轻设计师团队，烫染护理。", shop("102").getString("introduce"));
        // The re-edit changed only the name, kept the introduction and cleared the stored reason.
        assertNull(shop("102").getString("reason"));

        // Under review: the audit screen says so and offers no re-edit.
        audit = openAudit(list, 1);
        View waiting = audit.getWindow().getDecorView();
        await(() -> "当前店铺正在审核\n请耐心等待".equals(text(waiting, R.id.auditfailed_reason)));
        // The menu still opens, but without the re-edit item.
        assertEquals(View.GONE, manage(audit).findViewById(R.id.pop_auditfailed_zcbj).getVisibility());

        admin("102", "1", null);
        ((SmartRefreshLayout) list.findViewById(R.id.shop_refreshLayout)).autoRefresh();
        await(() -> "审核通过".equals(text(row(list, 1), R.id.shop_distance)));
        assertEquals(ShopDetailActivity.class.getName(), clickRow(list, 1).getComponent().getClassName());

        admin("102", "2", "营业执照过期");
        ((SmartRefreshLayout) list.findViewById(R.id.shop_refreshLayout)).autoRefresh();
        await(() -> "审核失败".equals(text(row(list, 1), R.id.shop_distance)));
        audit = openAudit(list, 1);
        manage(audit).findViewById(R.id.pop_auditfailed_sc).performClick();
        awaitToast("删除成功！");
        returnTo(list, audit);
        // The deleted shop is gone from both the list and the store.
        await(() -> list(list).getCount() == 1);
        assertNull(shop("102"));
        // Tapped again, the delete is refused and says why.
        manage(audit).findViewById(R.id.pop_auditfailed_sc).performClick();
        awaitToast("店铺不存在");
    }

    @Test
    public void detailShowsTheWholeShop() {
        ShopManagerActivity list = openList(2);
        ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, clickRow(list, 0)).setup().get();
        View screen = detail.getWindow().getDecorView();
        await(() -> "美猫理发·王府井店".equals(text(screen, R.id.shopdetail_name)));
        // The detail lays out one child per stored image, here three.
        assertEquals(3, ((LinearLayout) detail.findViewById(R.id.shopdetail_imgs)).getChildCount());
        assertEquals("01065001001", text(screen, R.id.shopdetail_phone));
        assertEquals("北京市东城区王府井大街255号3层301", text(screen, R.id.shopdetail_address));
        assertEquals("WIFI、咖啡、停车", text(screen, R.id.shopdetail_configure));
        assertEquals("2个", text(screen, R.id.shopdetail_sharenum));
        assertEquals("十年老店，擅长剪发与造型。", text(screen, R.id.shopdetail_introduce));
        assertEquals("地铁1号线王府井站A口步行5分钟", text(screen, R.id.shopdetail_route));
    }

    /** The facility codes a shop has are ticked, and saving gives the ticked ones back as codes. */
    @Test
    public void facilityCodesRoundTrip() {
        ShopBaseInfo shop = new ShopBaseInfo();
        shop.setConfigure("1,3,6");
        // Codes "1,3,6" tick wifi, music and depositary, and leave coffee unticked.
        ShopConfigurationActivity screen = Robolectric.buildActivity(ShopConfigurationActivity.class,
                new Intent().putExtra("shopBaseInfo", shop)).setup().get();
        assertTrue(screen.findViewById(R.id.shopconfig_wifi_btn).isSelected());
        assertFalse(screen.findViewById(R.id.shopconfig_cofe_btn).isSelected());
        assertTrue(screen.findViewById(R.id.shopconfig_music_btn).isSelected());
        assertTrue(screen.findViewById(R.id.shopconfig_depositary_btn).isSelected());
        click(screen, R.id.shopconfig_wifi_rl);
        click(screen, R.id.shopconfig_car_rl);
        click(screen, R.id.title_right);
        // Wifi off and parking on turn {1,3,6} into {3,5,6}, returned in ascending order as
        // "3,5,6".
        assertEquals("3,5,6", shadowOf(screen).getResultIntent().getStringExtra("configure"));
    }

    /** A blank seat count selects no row. */
    @Test
    public void aBlankSeatCountSelectsNoRow() {
        ShopBaseInfo shop = new ShopBaseInfo();
        shop.setShareplace("");
        ShopShareNumActivity screen = Robolectric.buildActivity(ShopShareNumActivity.class,
                new Intent().putExtra("shopBaseInfo", shop)).setup().get();
        // An empty shareplace string must not select a row.
        assertFalse(screen.findViewById(R.id.shopshare_1_btn).isSelected());
    }

    // ---- helpers ----

    private JSONObject shop(String id) {
        for (int i = 0; i < stub.store.shops.size(); i++) {
            if (id.equals(stub.store.shops.getJSONObject(i).getString("id"))) {
                return stub.store.shops.getJSONObject(i);
            }
        }
        // A missing id returns null, which the delete test checks.
        return null;
    }

    /** Home -> 店铺管理, once the list holds this many rows. */
    private static ShopManagerActivity openList(int rows) {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        click(home, R.id.main_shops);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ShopManagerActivity.class.getName(), intent.getComponent().getClassName());
        ShopManagerActivity list = Robolectric.buildActivity(ShopManagerActivity.class, intent).setup().get();
        // The list loads after setup, so it is returned only once it holds the expected row count.
        await(() -> list(list).getCount() == rows);
        return list;
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.shop_lv);
    }

    private static View row(Activity activity, int position) {
        ListView lv = list(activity);
        // A fresh row view is built from the adapter, so rows that are off screen or not yet laid
        // out can be read too.
        return lv.getAdapter().getView(position, null, lv);
    }

    private static Intent clickRow(Activity activity, int position) {
        // The click goes through the list's item listener. The Intent it started is returned
        // without building the new screen.
        list(activity).performItemClick(row(activity, position), position, position);
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static AuditFailedActivity openAudit(ShopManagerActivity list, int position) {
        Intent intent = clickRow(list, position);
        assertEquals(AuditFailedActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AuditFailedActivity.class, intent).setup().get();
    }

    /** The audit screen's 管理 menu. */
    private static Dialog manage(AuditFailedActivity audit) {
        click(audit, R.id.title_right);
        // The menu is the latest dialog shown after the title's right button is clicked.
        return ShadowDialog.getLatestDialog();
    }

    private static ShadowActivity.IntentForResult clickForResult(Activity from, int id) {
        click(from, id);
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** Clicks the view and opens the screen it started for a result. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        Intent intent = clickForResult(from, id).intent;
        // The click must start exactly this screen for a result.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands a finished screen's result to the screen that started it for a result. */
    private static void returnTo(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        // The finished screen's own Intent matches the request it was started with, so the
        // caller's onActivityResult gets that request code.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** The sub-screen's 保存, its result handed back to the publish screen. */
    private static void save(ShopPublishActivity publish, Activity screen) {
        click(screen, R.id.title_right);
        returnTo(publish, screen);
    }

    private static com.lannevan.soft.beautycatmerchant.adapter.UploadImgAdapter adapterOf(ShopAddImgActivity screen) {
        return (com.lannevan.soft.beautycatmerchant.adapter.UploadImgAdapter)
                ((GridView) screen.findViewById(R.id.shopaddimg_gv)).getAdapter();
    }

    /** Sets the signed-in token, as an expired session would, and returns the one before. */
    private static String token(String token) {
        // Both the read and the write use the application's preferences, where the sign-in token
        // is kept.
        String before = CommBill.getSharedPreferences(RuntimeEnvironment.getApplication()).getString("TOKEN", null);
        CommBill.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("TOKEN", token).commit();
        return before;
    }

    /** Taps the add tile, picks the picture in this row and waits for its upload to add this many. */
    private static void pickPhoto(ShopAddImgActivity screen, int pictureRow, int added) {
        GridView grid = screen.findViewById(R.id.shopaddimg_gv);
        int before = adapterOf(screen).getImglist().size();
        // The add tile sits right after the current images, at position before.
        grid.performItemClick(null, before, before);
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        // The picker's first ListView, found depth-first, holds the picture rows.
        ListView rows = find(picker.getWindow().getDecorView(), ListView.class);
        rows.performItemClick(rows.getAdapter().getView(pictureRow, null, rows), pictureRow, pictureRow);
        returnTo(screen, picker);
        // The progress dialog closes after the upload whether it succeeds or is refused, so the
        // count is checked only after that.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before + added, adapterOf(screen).getImglist().size());
    }

    private static <V extends View> V find(View view, Class<V> type) {
        // The search is depth-first and returns the first view of the type, or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger drag upwards over the view. */
    private static void drag(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Four points from 80% to 20% of the height, 10 ms apart, with the finger lifted at 50 ms.
        float[] ys = {view.getHeight() * 0.8f, view.getHeight() * 0.6f, view.getHeight() * 0.4f, view.getHeight() * 0.2f};
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
        idle();
    }

    /** The stub's admin call, as the platform's reviewers would set a shop's status. */
    private static JSONObject admin(String id, String status, String reason) throws Exception {
        // The reason is URL-encoded and left out when null, so the status alone can be set.
        return post("/stub/admin/shopstatus", "id=" + id + "&status=" + status + (reason == null ? "" : "&reason=" + enc(reason)));
    }

    private static String enc(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static JSONObject post(String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(stub().baseUrl() + path).openConnection();
        // setDoOutput with a written body makes the request a POST carrying the form.
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            // The \A delimiter reads the whole response body as one token for JSON parsing.
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }
}
