/*
 * Starts the app's launcher activity under Robolectric against the server stub and prints the
 * visible texts of its screen. The test first probes the stub's port and starts the stub only when
 * nothing answers there. It then asks the package manager for the launch intent, builds that
 * activity class through a full create/start/resume, and walks the decor view tree depth-first. It
 * prints each visible TextView's text, or its hint in brackets when the text is empty.
 */
package com.lannevan.soft.beautycatmerchant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;

import stubserver.StubServer;

/**
 * The README's start command (not part of the test run): starts the launcher activity that the
 * manifest names, under Robolectric, against the server stub, and prints the texts its screen shows.
 * mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        // A successful connect means a stub, possibly one from another process, already listens on
        // the port. Connection refusal lands in the catch instead.
        try (Socket ignored = new Socket("127.0.0.1", StubServer.PORT)) {
            System.out.println("server stub already running on port " + StubServer.PORT);
        } catch (java.io.IOException notRunning) {
            StubServer.start();
            System.out.println("server stub started on port " + StubServer.PORT);
        }
        // The launch intent resolves the manifest's launcher activity, so this code never names
        // the class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create, start, postCreate, resume and visible, so the printed tree is the
        // one a user would first see.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE (INVISIBLE or GONE) is skipped together with all its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint. A view with neither text nor hint prints nothing.
            if (text.getText().length() > 0) {
                System.out.println(text.getText());
            } else if (text.getHint() != null) {
                System.out.println("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
