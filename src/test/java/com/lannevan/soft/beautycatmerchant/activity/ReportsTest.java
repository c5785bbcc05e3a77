/*
 * Opens the reports screen (BaobiaoActivity) and the technician commission screen
 * (JSManagerActivity) from the home screen's entries, with the StubServer answering their calls.
 * ReportApi.clock is fixed to one instant in the Asia/Shanghai zone, so the monthly figures do not
 * depend on when the tests run. The switch tests change the shops' shopprofit in the server's
 * shared store. tearDown restores the system clock and sets shopprofit back to 5 for shop 101 and
 * 0 for shop 102.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import static com.lannevan.soft.beautycatmerchant.StubTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bartoszlipinski.flippablestackview.FlippableStackView;
import com.kyleduo.switchbutton.SwitchButton;
import com.lannevan.soft.beautycatmerchant.MainActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.bill.CommBill;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;

import stubserver.ReportApi;
import stubserver.StubServer;

/** Report figures per shop and the technician commission switch, from home's entries. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    private StubServer stub;

    @Before
    public void setUp() {
        stub = stub();
        // "This month" is computed from this clock, so each order's month is fixed.
        ReportApi.clock = at("2026-12-15T12:00:00Z");
        signInDemo();
    }

    @After
    public void tearDown() {
        ReportApi.clock = Clock.systemDefaultZone();
        // Shop 101 goes back to 5 and shop 102 to 0, the values these tests expect at the start,
        // because the switches write to the shared store.
        shop("101").put("shopprofit", 5);
        shop("102").put("shopprofit", 0);
    }

    @Test
    public void reportsOpenOnTheLastShopsCardWithItsFiguresThenFollowTheSwipedCard() {
        // The screen opens on the stack's last card, shop 102.
        BaobiaoActivity reports = fromHome(R.id.main_reports, BaobiaoActivity.class);
        // 102: orders 4, 5, 9, 11 paid (13 cancelled), all this month; rated 3
        awaitFigures(reports, "622.00", "622.00", "4", "3.0");
        FlippableStackView stack = reports.findViewById(R.id.baobiao_viewpager);
        assertEquals(2, stack.getAdapter().getCount());
        assertEquals("美猫理发·三里屯店", text(topCard(stack), R.id.dp_name));

        // 101: orders 1, 2, 3, 6, 7, 8, 10 paid (12 cancelled, 14 refunded); 7 and 8 before December
        stack.setCurrentItem(0, false);
        assertEquals("美猫理发·王府井店", text(topCard(stack), R.id.dp_name));
        assertEquals("北京市东城区王府井大街255号3层301", text(topCard(stack), R.id.dp_adress));
        // The total 650.00 minus the month's 432.00 leaves 218.00, which belongs to orders 7 and 8
        // from before December.
        awaitFigures(reports, "650.00", "432.00", "7", "4.7");
    }

    @Test
    public void switchTurnedOffStaysOffAfterReopening() {
        JSManagerActivity technicians = fromHome(R.id.main_technicians, JSManagerActivity.class);
        // The switches follow shopprofit: 101 (5) starts on and 102 (0) starts off.
        SwitchButton first = awaitSwitch(technicians, 0);
        assertEquals("美猫理发·王府井店", rowText(technicians, 0));
        assertTrue(first.isChecked());
        assertFalse(awaitSwitch(technicians, 1).isChecked());

        first.performClick();
        awaitToast("已关闭");
        assertFalse(first.isChecked());
        // Turning the switch off writes 0 into the server's store.
        assertEquals(0, shop("101").getIntValue("shopprofit"));
        // Bound again, as after scrolling away and back: the row still shows off.
        ((RecyclerView) technicians.findViewById(R.id.mRv)).getAdapter().notifyDataSetChanged();
        idle();
        first = awaitSwitch(technicians, 0);
        assertFalse(first.isChecked());
        first.performClick();
        awaitToast("已开启");
        assertTrue(first.isChecked());
        first.performClick();
        awaitToast("已关闭");
        // Reopening from home shows the state coming back from the server, not from the old
        // screen.
        technicians.finish();

        JSManagerActivity again = fromHome(R.id.main_technicians, JSManagerActivity.class);
        assertFalse(awaitSwitch(again, 0).isChecked());
        assertFalse(awaitSwitch(again, 1).isChecked());
    }

    @Test
    public void refusedSwitchesGoBackEachToItsOwnState() {
        JSManagerActivity technicians = fromHome(R.id.main_technicians, JSManagerActivity.class);
        SwitchButton first = awaitSwitch(technicians, 0);
        SwitchButton second = awaitSwitch(technicians, 1);
        // With the stored token replaced, both calls are refused. Each switch must return to its
        // own earlier state: the first on, the second off.
        CommBill.getSharedPreferences(technicians).edit().putString("TOKEN", "expired").commit();
        ShadowToast.reset();
        first.performClick();
        second.performClick();
        // One toast per refused call.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isChecked());
        assertFalse(second.isChecked());
        // The refused call left 102's value unchanged.
        assertEquals(0, shop("102").getIntValue("shopprofit"));
    }

    private <T extends Activity> T fromHome(int entry, Class<T> type) {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        click(home, entry);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The entry must start exactly this screen, which is then built from the started Intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void awaitFigures(Activity reports, String all, String month, String count, String score) {
        await(() -> all.equals(text(reports.getWindow().getDecorView(), R.id.baobiao_allamount)));
        assertEquals(month, text(reports.getWindow().getDecorView(), R.id.baobiao_monthlyamount));
        assertEquals(count, text(reports.getWindow().getDecorView(), R.id.baobiao_receipt));
        assertEquals(score, text(reports.getWindow().getDecorView(), R.id.baobiao_rating));
    }

    /** The card on top of the stack: the page laid out where the pager has scrolled to. */
    private static View topCard(FlippableStackView stack) {
        for (int i = 0; i < stack.getChildCount(); i++) {
            // The width check makes an unlaid stack match nothing and throw, instead of matching
            // at scroll 0.
            if (stack.getWidth() > 0 && stack.getChildAt(i).getLeft() - stack.getPaddingLeft() == stack.getScrollX()) {
                return stack.getChildAt(i);
            }
        }
        throw new AssertionError("no card on top");
    }

    private static SwitchButton awaitSwitch(Activity technicians, int row) {
        RecyclerView list = technicians.findViewById(R.id.mRv);
        await(() -> list.getChildCount() > row);
        // getChildAt counts the laid-out rows, which match adapter positions only while the list
        // is unscrolled.
        return (SwitchButton) list.getChildAt(row).findViewById(R.id.btn);
    }

    private static String rowText(Activity technicians, int row) {
        RecyclerView list = technicians.findViewById(R.id.mRv);
        return ((TextView) list.getChildAt(row).findViewById(R.id.mtv)).getText().toString();
    }

    private JSONObject shop(String id) {
        for (int i = 0; i < stub.store.shops.size(); i++) {
            // Ids are compared as strings, as the store holds them.
            if (id.equals(stub.store.shops.getJSONObject(i).getString("id"))) {
                return stub.store.shops.getJSONObject(i);
            }
        }
        throw new AssertionError("no shop " + id);
    }

    private static Clock at(String instant) {
        // The zone decides which calendar month the fixed instant falls in.
        return Clock.fixed(Instant.parse(instant), ZoneId.of("Asia/Shanghai"));
    }
}
