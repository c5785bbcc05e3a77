/*
 * Exercises the shop list and the per-shop bookings screen against the server stub under the
 * zh-rCN locale, so weekday labels come out in Chinese. The path runs home, then the shop list
 * once its two shops arrive, then the bookings screen. That screen holds 14 day tabs over a
 * ViewPager, and each page is a fragment whose grid has 13 hourly slots. Helpers read slot texts
 * by building adapter views for every position, but clicks go to the cells actually attached on
 * screen. Persistence is checked by finishing and reopening the screen, which reloads everything
 * from the stub.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import static com.lannevan.soft.beautycatmerchant.StubTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.lannevan.soft.beautycatmerchant.MainActivity;
import com.lannevan.soft.beautycatmerchant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Bookings, from home's 预约管理 entry, against the server stub (demo merchant: shops 101 and 102). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class BookingsTest {

    @Before
    public void setUp() {
        // Every test runs as the signed-in demo merchant.
        signInDemo();
    }

    @Test
    public void homeOpensTheShopListWhoseRowOpensTheBookingsAndBackCloses() {
        DailyListActivity list = openList();
        ListView lv = list.findViewById(R.id.daily_lv);
        // Row 1 is the second shop, and a freshly built row view is used to read its texts.
        assertEquals("美猫理发·三里屯店", text(lv.getAdapter().getView(1, null, lv), R.id.shop_name));
        assertEquals("北京市朝阳区三里屯路19号S8-12", text(lv.getAdapter().getView(1, null, lv), R.id.shop_address));
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        Intent next = awaitStarted(list);
        assertEquals(DailyManagementActivity.class.getName(), next.getComponent().getClassName());
        DailyManagementActivity screen = Robolectric.buildActivity(DailyManagementActivity.class, next).setup().get();
        // Tabs are built asynchronously; 14 tabs cover two weeks.
        await(() -> ((TabLayout) screen.findViewById(R.id.daily_tab)).getTabCount() == 14);
        assertEquals("美猫理发·三里屯店", text(screen.getWindow().getDecorView(), R.id.shop_name));
        awaitSlots(screen, 1);
        // Slot index is hour minus 9, so index 6 is 15:00. This shop has a booking there, while
        // the first shop's 15:00 is free.
        assertEquals("15:00 已预约", slots(screen, 1).get(6));
        click(list, R.id.title_return);
        assertTrue(list.isFinishing());
    }

    @Test
    public void fourteenDayTabsFromTheStubDateShowTheFirstShopsSlots() {
        DailyManagementActivity screen = openBookings();
        assertEquals("美猫理发·王府井店", text(screen.getWindow().getDecorView(), R.id.shop_name));
        TabLayout tabs = screen.findViewById(R.id.daily_tab);
        assertEquals(14, tabs.getTabCount());
        // The first two tabs read 今天 and 明天, the rest the weekday name, each followed by a newline
        // and MM/dd.
        assertEquals("今天\n" + day(0, "MM/dd"), tabs.getTabAt(0).getText().toString());
        assertEquals("明天\n" + day(1, "MM/dd"), tabs.getTabAt(1).getText().toString());
        for (int i = 2; i < 14; i++) {
            assertEquals(day(i, "EEEE") + "\n" + day(i, "MM/dd"), tabs.getTabAt(i).getText().toString());
        }
        // Guards that the default locale really is Chinese; with English it could still match,
        // since day() formats with the same locale.
        assertTrue(day(2, "EEEE").startsWith("星期"));
        // Tomorrow: 09:00 to 21:00 hourly; the stub's bookings read 已预约.
        awaitSlots(screen, 1);
        List<String> slots = slots(screen, 1);
        // The hours 09 through 21 inclusive give 13 slots.
        assertEquals(13, slots.size());
        assertEquals("09:00 空闲", slots.get(0));
        assertEquals("10:00 已预约", slots.get(1));
        assertEquals("14:00 已预约", slots.get(5));
        assertEquals("21:00 空闲", slots.get(12));
    }

    @Test
    public void aBlockedSlotStaysBlockedAfterReopeningAndFreesAgain() {
        DailyManagementActivity screen = openBookings();
        awaitSlots(screen, 1);
        // Tapping a free slot marks it unavailable on the stub.
        cell(screen, 1, 0).performClick();
        awaitToast("已设为不可预约");
        assertEquals("09:00 不可预约", slots(screen, 1).get(0));
        // A booked slot sends nothing.
        cell(screen, 1, 1).performClick();
        idle();
        // The latest toast is still the earlier one, which shows the tap on the booked slot
        // produced no new answer.
        assertEquals("已设为不可预约", ShadowToast.getTextOfLatestToast());

        screen.finish();
        // A new screen reloads slots from the stub, so the block must have been stored there.
        screen = openBookings();
        awaitSlots(screen, 1);
        assertEquals("09:00 不可预约", slots(screen, 1).get(0));
        cell(screen, 1, 0).performClick();
        awaitToast("已设为空闲");
        assertEquals("09:00 空闲", slots(screen, 1).get(0));
    }

    @Test
    public void aDayOnLeaveShowsEverySlotBlockedUntilTheLeaveIsCancelled() {
        DailyManagementActivity screen = openBookings();
        awaitSlots(screen, 1);
        // The page's button toggles leave for the whole day.
        tap(page(screen, 1), R.id.daily_btn);
        awaitToast("已设为全天休假");

        screen.finish();
        screen = openBookings();
        awaitSlots(screen, 1);
        assertEquals("取消全天休假", text(page(screen, 1), R.id.daily_btn));
        for (String slot : slots(screen, 1)) {
            assertTrue(slot, slot.endsWith(" 不可预约"));
        }
        tap(page(screen, 1), R.id.daily_btn);
        awaitToast("已取消全天休假");
        assertEquals("全天休假", text(page(screen, 1), R.id.daily_btn));
        // After the leave is cancelled, the 10:00 booking shows again.
        assertEquals("10:00 已预约", slots(screen, 1).get(1));
    }

    @Test
    public void pickingTheSecondShopLoadsItsSlots() {
        DailyManagementActivity screen = openBookings();
        awaitSlots(screen, 1);
        assertEquals("15:00 空闲", slots(screen, 1).get(6));
        click(screen, R.id.title_tv);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) ((ShadowAlertDialog) Shadow.extract(picker)).getView()).setValue(1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        await(() -> "美猫理发·三里屯店".equals(text(screen.getWindow().getDecorView(), R.id.shop_name)));
        assertEquals("美猫理发·三里屯店", text(screen.getWindow().getDecorView(), R.id.title_tv));
        // Waits for the new shop's slot rather than only the count, since the first shop's 13
        // slots already match the count.
        await(() -> slots(screen, 1).size() == 13 && slots(screen, 1).get(6).equals("15:00 已预约"));
        assertEquals("10:00 空闲", slots(screen, 1).get(1));
        assertEquals(14, ((TabLayout) screen.findViewById(R.id.daily_tab)).getTabCount());
    }

    private static DailyListActivity openList() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        click(home, R.id.main_bookings);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DailyListActivity.class.getName(), next.getComponent().getClassName());
        final DailyListActivity list = Robolectric.buildActivity(DailyListActivity.class, next).setup().get();
        // Waits until both of the demo merchant's shops have arrived.
        await(() -> ((ListView) list.findViewById(R.id.daily_lv)).getAdapter().getCount() == 2);
        return list;
    }

    /** Home -> shop list -> the first row's bookings screen, with its tabs built. */
    private static DailyManagementActivity openBookings() {
        DailyListActivity list = openList();
        ListView lv = list.findViewById(R.id.daily_lv);
        // Row 0 is the first shop.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        final DailyManagementActivity screen = Robolectric.buildActivity(DailyManagementActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> ((TabLayout) screen.findViewById(R.id.daily_tab)).getTabCount() == 14);
        return screen;
    }

    private static View page(DailyManagementActivity screen, int tab) {
        // The tag that FragmentPagerAdapter gives the page fragment at this position in the
        // ViewPager.
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.daily_vp + ":" + tab).getView();
    }

    private static void awaitSlots(final DailyManagementActivity screen, final int tab) {
        // A full set of 13 slots marks the page as loaded.
        await(() -> page(screen, tab) != null && slots(screen, tab).size() == 13);
    }

    /** Each slot of a tab as shown: "HH:00 status". */
    private static List<String> slots(DailyManagementActivity screen, int tab) {
        GridView grid = (GridView) page(screen, tab).findViewById(R.id.daily_gv);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView builds a fresh cell for each position, so slots that are off
            // screen are read too.
            View cell = grid.getAdapter().getView(i, null, grid);
            shown.add(text(cell, R.id.daily_time) + " " + text(cell, R.id.daily_type));
        }
        return shown;
    }

    /** The on-screen cell of a slot. */
    private static View cell(DailyManagementActivity screen, int tab, int slot) {
        GridView grid = (GridView) page(screen, tab).findViewById(R.id.daily_gv);
        // Only on-screen cells are children of the grid. For example, with first visible position
        // 0, slot 1 is child 1.
        return grid.getChildAt(slot - grid.getFirstVisiblePosition());
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** The stub's date plus some days, formatted. */
    private static String day(int plus, String pattern) {
        // Uses the current clock and formats with the default locale.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, plus);
        return new SimpleDateFormat(pattern).format(cal.getTime());
    }
}
