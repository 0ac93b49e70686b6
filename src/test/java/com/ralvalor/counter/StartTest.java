/*
 * Robolectric tests of CounterActivity start-up and saved state, driven through the inherited
 * prefs, start, restart, tap and tapTitle helpers and checked on the activity's fields. They cover
 * leaving the loading screen, a surface released mid-load, a second launcher instance, and
 * settings restored after restart().
 */
package com.ralvalor.counter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppHost {
    @Test
    public void theLoadingScreenGivesWayToTheSavedMode() throws Exception {
        // commit() writes synchronously, so the mode is already in preferences when start() reads
        // it.
        prefs().edit().putInt("CounterMode", 1).commit();
        start();
        assertFalse(activity.loadingScreen);
        assertTrue(activity.layoutReady);
        assertEquals(62, activity.bitmapCount);
        assertEquals(1, activity.counterMode);
        assertNotNull(activity.canvas);
    }

    @Test
    public void aSurfaceReleasedDuringLoadingDropsThatFrameOnly() throws Exception {
        HostSurfaceView.releaseOnce = true;
        start();
        // The flag coming back false shows that start() reached the one-time release, so the
        // checks below test recovery from it rather than an ordinary load.
        assertFalse(HostSurfaceView.releaseOnce);
        assertFalse(activity.loadingScreen);
        assertTrue(activity.renderView.gameThread.isAlive());
    }

    @Test
    public void aSecondLauncherInstanceFinishes() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<CounterActivity> second = Robolectric.buildActivity(CounterActivity.class, launcher);
        // The case under test is a launcher intent on an activity that is not the task root;
        // create() alone must leave it finishing.
        shadowOf(second.get()).setIsTaskRoot(false);
        second.create();
        assertTrue(second.get().isFinishing());
    }

    @Test
    public void pausingSavesWhatANewStartRestores() throws Exception {
        start();
        // Tapping the first plus button is expected to raise counts[1] to 1, and the third title
        // tab then selects mode 2; both must come back after restart().
        tap(activity.plusCenterX[0], activity.plusCenterY[0]);
        tapTitle(activity.tab3X);
        restart();
        assertEquals(2, activity.counterMode);
        assertEquals(1, activity.counts[1]);
    }

    @Test
    public void everySavedSettingSurvivesARestart() throws Exception {
        start();
        // Each field is set away from its default so a value that failed to restore would show:
        // the loop gives counts 100..107, listOrder 7..0, sound indices 4,3,2,1,0,4,3,2 and colors
        // 19..12.
        activity.currentCounter = 7;
        activity.currentCounter1 = 4;
        activity.currentCounter2 = 5;
        activity.currentCounter3 = 6;
        activity.currentCounter4 = 7;
        activity.soundOn = true;
        activity.vibrateOn = false;
        activity.stayAwake = true;
        activity.volControlMode = 2;
        for (int i = 0; i < 8; i++) {
            activity.counts[i] = 100 + i;
            activity.listOrder[i] = 7 - i;
            activity.counterSoundIndex[i] = 4 - i % 5;
            activity.counterColors[i] = 19 - i;
            activity.counterNames[i] = "Name " + i;
        }
        // The old activity is kept so its arrays can be compared with those read after restart().
        CounterActivity before = activity;
        restart();
        assertEquals(7, activity.currentCounter);
        assertArrayEquals(new int[]{4, 5, 6, 7}, new int[]{activity.currentCounter1, activity.currentCounter2,
                activity.currentCounter3, activity.currentCounter4});
        assertTrue(activity.soundOn);
        assertFalse(activity.vibrateOn);
        assertTrue(activity.stayAwake);
        assertEquals(2, activity.volControlMode);
        assertArrayEquals(before.counts, activity.counts);
        assertArrayEquals(before.listOrder, activity.listOrder);
        assertArrayEquals(before.counterSoundIndex, activity.counterSoundIndex);
        assertArrayEquals(before.counterColors, activity.counterColors);
        assertArrayEquals(before.counterNames, activity.counterNames);
    }
}
