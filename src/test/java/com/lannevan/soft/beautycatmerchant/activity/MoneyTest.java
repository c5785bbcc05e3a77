/*
 * Exercises the money box from home: the balance, the paged records with their month picker and
 * total, and the withdrawal form with its success screen. Every test signs in the demo merchant
 * first; expected values come from post, which asks the stub's finance endpoints directly with the
 * token the app stored, so assertions follow whatever the stub holds. drag feeds synthetic touches
 * to the refresh layout to trigger load-more, and results between separately built screens are
 * delivered by hand.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import static com.lannevan.soft.beautycatmerchant.StubTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.support.v4.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.lannevan.soft.beautycatmerchant.MainActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.bill.CommBill;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** The money box from home's 钱箱 entry: balance, records with month total and picker, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Before
    public void setUp() {
        signInDemo();
    }

    @Test
    public void homeEntryShowsTheBalance() throws Exception {
        MoneyActivity money = openMoneyBox();
        assertEquals("钱箱", text(money.getWindow().getDecorView(), R.id.title_tv));
        String balance = balance();
        // The stub gives the balance as a plain number with exactly two decimals, the form the
        // screen shows.
        assertTrue(balance.matches("\\d+\\.\\d{2}"));
        await(() -> balance.equals(text(money.getWindow().getDecorView(), R.id.money_price)));
    }

    @Test
    public void recordsArePagedAndTheMonthTotalFollowsThePickedMonth() throws Exception {
        MoneyActivity money = openMoneyBox();
        click(money, R.id.title_right);
        final RecordActivity record = Robolectric.buildActivity(RecordActivity.class, awaitStarted(money)).setup().get();
        final ListView list = record.findViewById(R.id.record_lv);
        // A full first page is ten rows, the same size post asks for.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);

        // Scrolled to the end, a drag upwards loads the next page.
        list.setSelection(9);
        idle();
        drag(record.findViewById(R.id.record_refreshLayout));
        await(() -> list.getAdapter().getCount() > 10);

        click(record, R.id.title_img_right);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // The two wheels are found in tree order, year first and month second, as the values set
        // below assume.
        collect(picker.getWindow().getDecorView(), wheels);
        assertEquals(2, wheels.size());
        wheels.get(0).setValue(2026);
        wheels.get(1).setValue(9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Month 9 is shown zero-padded in the title, and the total then follows the picked month.
        assertEquals("2026年09月", text(record.getWindow().getDecorView(), R.id.title_tv));
        await(() -> "414.00".equals(text(record.getWindow().getDecorView(), R.id.record_price)));
    }

    /** A refused page (a token the server does not know) is asked for again; an empty first page still takes a pull. */
    @Test
    public void aRefusedRecordsPageIsAskedForAgainAndAnEmptyFirstPageIsAList() throws Exception {
        SharedPreferences sp = CommBill.getSharedPreferences(RuntimeEnvironment.getApplication());
        String token = sp.getString("TOKEN", null);
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        final ListView list = record.findViewById(R.id.record_lv);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        list.setSelection(9);
        idle();
        // Only the page-two request made by this drag carries a token the stub does not know; the
        // real one is put back at once.
        sp.edit().putString("TOKEN", "expired").commit();
        drag(record.findViewById(R.id.record_refreshLayout));
        sp.edit().putString("TOKEN", token).commit();
        // Each poll drags again, since a refused page is only asked for again on a later pull.
        await(() -> {
            drag(record.findViewById(R.id.record_refreshLayout));
            return list.getAdapter().getCount() > 10;
        });
        // Row 10 must be the first entry of page two as the stub serves it, so the retry asked for
        // page two again rather than moving on to page three.
        String second = JSON.parseArray(post("getartfinance", "index=2&size=10")).getJSONObject(0).getString("createtime");
        assertEquals(second, text(list.getAdapter().getView(10, null, list), R.id.record_time));

        // A fresh merchant has no records, so the empty text shows; after a drag the test waits
        // until the layout's child reports it cannot scroll up.
        signInNew("13900000401");
        RecordActivity empty = Robolectric.buildActivity(RecordActivity.class).setup().get();
        final ListView none = empty.findViewById(R.id.record_lv);
        await(() -> none.getAdapter() != null && empty.findViewById(R.id.record_tv).getVisibility() == View.VISIBLE);
        final SwipeRefreshLayout layout = empty.findViewById(R.id.record_refreshLayout);
        drag(layout);
        await(() -> !layout.canChildScrollUp());
    }

    @Test
    public void aWithdrawalLowersTheBalanceOnReturnAndShowsInTheRecords() throws Exception {
        MoneyActivity money = openMoneyBox();
        final String before = balance();
        await(() -> before.equals(text(money.getWindow().getDecorView(), R.id.money_price)));
        click(money, R.id.money_tx);
        Intent toPresent = awaitStarted(money);
        // The present screen is handed the balance as shown, as the money extra.
        assertEquals(before, toPresent.getStringExtra("money"));
        PresentActivity present = Robolectric.buildActivity(PresentActivity.class, toPresent).setup().get();

        click(present, R.id.title_right);
        PresentIntroduceActivity introduce = Robolectric.buildActivity(PresentIntroduceActivity.class,
                shadowOf(present).getNextStartedActivity()).setup().get();
        assertEquals("提现说明", text(introduce.getWindow().getDecorView(), R.id.title_tv));
        // The explanation screen's return button just finishes it, leaving the form behind it.
        click(introduce, R.id.title_return);
        assertTrue(introduce.isFinishing());

        setText(present, R.id.present_name, "张三");
        setText(present, R.id.present_zfb, "zhangsan@example.com");
        setText(present, R.id.present_price, "100.50");
        click(present, R.id.present_ok);
        Intent toSuccess = awaitStarted(present);
        // A valid form submits: the success screen starts, the toast shows, and the present screen
        // finishes with RESULT_OK.
        assertEquals("提现申请提交成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(present.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(present).getResultCode());
        PresentSuccessActivity success = Robolectric.buildActivity(PresentSuccessActivity.class, toSuccess).setup().get();
        View page = success.getWindow().getDecorView();
        assertEquals("zhangsan@example.com", text(page, R.id.presentsuccess_zfb));
        assertEquals("100.50", text(page, R.id.presentsuccess_price));
        String time = text(page, R.id.presentsuccess_time);
        // The success screen stamps the time as yyyy-MM-dd HH:mm:ss; the record row below must
        // show the same string.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        click(success, R.id.presentsuccess_btn);
        assertTrue(success.isFinishing());

        // RESULT_OK is delivered to the money box by hand and makes it reload the balance.
        shadowOf(money).receiveResult(toPresent, Activity.RESULT_OK, null);
        // BigDecimal subtraction keeps two decimals: a balance of 500.00 would give 399.50, the
        // screen's own form.
        final String after = new BigDecimal(before).subtract(new BigDecimal("100.50")).toPlainString();
        await(() -> after.equals(text(money.getWindow().getDecorView(), R.id.money_price)));

        click(money, R.id.title_right);
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, awaitStarted(money)).setup().get();
        final ListView list = record.findViewById(R.id.record_lv);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        // The newest record comes first and shows the withdrawal as a negative amount.
        assertEquals("-100.50", text(row, R.id.record_amount));
        assertEquals(time, text(row, R.id.record_time));
    }

    @Test
    public void withdrawalChecksNameAccountAndAmountAndTheServerRefusesAboveTheBalance() throws Exception {
        MoneyActivity money = openMoneyBox();
        final String balance = balance();
        await(() -> balance.equals(text(money.getWindow().getDecorView(), R.id.money_price)));
        click(money, R.id.money_tx);
        PresentActivity present = Robolectric.buildActivity(PresentActivity.class, awaitStarted(money)).setup().get();

        // Each click stops at the first missing field, in order name, account, amount.
        click(present, R.id.present_ok);
        assertEquals("请输入您的真实姓名！", ShadowToast.getTextOfLatestToast());
        setText(present, R.id.present_name, "张三");
        click(present, R.id.present_ok);
        assertEquals("请输入您的支付宝账号！", ShadowToast.getTextOfLatestToast());
        setText(present, R.id.present_zfb, "zhangsan@example.com");
        click(present, R.id.present_ok);
        assertEquals("请输入提现金额！", ShadowToast.getTextOfLatestToast());
        // A lone decimal point counts as no amount, and zero is refused as not above zero.
        setText(present, R.id.present_price, ".");
        click(present, R.id.present_ok);
        assertEquals("请输入提现金额！", ShadowToast.getTextOfLatestToast());
        setText(present, R.id.present_price, "0");
        click(present, R.id.present_ok);
        assertEquals("提现金额大于0元！", ShadowToast.getTextOfLatestToast());
        // One cent above the balance is refused with the over-total toast.
        setText(present, R.id.present_price, new BigDecimal(balance).add(new BigDecimal("0.01")).toPlainString());
        click(present, R.id.present_ok);
        assertEquals("提现金额不能大于总金额！", ShadowToast.getTextOfLatestToast());
        // Gives any request the click might have started time to land; still no success screen
        // opens and the stub's balance is unchanged.
        Thread.sleep(200);
        idle();
        assertNull(shadowOf(present).getNextStartedActivity());
        assertEquals(balance, balance());

        // A withdrawal made elsewhere meanwhile: the form still holds the old balance, and the server refuses it.
        post("cashoutapply", "name=a&zfb=b&amount=1");
        setText(present, R.id.present_price, balance);
        click(present, R.id.present_ok);
        awaitToast("提现金额不能大于总金额！");
        assertNull(shadowOf(present).getNextStartedActivity());
        // Only the direct withdrawal of 1 went through: 500.00 would end at 499.00, scale kept.
        assertEquals(new BigDecimal(balance).subtract(BigDecimal.ONE).toPlainString(), balance());
    }

    private static MoneyActivity openMoneyBox() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        click(home, R.id.main_money);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MoneyActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MoneyActivity.class, next).setup().get();
    }

    /** The demo merchant's balance as the stub tells it now. */
    private static String balance() throws Exception {
        return post("queryassets", "");
    }

    /** POSTs to /app/api/finance/{name} with the signed-in token; returns "data". */
    private static String post(String name, String form) throws Exception {
        // The token the app stored at sign-in, so the stub answers for the merchant the screens
        // show.
        String token = CommBill.getSharedPreferences(RuntimeEnvironment.getApplication()).getString("TOKEN", null);
        HttpURLConnection http = (HttpURLConnection) new URL(stub().baseUrl() + "/app/api/finance/" + name).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            // The token is URL-encoded and the form follows an ampersand; an empty form, as for
            // the balance, leaves it trailing.
            out.write(("token=" + URLEncoder.encode(token, "UTF-8") + "&" + form).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            // Reads the whole body as one Scanner token and returns its data field as a string:
            // the balance for queryassets, a JSON array for getartfinance.
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getString("data");
        }
    }

    /** A finger drag upwards over the view. */
    private static void drag(View view) {
        // All events share one down time; moves come 10 ms apart and the up at 50 ms.
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The finger runs up the middle from 80% to 20% of the height: on a 1000-pixel view, y is
        // 800, 600, 400, then 200.
        float[] ys = {view.getHeight() * 0.8f, view.getHeight() * 0.6f, view.getHeight() * 0.4f, view.getHeight() * 0.2f};
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
        idle();
    }

    private static void collect(View view, List<NumberPicker> into) {
        // A NumberPicker is taken whole without looking inside, though it is itself a ViewGroup,
        // so only the wheels themselves are gathered, in tree order.
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
