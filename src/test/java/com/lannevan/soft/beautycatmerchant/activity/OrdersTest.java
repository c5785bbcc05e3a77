/*
 * Covers the order list from home against the server stub: the not-used and history tabs,
 * load-more paging by drag, the retry after a refused page, the empty state, a cancelled order's
 * detail, and the OrderStatus helpers that map status codes to text, colours, images and sections.
 * Each test signs in the demo merchant, and rows are read by asking the adapter for fresh views
 * rather than from the screen.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import static com.lannevan.soft.beautycatmerchant.StubTesting.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycatmerchant.ConstantValues.OrderStatus;
import com.lannevan.soft.beautycatmerchant.MainActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.bill.CommBill;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Orders from home's 订单 entry: the two tabs, paging, the detail, against the server stub. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void setUp() {
        signInDemo();
    }

    private static OrderListActivity openOrders() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        click(home, R.id.main_orders);
        // Builds the list screen from the intent home's orders entry started.
        return Robolectric.buildActivity(OrderListActivity.class, awaitStarted(home)).setup().get();
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.order_lv);
    }

    private static void awaitRows(final Activity activity, final int rows) {
        // Waits for an exact count, so too many rows keep it waiting just like too few.
        await(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getCount() == rows);
    }

    private static View row(Activity activity, int position) {
        ListView lv = list(activity);
        // Builds a fresh row view with nothing to reuse, so rows that are off screen can be read
        // too.
        return lv.getAdapter().getView(position, null, lv);
    }

    /** The user's finger drags the list up past its end. */
    private static void dragUp(Activity activity) {
        View layout = activity.findViewById(R.id.order_refreshLayout);
        long t = SystemClock.uptimeMillis();
        // Down at y 350, then 217 moves in 20-pixel steps from 330 to -3990, all with one time
        // stamp, then up at -4000: a drag far past the list's end.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 350, 0));
        for (int y = 330; y >= -4000; y -= 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, -4000, 0));
        idle();
    }

    @Test
    public void bothTabsListTheDemoMerchantsOrders() {
        OrderListActivity orders = openOrders();
        // The not-used tab opens first, with five rows.
        awaitRows(orders, 5);
        View first = row(orders, 0);
        assertEquals("美猫理发·王府井店", text(first, R.id.order_yydp));
        assertEquals("2026-12-16 10:00", text(first, R.id.order_yytime));
        assertEquals("预约项目:洗剪吹", text(first, R.id.order_yyfu));
        assertEquals("张女士", text(first, R.id.order_yyname));

        click(orders, R.id.order_history_rl);
        awaitRows(orders, 10);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.order_history_indicater).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.order_notused_indicater).getVisibility());
        // In the history tab row 5's time slot holds the completed status text instead of a time.
        assertEquals("已完成", text(row(orders, 5), R.id.order_yytime));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsOver() {
        OrderListActivity orders = openOrders();
        awaitRows(orders, 5);
        click(orders, R.id.order_history_rl);
        awaitRows(orders, 10);
        dragUp(orders);
        // Load-more appends four rows to the ten; switching back to the not-used tab starts over
        // at five instead of appending.
        awaitRows(orders, 14);
        assertEquals("MM2026000014", text(row(orders, 13), R.id.order_yyorder));
        click(orders, R.id.order_notused_rl);
        awaitRows(orders, 5);
    }

    /** A page the server refuses (a token it does not know) is asked for again by the next pull. */
    @Test
    public void aRefusedPageIsAskedForAgainByTheNextLoadMore() {
        SharedPreferences sp = CommBill.getSharedPreferences(RuntimeEnvironment.getApplication());
        String token = sp.getString("TOKEN", null);
        // The first page is asked for with an unknown token and refused; with the token back, one
        // drag loads it, so an empty list after a refusal still takes a pull.
        sp.edit().putString("TOKEN", "expired").commit();
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        sp.edit().putString("TOKEN", token).commit();
        dragUp(orders);
        awaitRows(orders, 5);

        click(orders, R.id.order_history_rl);
        awaitRows(orders, 10);
        // Page two is refused the same way; each poll drags again until the retry brings the count
        // to 14.
        sp.edit().putString("TOKEN", "expired").commit();
        dragUp(orders);
        sp.edit().putString("TOKEN", token).commit();
        await(() -> {
            dragUp(orders);
            return list(orders).getAdapter().getCount() == 14;
        });
    }

    @Test
    public void aMerchantWithoutOrdersSeesTheEmptyText() {
        JSONObject shopless = new JSONObject();
        shopless.put("id", 9999);
        // A merchant holding only an id is signed in straight in the stub's store, and its token
        // replaces the stored one.
        String token = stub().store.signIn(shopless);
        CommBill.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("TOKEN", token).commit();
        OrderListActivity orders = openOrders();
        await(() -> orders.findViewById(R.id.order_tv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(orders).getVisibility());
    }

    @Test
    public void cancelledOrderDetailShowsItsCancelSectionAndThePaidAmount() {
        OrderListActivity orders = openOrders();
        awaitRows(orders, 5);
        click(orders, R.id.order_history_rl);
        awaitRows(orders, 10);
        dragUp(orders);
        awaitRows(orders, 14);
        ListView lv = list(orders);
        // Row 12 of the history tab is the cancelled order; the detail is opened with orderid 13
        // from its intent.
        lv.performItemClick(row(orders, 12), 12, 12);
        Intent intent = awaitStarted(orders);
        assertEquals("13", intent.getStringExtra("orderid"));

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        await(() -> text(detail.getWindow().getDecorView(), R.id.dtl_yyorder).length() > 0);
        View root = detail.getWindow().getDecorView();
        assertEquals("已取消", text(root, R.id.dtl_type));
        assertEquals("蒋女士", text(root, R.id.dtl_name));
        assertEquals("烫发", text(root, R.id.dtl_yyxm));
        assertEquals("178.00", text(root, R.id.dtl_payprice));
        // A cancelled order's detail shows its cancel section, with the reason and the reply.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.dtl_ll2).getVisibility());
        assertEquals("行程有变", text(root, R.id.dtl_reason));
        assertEquals("已为您取消订单", text(root, R.id.dtl_huifu));
    }

    @Test
    public void orderStatusRules() {
        assertEquals("已取消", OrderStatus.StatusString(11));
        // A status with no text, such as 8, gives an empty string.
        assertEquals("", OrderStatus.StatusString(8));

        Activity context = Robolectric.setupActivity(Activity.class);
        TextView tv = new TextView(context);
        ImageView iv1 = new ImageView(context);
        ImageView iv2 = new ImageView(context);
        OrderStatus.OrderbtnColor(context, 3, tv, iv1, iv2);
        // Status 3 sets clolrLightWhite4 and the first image's drawable; status 1 sets
        // colorLightGreen4 and the second's.
        assertEquals(context.getColor(R.color.clolrLightWhite4), tv.getCurrentTextColor());
        assertEquals(R.mipmap.yiquxiaoheixian, shadowOf(iv1.getDrawable()).getCreatedFromResId());
        OrderStatus.OrderbtnColor(context, 1, tv, iv1, iv2);
        assertEquals(context.getColor(R.color.colorLightGreen4), tv.getCurrentTextColor());
        assertEquals(R.mipmap.daifuwuhengxian, shadowOf(iv2.getDrawable()).getCreatedFromResId());

        for (int status : new int[]{5, 1}) {
            LinearLayout section = new LinearLayout(context);
            // Each section starts hidden, so status 5 must make it visible while status 1 leaves
            // it hidden.
            section.setVisibility(View.GONE);
            OrderStatus.OrderDetailbtn(status, section);
            assertEquals("status " + status, status == 1 ? View.GONE : View.VISIBLE, section.getVisibility());
        }
    }
}
