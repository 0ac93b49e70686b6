/*
 * Tests that volume-key presses change counts according to volControlMode, which start() reads
 * from the "VolControlMode" preference.
 */
package com.ralvalor.counter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;

public class VolumeKeysTest extends AppHost {
    private void press(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void modeOneCountsUpWithBothKeysAndModeZeroLeavesThem() throws Exception {
        prefs().edit().putInt("VolControlMode", 1).commit();
        start();
        press(KeyEvent.KEYCODE_VOLUME_UP);
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        // In mode 1, up and down each add one to counts[1], so two presses give 2; setting mode 0
        // then makes the next press change nothing.
        assertEquals(2, activity.counts[1]);
        activity.volControlMode = 0;
        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(2, activity.counts[1]);
    }

    @Test
    public void modeTwoCountsUpAndDownNeverBelowZero() throws Exception {
        prefs().edit().putInt("VolControlMode", 2).commit();
        start();
        tapTitle(activity.tab2X);
        press(KeyEvent.KEYCODE_VOLUME_UP);
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        // In mode 2, volume-down counts down but stops at zero: up then down twice leaves
        // counts[0] at 0 rather than -1, and no other slot moves.
        assertArrayEquals(new long[8], activity.counts);
        press(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(1, activity.counts[0]);
    }
}
