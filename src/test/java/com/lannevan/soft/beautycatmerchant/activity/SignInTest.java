/*
 * Drives the sign-in, registration, agreement and password-reset screens with Robolectric against
 * a stub server that setUp sets before each test. Screens are chained by taking the Intent one
 * activity started and building the next activity from it, so the next screen gets exactly the
 * extras the previous one set. Checks that need no server answer are asserted right after the
 * click through ShadowToast. Answers that come back from the server are waited for with await,
 * awaitStarted and awaitToast. Registration and reset read the SMS code back from the stub's
 * store, so they depend on the stub having just issued it.
 */
package com.lannevan.soft.beautycatmerchant.activity;

import static com.lannevan.soft.beautycatmerchant.StubTesting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lannevan.soft.beautycatmerchant.MainActivity;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.bill.CommBill;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import stubserver.StubServer;

/** Sign in, register and reset a password, from the launcher screen, against the server stub. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Tests read issued codes from its store and add users to it directly.
     */
    private StubServer stub;

    @Before
    public void setUp() {
        stub = stub();
    }

    @Test
    public void demoMerchantSignsInAndHomeShowsItsPhoneThenTheNextMerchantsName() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        setText(login, R.id.login_phonenumber, DEMO_PHONE);
        setText(login, R.id.login_password, DEMO_PASSWORD);
        click(login, R.id.login_login);
        // The launcher counts as signed in only once it has started a screen; that intent is
        // reused below so the home screen gets the launcher's extras.
        Intent next = awaitStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After sign-in the preferences must hold a session token under "TOKEN" but nothing under
        // "PWD".
        assertNotNull(CommBill.getSharedPreferences(login).getString("TOKEN", null));
        assertNull(CommBill.getSharedPreferences(login).getString("PWD", null));
        assertTrue(login.isFinishing());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The phone is on screen right after setup, while the shop name arrives later from the
        // server, hence the await on the next line.
        assertEquals(DEMO_PHONE, text(home.getWindow().getDecorView(), R.id.main_phone));
        await(() -> "美猫理发".equals(text(home.getWindow().getDecorView(), R.id.main_name)));

        // Started again without signing out: the next merchant sees its own profile, not the cached one.
        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        setText(again, R.id.login_phonenumber, "13800000002");
        setText(again, R.id.login_password, "654321");
        click(again, R.id.login_login);
        // The intent awaited here comes from the second launcher instance, not the first one.
        MainActivity second = Robolectric.buildActivity(MainActivity.class, awaitStarted(again)).setup().get();
        await(() -> "别家理发".equals(text(second.getWindow().getDecorView(), R.id.main_name)));
    }

    @Test
    public void signInRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Validation order: an empty phone is reported first, with no server call, so the toast
        // can be read at once.
        click(login, R.id.login_login);
        assertEquals("请输入用户名！", ShadowToast.getTextOfLatestToast());
        setText(login, R.id.login_phonenumber, DEMO_PHONE);
        click(login, R.id.login_login);
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        setText(login, R.id.login_password, "wrong-password");
        // Only a filled phone and password reach the server, so this refusal must be awaited.
        click(login, R.id.login_login);
        awaitToast("用户名或密码错误");
        // A refused sign-in starts no screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newUserRegistersWithTheSmsCodeAndLandsOnHome() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.login_regist);
        // The register button starts the registration screen, which is built from that intent.
        Intent toRegist = shadowOf(login).getNextStartedActivity();
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, toRegist).setup().get();

        click(regist, R.id.regist_ok);
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        setText(regist, R.id.regist_phonenumber, "13900000011");
        // A phone alone is not enough; the code is checked before the password (see the check
        // after the code is filled).
        click(regist, R.id.regist_ok);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());

        click(regist, R.id.register_getcode);
        // The success toast must arrive before the code is read from the store, or lastCode may
        // not hold this request's code yet.
        awaitToast("发送成功！");
        setText(regist, R.id.register_verificatio, stub.store.lastCode());
        click(regist, R.id.regist_ok);
        assertEquals("请输入密码！", ShadowToast.getTextOfLatestToast());
        setText(regist, R.id.regist_password, "abc123");
        click(regist, R.id.regist_ok);
        Intent next = awaitStarted(regist);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful registration saves the new phone in the preferences under "PHONE".
        assertEquals("13900000011", CommBill.getSharedPreferences(regist).getString("PHONE", null));
    }

    @Test
    public void registrationRefusesAWrongCode() {
        RegistActivity regist = Robolectric.setupActivity(RegistActivity.class);
        setText(regist, R.id.regist_phonenumber, "13900000012");
        // All three fields are filled, so the empty-field checks pass and the refusal comes back
        // from the server's code check.
        setText(regist, R.id.register_verificatio, "000000x");
        setText(regist, R.id.regist_password, "abc123");
        click(regist, R.id.regist_ok);
        awaitToast("验证码错误");
    }

    @Test
    public void agreementPageComesFromTheServer() throws Exception {
        RegistActivity regist = Robolectric.setupActivity(RegistActivity.class);
        click(regist, R.id.regist_agreement);
        Intent intent = shadowOf(regist).getNextStartedActivity();
        // The agreement link opens the web page screen with the type extra "219", pinned here as
        // is.
        assertEquals("219", intent.getStringExtra("type"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The URL the WebView last loaded is then fetched directly, so the test proves the page
        // really comes from the stub.
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            // The "\\A" delimiter makes the Scanner read the whole stream as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("用户协议"));
        }
    }

    @Test
    public void forgottenPasswordIsResetWithANewCodeAndSignsIn() {
        // The account is put straight into the stub's store so the reset has a user to act on.
        stub.store.addUser("13900000013", "old-pass");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.login_forgetpassword);
        PasswordActivity reset = Robolectric.buildActivity(PasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        setText(reset, R.id.password_phonenumber, "13900000013");
        click(reset, R.id.passworder_getcode);
        awaitToast("发送成功！");
        setText(reset, R.id.passworder_verificatio, stub.store.lastCode());
        setText(reset, R.id.password_password, "12345");
        click(reset, R.id.password_ok);
        // Five characters are refused locally, before the server is asked; "new-pass" has eight
        // and passes.
        assertEquals("密码不能小于6位！", ShadowToast.getTextOfLatestToast());
        setText(reset, R.id.password_password, "new-pass");
        click(reset, R.id.password_ok);
        awaitToast("找回成功！");
        // A successful reset closes its own screen.
        assertTrue(reset.isFinishing());

        // The original launcher is still the same instance, so the new password is tried on it
        // directly.
        setText(login, R.id.login_phonenumber, "13900000013");
        setText(login, R.id.login_password, "new-pass");
        click(login, R.id.login_login);
        assertEquals(MainActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
    }
}
