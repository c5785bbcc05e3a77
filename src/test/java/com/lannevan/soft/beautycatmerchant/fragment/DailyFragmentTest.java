/*
 * Checks how DailyFragment turns a day's opening hours and the server's bookings into slot rows,
 * and how DailyAdapter enables those rows. day builds a day open 09:00–13:00 every 120 minutes,
 * with the server time fixed at 12:30 on a set day. slots hosts the fragment in a FragmentActivity
 * and idles, then clears the adapter's list so that only what setday puts there is read back. Each
 * slot is read as "hour text".
 */
package com.lannevan.soft.beautycatmerchant.fragment;

import static com.lannevan.soft.beautycatmerchant.StubTesting.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.lannevan.soft.beautycatmerchant.ConstantValues.BespeakStatus;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.adapter.DailyAdapter;
import com.lannevan.soft.beautycatmerchant.beans.MyDate;
import com.lannevan.soft.beautycatmerchant.beans.MyDay;
import com.lannevan.soft.beautycatmerchant.beans.SerDate;
import com.lannevan.soft.beautycatmerchant.beans.SysTimeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** A day tab: its slots from the opening hours and the server's day, and how their rows show. */
@RunWith(RobolectricTestRunner.class)
public class DailyFragmentTest {

    /**
     * The whole day has status 0; the times have statuses 1, 2 and 0, which become booked, blocked
     * and free in the first check.
     */
    private static final String SERVER_DAY = "{status:0,times:[{yltime:'9:00',status:1},{yltime:'11:00',status:2},{yltime:'13:00',status:0}]}";

    /**
     * In the third check, the server sends only 09:00 as booked on the server-time day: 09:00
     * stays booked, 11:00 is before the 12:30 time and blocked, and 13:00 is free.
     */
    @Test
    public void setdayStepsThroughTheHoursAndAppliesBookedBlockedAndWholeDayStates() throws Exception {
        // Every 120 minutes from 09:00 to 13:00 inclusive; "9:00" matches the 09:00 slot.
        assertEquals("[09:00 已预约, 11:00 不可预约, 13:00 空闲]", slots("2026-12-16", SERVER_DAY).toString());
        // A whole-day block overrides every slot, booked ones too.
        assertEquals("[09:00 不可预约, 11:00 不可预约, 13:00 不可预约]",
                slots("2026-12-16", SERVER_DAY.replace("status:0,times", "status:1,times")).toString());
        // Today (the server time is 2026-12-15 12:30): hours before 12:00 are past; booked stays booked.
        assertEquals("[09:00 已预约, 11:00 不可预约, 13:00 空闲]",
                slots("2026-12-15", "{status:0,times:[{yltime:'09:00',status:1}]}").toString());
    }

    @Test
    public void aDayTheSystemRebuildsKeepsItsDateAndOpeningHours() throws Exception {
        // The controller is kept so the host can be recreated later.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MyDate day = day("2026-12-16");
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DailyFragment.newInstance(day, Collections.singletonList(day), "1"), "day").commitNow();
        // The fragment found afterwards is the one the fragment manager rebuilt, so its date and
        // hours must survive without the test passing them again.
        host.recreate();
        DailyFragment again = (DailyFragment) host.get().getSupportFragmentManager().findFragmentByTag("day");
        assertEquals("[09:00 已预约, 11:00 不可预约, 13:00 空闲]", slots(again, SERVER_DAY).toString());
    }

    @Test
    public void aRowViewDisabledForTheCurrentHourIsEnabledAgainForABlockedSlot() {
        DailyAdapter adapter = new DailyAdapter(Robolectric.setupActivity(FragmentActivity.class), "0");
        // The first slot is the current hour from the device clock, which the adapter shows
        // disabled.
        adapter.getList().add(slot(new SimpleDateFormat("HH:00").format(new Date()), BespeakStatus.空闲, "空闲"));
        adapter.getList().add(slot("09:00", BespeakStatus.不可预约, "不可预约"));
        View row = adapter.getView(0, null, null);
        assertFalse(row.isEnabled());
        // The disabled row is passed back as the recycled view, so the adapter must enable it
        // again for a blocked slot.
        assertTrue(adapter.getView(1, row, null).isEnabled());
    }

    private static MyDay slot(String hour, BespeakStatus status, String text) {
        MyDay slot = new MyDay();
        slot.setDay(hour);
        slot.setStatus(status);
        slot.setStatusst(text);
        return slot;
    }

    /**
     * Hours 09:00–13:00 every 120 minutes give exactly three slots: 09:00, 11:00 and 13:00.
     */
    private static MyDate day(String date) throws Exception {
        SysTimeInfo hours = new SysTimeInfo();
        hours.setBegin("09:00");
        hours.setEnd("13:00");
        hours.setMinute(120);
        hours.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-15 12:30"));
        MyDate day = new MyDate();
        day.setDate(date);
        day.setShopid("101");
        day.setSysTimeInfo(hours);
        return day;
    }

    private static List<String> slots(String date, String serverDay) throws Exception {
        MyDate day = day(date);
        DailyFragment fragment = DailyFragment.newInstance(day, Collections.singletonList(day), "1");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return slots(fragment, serverDay);
    }

    private static List<String> slots(DailyFragment fragment, String serverDay) throws Exception {
        // Idling first lets the fragment finish its own start-up before the list is cleared.
        idle();
        DailyAdapter adapter = (DailyAdapter) ((GridView) fragment.getView().findViewById(R.id.daily_gv)).getAdapter();
        adapter.getList().clear();
        fragment.setday(JSON.parseObject(serverDay, SerDate.class));
        List<String> slots = new ArrayList<>();
        for (MyDay slot : adapter.getList()) {
            slots.add(slot.getDay() + " " + slot.getStatusst());
        }
        return slots;
    }
}
