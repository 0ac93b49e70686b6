/*
 * Base for the counter UI tests. It launches CounterActivity from the launcher intent under
 * Robolectric, with the HostSurfaceView shadow and a fixed 360 by 640 dp xxhdpi screen. Its
 * helpers touch, tap and drag at coordinates read from the activity's own layout fields. Each
 * helper idles the paused main looper afterwards, so work the app posts has run before the test
 * asserts. stop runs after every test and also inside restart, so each activity is torn down.
 */
package com.ralvalor.counter;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app from the launcher intent on the host surface and drives it with touches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostSurfaceView.class, qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class AppHost {
    protected ActivityController<CounterActivity> controller;
    protected CounterActivity activity;

    protected CounterActivity start() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        controller = Robolectric.buildActivity(CounterActivity.class, launcher).setup();
        activity = controller.get();
        // Polls up to 500 times at 10 ms, about 5 seconds, while the loading screen is up; the
        // test goes on even if it never clears.
        for (int i = 0; i < 500 && activity.loadingScreen; i++) {
            Thread.sleep(10);
        }
        // Advances the looper clock so delayed work queued during start has run.
        idle(100);
        return activity;
    }

    /** Pause (which saves), stop and destroy, then a new start. */
    protected CounterActivity restart() throws InterruptedException {
        stop();
        return start();
    }

    @After
    public void stop() {
        // controller is null when a test never started, and a restart or the test itself may
        // already have destroyed the activity.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    protected static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; tests write here before start so the activity finds the values
        // at launch.
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected void touch(int action, float x, float y) {
        // Calls the activity's touch handler directly, bypassing view dispatch, with a raw event
        // whose down and event times are 0.
        activity.onTouch(activity.renderView, MotionEvent.obtain(0, 0, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    protected void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    /** Taps a title-bar button that starts at x. */
    protected void tapTitle(float x) {
        // Aims at the centre of a button assumed to be as wide as the bar is high: x plus half the
        // bar height, and half the bar height down.
        tap(x + activity.titleBarHeight * 0.5F, activity.titleBarHeight * 0.5F);
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip is null when nothing was copied, so the test then fails with an exception
        // here.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
