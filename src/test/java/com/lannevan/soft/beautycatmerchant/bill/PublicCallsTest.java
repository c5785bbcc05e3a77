/*
 * Calls bill methods directly on the application context, with the demo merchant signed in by
 * setUp so the shared preferences hold a session token. Each call answers asynchronously through
 * an AcctionEx or Acction callback. Answer records the single result or error and sets a done
 * flag; its await blocks until done before the assertions read the fields. Several tests then
 * check the server side through the stub's store, and one writes a changed shop value back in the
 * store afterwards.
 */
package com.lannevan.soft.beautycatmerchant.bill;

import static com.lannevan.soft.beautycatmerchant.StubTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.soft.beautycatmerchant.beans.IdCodeNameInfo;
import com.lannevan.soft.beautycatmerchant.beans.MyShopBean;
import com.lannevan.soft.beautycatmerchant.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

/** The bills' public calls that no screen makes yet, against the server stub. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    private StubServer stub;
    private Context context;
    private SharedPreferences sp;

    @Before
    public void setUp() {
        stub = stub();
        // Sign-in must happen before the preferences are read, so that "TOKEN" is present for the
        // calls below.
        signInDemo();
        context = RuntimeEnvironment.getApplication();
        // The same preferences object the bills read; one test overwrites its token to get a
        // refusal.
        sp = CommBill.getSharedPreferences(context);
    }

    /** Collects the one answer of a call. */
    private static final class Answer<T> implements AcctionEx<T, String> {
        /**
         * Either callback sets done, so a null result still ends the wait; the field of the other
         * outcome stays null.
         */
        T ok;
        String err;
        boolean done;

        @Override
        public void ok(T rsl) {
            ok = rsl;
            done = true;
        }

        @Override
        public void err(String msg) {
            err = msg;
            done = true;
        }

        /** The same, for the calls that answer through Acction. */
        Acction<String> plain() {
            // The cast is unchecked; the tests only call this on an Answer<String>, whose ok then
            // holds the string.
            final Answer<String> self = (Answer<String>) this;
            return new Acction<String>() {
                @Override
                public void ok(String rsl) {
                    self.ok(rsl);
                }

                @Override
                public void err(String msg) {
                    self.err(msg);
                }
            };
        }

        Answer<T> await() {
            // Called fully qualified because this class's own no-argument await would shadow the
            // static import under the simple name.
            com.lannevan.soft.beautycatmerchant.StubTesting.await(() -> done);
            return this;
        }
    }

    @Test
    public void smsSendIssuesACodeForThePlainPhone() {
        // Read before the call so that a newly issued code can be told apart from an older one.
        String before = stub.store.lastCode();
        Answer<String> sent = new Answer<>();
        new CommBill().smsSend(context, "13800000001", "1", sent.plain());
        sent.await();
        assertEquals("发送成功！", sent.ok);
        assertNotNull(stub.store.lastCode());
        assertFalse(stub.store.lastCode().equals(before));

        Answer<String> refused = new Answer<>();
        // An empty phone is refused through err with no code issued, and err carries the message
        // text.
        new CommBill().smsSend(context, "", "1", refused.plain());
        assertEquals("请输入手机号", refused.await().err);
    }

    @Test
    public void placeListsGoDownByCode() {
        Answer<List<IdCodeNameInfo>> provinces = new Answer<>();
        new CommBill().getprovice(context, provinces);
        IdCodeNameInfo guangdong = null;
        // Keeps the last province with the matching name; if none matches, guangdong stays null
        // and the getCode call below fails the test.
        for (IdCodeNameInfo province : provinces.await().ok) {
            if ("广东省".equals(province.getName())) {
                guangdong = province;
            }
        }
        Answer<List<IdCodeNameInfo>> cities = new Answer<>();
        new CommBill().getcity(context, guangdong.getCode(), cities);
        assertEquals("深圳市", cities.await().ok.get(1).getName());
        Answer<List<IdCodeNameInfo>> areas = new Answer<>();
        // Reuses cities.ok, which the assertion above has already awaited, and takes the city at
        // index 1 as the parent.
        new CommBill().getarea(context, cities.ok.get(1).getCode(), areas);
        assertEquals("南山区", areas.await().ok.get(2).getName());

        Answer<List<IdCodeNameInfo>> unknown = new Answer<>();
        // An area code the stub does not know comes back as an error, not as an empty list.
        new CommBill().getarea(context, "999999", unknown);
        assertEquals("没有这个城市", unknown.await().err);
    }

    @Test
    public void homeBeatsTheSessionAndABadTokenIsRefused() {
        final String token = sp.getString("TOKEN", null);
        // Setting up the home screen makes it beat the session; the test waits until the stub has
        // recorded a beat for this token.
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> stub.store.beats.containsKey(token));
        Answer<String> beat = new Answer<>();
        new UserInfoBill().delayheartbeat(context, sp, beat);
        assertEquals("0", beat.await().ok);

        // commit writes synchronously, so the next call already reads the bad token.
        sp.edit().putString("TOKEN", "not-a-session").commit();
        Answer<String> refused = new Answer<>();
        new UserInfoBill().delayheartbeat(context, sp, refused);
        assertEquals("登录已失效", refused.await().err);
    }

    @Test
    public void shopCommissionIsStoredOnTheShop() {
        Answer<JSONObject> saved = new Answer<>();
        // Shop "102" gets 8 as shopprofit and 2 as userprofit, as the checks below read them back
        // from the bill and from the store.
        new CommBill().setShopCommission(context, sp, "102", "8", "2", saved);
        assertEquals("保存成功", saved.await().ok.getString("data"));
        Answer<MyShopBean> shops = new Answer<>();
        new ShopInfoBill().getshopByUser(context, shops);
        for (MyShopBean.DataBean shop : shops.await().ok.getData()) {
            if ("102".equals(shop.getId())) {
                assertEquals(8, shop.getShopprofit());
            }
        }
        assertEquals(2, stub.store.shopOf(stub.store.userByMobile(DEMO_PHONE), "102").getIntValue("userprofit"));
        // Writes shopprofit back to 0 directly in the stub's store; userprofit is left at 2.
        stub.store.shopOf(stub.store.userByMobile(DEMO_PHONE), "102").put("shopprofit", 0);

        Answer<JSONObject> refused = new Answer<>();
        // Shop "201" is refused with the shop-missing error.
        new CommBill().setShopCommission(context, sp, "201", "8", "2", refused);
        assertEquals("店铺不存在", refused.await().err);
    }

    @Test
    public void aDeletedBarberLeavesTheShopsList() {
        Answer<String> list = new Answer<>();
        new ShopInfoBill().getArtificer(context, "101", list);
        // Shop 101 starts with two barbers in the stub.
        assertEquals(2, JSON.parseObject(list.await().ok).getJSONArray("data").size());

        Answer<String> deleted = new Answer<>();
        // Barber id "2" is deleted from shop 101; the answer's JSON code must be 200.
        new ShopInfoBill().delArtificer(context, "101", "2", deleted);
        assertEquals(200, JSON.parseObject(deleted.await().ok).getIntValue("code"));

        Answer<String> after = new Answer<>();
        new ShopInfoBill().getArtificer(context, "101", after);
        // The remaining array is serialized so that names can be searched as text: one barber is
        // left, the other is gone.
        String names = JSON.parseObject(after.await().ok).getJSONArray("data").toJSONString();
        assertTrue(names.contains("李师傅"));
        assertFalse(names.contains("王师傅"));

        Answer<String> other = new Answer<>();
        new ShopInfoBill().getArtificer(context, "201", other);
        assertEquals("没有这个店铺", other.await().err);
    }
}
