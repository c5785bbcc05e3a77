package com.lannevan.soft.beautycatmerchant.fragment;

import static com.lannevan.soft.beautycatmerchant.StubTesting.idle;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** setday: the slots of a day from the opening hours and the server's day. */
@RunWith(RobolectricTestRunner.class)
public class DailyFragmentTest {

    private static final String SERVER_DAY = "{status:0,times:[{yltime:'9:00',status:1},{yltime:'11:00',status:2},{yltime:'13:00',status:0}]}";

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

    private static List<String> slots(String date, String serverDay) throws Exception {
        SysTimeInfo hours = new SysTimeInfo();
        hours.setBegin("09:00");
        hours.setEnd("13:00");
        hours.setMinute(120);
        hours.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-15 12:30"));
        MyDate day = new MyDate();
        day.setDate(date);
        day.setShopid("101");
        day.setSysTimeInfo(hours);
        DailyFragment fragment = DailyFragment.newInstance(day, Collections.singletonList(day), "1");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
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
