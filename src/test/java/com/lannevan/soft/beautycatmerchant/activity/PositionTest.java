/*
 * Drives the region wheels (AddressActivity), the position screen (ShopPositionActivity) and the
 * two map address screens (AddMapAddressActivity, ShopAddressActivity) under Robolectric. Each
 * screen is built from the very Intent its caller started, and its result is handed back by hand
 * through receiveResult, because Robolectric does not deliver results itself. Helpers turn wheels
 * by scrolling, press Done on fields and move the map centre. They then check the result extras:
 * assertRegion checks the wheels' six name and code extras under result code 7, and assertSaved
 * checks the seven address extras under RESULT_OK. setUp clears LocationUtil's static instance
 * before every test, so no test inherits another's location state.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import static com.lannevan.soft.beautycatmerchant.StubTesting.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.Shop.ShopBaseInfo;
import com.lannevan.soft.beautycatmerchant.utlis.LocationUtil;
import com.lannevan.soft.beautycatmerchant.utlis.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Shop position: region wheels, position screen with its map picker, map address screen; opened
 * with the intents their callers (ShopPublishActivity, CertificationNextActivity) send.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionTest {

    @Before
    public void setUp() throws Exception {
        stub();
        // LocationUtil is a process-wide singleton; each test starts with a fresh one, as a new process would.
        Field single = LocationUtil.class.getDeclaredField("instance");
        single.setAccessible(true);
        // The target is null because the field is static.
        single.set(null, null);
    }

    @Test
    public void regionPickedOnTheWheelsComesBackWithNamesAndCodes() {
        // Wheel indexes 2, 1 and 2 must map to 广东省, 深圳市 and 南山区 with codes 440000, 440300 and
        // 440305 in the data the picker loads.
        AddressActivity picker = openWheels(new Intent());
        turn(picker, R.id.wv_address_province, 2);
        turn(picker, R.id.wv_address_city, 1);
        turn(picker, R.id.wv_address_area, 2);
        click(picker, R.id.btn_myinfo_sure);
        assertRegion(picker, "广东省", "深圳市", "南山区", "440000", "440300", "440305");
        // An area picked, then another city: that city's first area.
        picker = openWheels(new Intent());
        turn(picker, R.id.wv_address_province, 2);
        // The area is turned before the city. The city change then resets the area wheel to index
        // 0, so 罗湖区 (440303) comes back instead of the area picked earlier.
        turn(picker, R.id.wv_address_area, 2);
        turn(picker, R.id.wv_address_city, 1);
        click(picker, R.id.btn_myinfo_sure);
        assertRegion(picker, "广东省", "深圳市", "罗湖区", "440000", "440300", "440303");

        picker = openWheels(new Intent());
        // Cancel, like Back below, still finishes with result code 7. All six extras come back as
        // empty strings, not missing, because assertRegion compares each with "".
        click(picker, R.id.btn_myinfo_cancel);
        assertRegion(picker, "", "", "", "", "", "");
        picker = openWheels(new Intent());
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertRegion(picker, "", "", "", "", "", "");
    }

    /** Opened with the codes of a region chosen before; each new province or city refills the wheels below it. */
    @Test
    public void newProvinceRefillsCitiesAndAreas() {
        // The codes preselect each wheel; the city wheel is not checked here, only province and
        // area.
        Intent intent = new Intent();
        intent.putExtra("pcode", "310000");
        intent.putExtra("ccode", "310100");
        intent.putExtra("acode", "310115");
        AddressActivity picker = openWheels(intent);
        assertEquals("上海市", shown(picker, R.id.wv_address_province));
        assertEquals("浦东新区", shown(picker, R.id.wv_address_area));

        // Province 2 lists its two cities, and the area wheel is refilled with the first city's
        // three areas, in wheel order.
        turn(picker, R.id.wv_address_province, 2);
        assertArrayEquals(new String[]{"广州市", "深圳市"}, wheel(picker, R.id.wv_address_city).getDisplayedValues());
        assertArrayEquals(new String[]{"越秀区", "海珠区", "天河区"}, wheel(picker, R.id.wv_address_area).getDisplayedValues());
        turn(picker, R.id.wv_address_city, 1);
        assertEquals("罗湖区", shown(picker, R.id.wv_address_area));
        // Going back to province 0 resets the city to the first one and the area to 东城区, which is
        // what is saved.
        turn(picker, R.id.wv_address_province, 0);
        assertEquals("北京市", shown(picker, R.id.wv_address_city));
        click(picker, R.id.btn_myinfo_sure);
        assertRegion(picker, "北京市", "北京市", "东城区", "110000", "110100", "110101");
    }

    @Test
    public void placePickedNearbyOnTheMapComesBackThroughThePositionScreen() {
        // An empty ShopBaseInfo has no stored address, so the screen shows only the country.
        Intent fromPublish = new Intent().putExtra("shopBaseInfo", new ShopBaseInfo());
        fromPublish.setClass(RuntimeEnvironment.getApplication(), ShopPositionActivity.class);
        ShopPositionActivity position = Robolectric.buildActivity(ShopPositionActivity.class, fromPublish).setup().get();
        assertEquals("中国", text(position.getWindow().getDecorView(), R.id.address_country));
        click(position, R.id.address_ll_city);
        ShadowActivity.IntentForResult toMap = shadowOf(position).getNextStartedActivityForResult();
        assertEquals(AddMapAddressActivity.class.getName(), toMap.intent.getComponent().getClassName());
        // Request code 3 is what receiveResult later matches, through toMap.intent, to call
        // onActivityResult.
        assertEquals(3, toMap.requestCode);

        final AddMapAddressActivity map = Robolectric.buildActivity(AddMapAddressActivity.class, toMap.intent).setup().get();
        final ListView nearby = map.findViewById(R.id.addmap_list);
        // The nearby list fills after setup returns, so rows are read only once there are some.
        await(() -> nearby.getCount() > 0);
        assertEquals("中国北京市东城区王府井大街255号", text(map.getWindow().getDecorView(), R.id.addmap_location));
        // pick ends as the last row whose text contains 东方新天地.
        int pick = -1;
        for (int i = 0; i < nearby.getCount(); i++) {
            if (nearby.getItemAtPosition(i).toString().contains("东方新天地")) {
                pick = i;
            }
        }
        nearby.performItemClick(null, pick, pick);
        // The item click finishes the map screen, possibly after further work, so the result is
        // read only once it is finishing.
        await(map::isFinishing);
        Intent picked = shadowOf(map).getResultIntent();
        shadowOf(position).receiveResult(toMap.intent, shadowOf(map).getResultCode(), picked);

        // The municipality shows 北京市 once, not as province plus city.
        assertEquals("北京市东城区", text(position.getWindow().getDecorView(), R.id.address_city));
        assertEquals("东长安街1号东方新天地", text(position.getWindow().getDecorView(), R.id.address_ads));
        setText(position, R.id.address_home, "2层201");
        click(position, R.id.title_right);
        // The coordinates 39.9154 and 116.4195 belong to the picked nearby place, not to the first
        // fix.
        assertSaved(position, "北京市", "北京市", "东城区", "东长安街1号东方新天地", "2层201", "39.9154", "116.4195");
    }

    /** Province and city are shown once when they are the same; a stored address saved unchanged keeps its region and coordinates. */
    @Test
    public void positionScreenShowsAMunicipalityOnceAndKeepsTheStoredAddress() {
        ShopPositionActivity position = openPosition(shop("北京市", "北京市", "东城区", "39.9205", "116.4173"));
        assertEquals("北京市东城区", text(position.getWindow().getDecorView(), R.id.address_city));

        position = openPosition(shop("广东省", "广州市", "天河区", "23.1358", "113.3347"));
        assertEquals("广东省广州市天河区", text(position.getWindow().getDecorView(), R.id.address_city));
        // An empty house number stops the save with a toast and leaves the screen open. The second
        // click then saves the stored street and coordinates unchanged.
        setText(position, R.id.address_home, "");
        click(position, R.id.title_right);
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        setText(position, R.id.address_home, "5楼");
        click(position, R.id.title_right);
        assertSaved(position, "广东省", "广州市", "天河区", "天河路208号", "5楼", "23.1358", "113.3347");
    }

    @Test
    public void mapScreenReturnsTheTypedStreetWithItsCoordinatesAndThePickedRegion() {
        Intent fromPublish = new Intent().putExtra("shopBaseInfo", new ShopBaseInfo());
        fromPublish.setClass(RuntimeEnvironment.getApplication(), ShopAddressActivity.class);
        ShopAddressActivity screen = Robolectric.buildActivity(ShopAddressActivity.class, fromPublish).setup().get();
        // The idle lets the first location fix and its lookup fill the country, region and street.
        idle();
        assertEquals("中国", text(screen.getWindow().getDecorView(), R.id.address_country));
        assertEquals("北京市东城区", text(screen.getWindow().getDecorView(), R.id.address_city));
        assertEquals("王府井大街", text(screen.getWindow().getDecorView(), R.id.address_ads));

        typeStreet(screen, "东长安街");
        assertEquals("东长安街", text(screen.getWindow().getDecorView(), R.id.address_ads));

        click(screen, R.id.address_ll_city);
        ShadowActivity.IntentForResult toWheels = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(3, toWheels.requestCode);
        AddressActivity wheels = openWheels(toWheels.intent);
        // Province 1 with its first city and area gives 上海市黄浦区. The new region clears the street
        // field.
        turn(wheels, R.id.wv_address_province, 1);
        click(wheels, R.id.btn_myinfo_sure);
        // The picker's result code 7 is passed as it was set.
        shadowOf(screen).receiveResult(toWheels.intent, 7, shadowOf(wheels).getResultIntent());
        assertEquals("上海市黄浦区", text(screen.getWindow().getDecorView(), R.id.address_city));
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.address_ads));

        typeStreet(screen, "南京东路");
        setText(screen, R.id.address_home, "830号");
        // A cancelled picker keeps the region picked before.
        click(screen, R.id.address_ll_city);
        ShadowActivity.IntentForResult toCancel = shadowOf(screen).getNextStartedActivityForResult();
        AddressActivity cancelled = openWheels(toCancel.intent);
        click(cancelled, R.id.btn_myinfo_cancel);
        shadowOf(screen).receiveResult(toCancel.intent, 7, shadowOf(cancelled).getResultIntent());
        click(screen, R.id.title_right);
        // 31.2395 and 121.4862 are the coordinates the lookup gave for 南京东路 in the picked region.
        assertSaved(screen, "上海市", "上海市", "黄浦区", "南京东路", "830号", "31.2395", "121.4862");
    }

    /** A drag before the first fix looks nothing up; a drag after it saves the spot's street, region and coordinates. */
    @Test
    public void aDraggedMapSavesTheSpotItShows() {
        Intent fromPublish = new Intent().putExtra("shopBaseInfo", new ShopBaseInfo());
        fromPublish.setClass(RuntimeEnvironment.getApplication(), ShopAddressActivity.class);
        // Only create() runs here, so the location client can be stopped before the rest of the
        // lifecycle.
        ActivityController<ShopAddressActivity> controller = Robolectric.buildActivity(ShopAddressActivity.class, fromPublish).create();
        ShopAddressActivity screen = controller.get();
        screen.mLocClient.stop(); // no fix yet
        // This move happens before any fix. After the lifecycle completes, the street still shows
        // the fix's 王府井大街, so this drag looked nothing up.
        moveMap(screen, 23.1358, 113.3347);
        screen.mLocClient.start();
        // The remaining lifecycle steps run by hand, because create() was called alone.
        controller.start().postCreate(null).resume().visible();
        idle();
        assertEquals("王府井大街", text(screen.getWindow().getDecorView(), R.id.address_ads));

        moveMap(screen, 31.2395, 121.4862);
        assertEquals("上海市黄浦区", text(screen.getWindow().getDecorView(), R.id.address_city));
        click(screen, R.id.title_right);
        // Street, house number, region and coordinates all come from the lookup of the dragged-to
        // spot.
        assertSaved(screen, "上海市", "上海市", "黄浦区", "南京东路", "255号", "31.2395", "121.4862");
    }

    /** Done in the house number field looks up the street shown, though it was not typed. */
    @Test
    public void doneLooksUpTheStreetShown() {
        // The helper gives this shop 王府井大街255号 and 3层301, stored at 39.9207, 116.4171.
        Intent fromPublish = new Intent().putExtra("shopBaseInfo", shop("北京市", "北京市", "东城区", "39.9207", "116.4171"));
        fromPublish.setClass(RuntimeEnvironment.getApplication(), ShopAddressActivity.class);
        ShopAddressActivity screen = Robolectric.buildActivity(ShopAddressActivity.class, fromPublish).setup().get();
        idle();
        pressDone(screen, R.id.address_home);
        click(screen, R.id.title_right);
        // The saved coordinates 39.9205 and 116.4173 are the looked-up ones, not the stored
        // 39.9207 and 116.4171, so Done did run a lookup.
        assertSaved(screen, "北京市", "北京市", "东城区", "王府井大街255号", "3层301", "39.9205", "116.4173");
    }

    /** Moves the map centre as a finger drag does. */
    private static void moveMap(ShopAddressActivity screen, double latitude, double longitude) {
        // The change is animated like a drag, and the following idle lets the map's status-change
        // handling run.
        screen.mMapView.getMap().animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(latitude, longitude)).build()));
        idle();
    }

    /** Types into the street field and presses Done, which geocodes it; the map then moves there. */
    private static void typeStreet(Activity screen, String street) {
        ((TextView) screen.findViewById(R.id.address_ads)).setText(street);
        pressDone(screen, R.id.address_ads);
    }

    private static void pressDone(Activity screen, int id) {
        TextView field = screen.findViewById(id);
        field.requestFocus();
        // The shadow's current focus is set as well as the view's, so code that asks the activity
        // for its focused view finds this field.
        shadowOf(screen).setCurrentFocus(field);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    private static ShopBaseInfo shop(String province, String city, String area, String latitude, String longitude) {
        ShopBaseInfo shop = new ShopBaseInfo();
        shop.setProvincename(province);
        shop.setCityname(city);
        shop.setAreaname(area);
        // Only 天河区 gets 天河路208号; every other area gets 王府井大街255号. All shops get house number
        // 3层301.
        shop.setStreet(area.equals("天河区") ? "天河路208号" : "王府井大街255号");
        shop.setHousenum("3层301");
        shop.setLatitude(latitude);
        shop.setLongitude(longitude);
        return shop;
    }

    private static ShopPositionActivity openPosition(ShopBaseInfo shop) {
        Intent fromPublish = new Intent().putExtra("shopBaseInfo", shop);
        fromPublish.setClass(RuntimeEnvironment.getApplication(), ShopPositionActivity.class);
        return Robolectric.buildActivity(ShopPositionActivity.class, fromPublish).setup().get();
    }

    /**
     * Expected values follow the keys' order and need all seven. Each key is the assertion
     * message, so a failure names the extra.
     */
    private static void assertSaved(Activity screen, String... expected) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        String[] keys = {"provincename", "cityname", "areaname", "street", "housenum", "latitude", "longitude"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], expected[i], result.getStringExtra(keys[i]));
        }
    }

    private static AddressActivity openWheels(Intent intent) {
        // This sets the class on the caller's own Intent, so the same object can later be passed
        // to receiveResult.
        intent.setClass(RuntimeEnvironment.getApplication(), AddressActivity.class);
        final AddressActivity picker = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        // The wheels are filled after setup returns. The province adapter being set marks them
        // ready to turn.
        await(() -> wheel(picker, R.id.wv_address_province).getViewAdapter() != null);
        return picker;
    }

    private static WheelView wheel(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String shown(Activity activity, int id) {
        WheelView wheel = wheel(activity, id);
        return wheel.getDisplayedValues()[wheel.getCurrentItem()];
    }

    /** Drags the wheel row by row, as a finger does, until the item is in the middle. */
    private static void turn(Activity activity, int id, int index) {
        WheelView wheel = wheel(activity, id);
        // One row is a third of the wheel's height. A negative dy moves to a higher index; for
        // example, index 0 to 2 takes two scrolls of -row.
        int row = wheel.getHeight() / 3;
        assertTrue("wheel not laid out", row > 0);
        // The loop stops after 10 steps, so a target more than 10 rows away fails the following
        // assertEquals.
        for (int step = 0; step < 10 && wheel.getCurrentItem() != index; step++) {
            wheel.scrollBy(0, wheel.getCurrentItem() < index ? -row : row);
        }
        assertEquals(index, wheel.getCurrentItem());
        idle();
    }

    private static void assertRegion(Activity picker, String... expected) {
        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        // The result code 7 the picker sets is expected even on cancel.
        assertEquals(7, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        String[] keys = {"pname", "cname", "aname", "pcode", "ccode", "acode"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], expected[i], result.getStringExtra(keys[i]));
        }
    }
}
