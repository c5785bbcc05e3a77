/*
 * Steps shared by the screen tests: starting the server stub, clicking and typing into views, and
 * driving Robolectric's paused main looper until asynchronous answers have been handled. Signing
 * in goes through the app's own UserInfoBill.login with the app's shared preferences, so the
 * stored token lands where the screens read it. Every wait goes through await, which keeps running
 * main-looper tasks between checks, because a callback posted to the main looper never runs unless
 * the test idles it.
 */
package com.lannevan.soft.beautycatmerchant;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lannevan.soft.beautycatmerchant.bill.CommBill;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Shared steps of the screen tests: the server stub, clicks, waiting for answers. */
public final class StubTesting {

    /**
     * signInNew gives every new merchant this same password, and tests later compare a stored
     * password against it.
     */
    public static final String DEMO_PHONE = "13800000001";
    public static final String DEMO_PASSWORD = "123456";

    private StubTesting() {
    }

    public static StubServer stub() {
        try {
            return StubServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks and lets ButterKnife re-enable clicks. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without idling, tasks that the click posted to the paused main looper would not run
        // before the next assertion.
        idle();
    }

    public static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void idle() {
        // Runs every task that is currently due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (xUtils answers there from its own threads). */
    public static void await(Callable<Boolean> condition) {
        // The deadline is 10 seconds, checked about every 20 ms. A condition that becomes true on
        // the third pass returns after roughly 40 ms of sleeping.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                // A null result counts as false, so the loop keeps waiting.
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition or from the sleep becomes an AssertionError. An
            // AssertionError thrown inside the condition is not an Exception, so it passes through
            // unchanged.
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    /** Waits for a toast with this text. */
    public static void awaitToast(final String text) {
        // Only the latest toast is compared, so a matching toast followed by a different one never
        // satisfies the wait.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent awaitStarted(final Activity activity) {
        // peek leaves the intent queued while polling. get then takes it off the queue, so a later
        // call sees the next started activity.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs the demo merchant in the way LoginActivity does, so screens find the token. */
    public static void signInDemo() {
        stub();
        signIn(DEMO_PHONE);
    }

    /** Adds a merchant (the demo password) and signs it in. */
    public static void signInNew(String phone) {
        stub().store.addUser(phone, DEMO_PASSWORD);
        signIn(phone);
    }

    private static void signIn(String phone) {
        // A one-element array because the anonymous callback and the lambda can only capture
        // effectively final locals, yet both must see the flag change.
        final boolean[] done = {false};
        new com.lannevan.soft.beautycatmerchant.bill.UserInfoBill().login(
                CommBill.getSharedPreferences(RuntimeEnvironment.getApplication()),
                RuntimeEnvironment.getApplication(), phone, DEMO_PASSWORD,
                new com.lannevan.soft.beautycatmerchant.bill.Acction<String>() {
                    @Override
                    public void ok(String rsl) {
                        done[0] = true;
                    }

                    @Override
                    public void err(String err) {
                        // If this runs inside idle() during await, the AssertionError is not
                        // caught by await's catch (Exception) and fails the test at once.
                        fail(err);
                    }
                });
        await(() -> done[0]);
    }
}
