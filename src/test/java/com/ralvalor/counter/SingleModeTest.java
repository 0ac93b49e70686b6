/*
 * Tests single mode, the start mode, which shows counter 1 (named Counter 2) with plus, minus and
 * reset buttons at index 0 of the position arrays. It covers sound and vibration feedback and the
 * refusal to go below zero. It also covers choosing the counter on the selector strip, renaming,
 * and copying the count by holding it for a second. idle advances the main looper clock to make
 * the hold fire or not.
 */
package com.ralvalor.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SingleModeTest extends AppHost {
    private void tapPlus() {
        tap(activity.plusCenterX[0], activity.plusCenterY[0]);
    }

    private void tapMinus() {
        tap(activity.minusCenterX[0], activity.minusCenterY[0]);
    }

    private void tapReset() {
        tap(activity.resetCenterX[0], activity.resetCenterY[0]);
    }

    @Test
    public void plusMinusAndConfirmedResetChangeTheShownCount() throws Exception {
        prefs().edit().putBoolean("SoundOn", true).commit();
        start();
        tapPlus();
        tapPlus();
        assertEquals(2, activity.counts[1]);
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.tap));
        // 50 ms is the duration of the last vibration the shadow recorded after a plus.
        assertEquals(50, shadowOf(activity.vibrator).getMilliseconds());
        tapMinus();
        assertEquals(1, activity.counts[1]);
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.decrement));
        tapReset();
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, activity.counts[1]);
    }

    @Test
    public void atZeroMinusIsDeniedAndResetAsksNothing() throws Exception {
        prefs().edit().putBoolean("SoundOn", true).commit();
        start();
        // At zero, minus leaves the count and plays denied; reset then asks nothing, since there
        // is nothing to clear.
        tapMinus();
        assertEquals(0, activity.counts[1]);
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.denied));
        tapReset();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theStripPicksTheCounterByTapOrSlide() throws Exception {
        start();
        float y = activity.selectorY + activity.selectorHeight * 0.5F;
        // The strip is divided into eight equal slots; 5.5 slots from its left edge is the centre
        // of slot 5.
        float slot = activity.selectorWidth / 8.0F;
        tap(activity.selectorX + slot * 5.5F, y);
        assertEquals(5, activity.currentCounter);
        // A slide selects the slot where it ends, here slot 2, not the one where it began.
        drag(activity.selectorX + slot * 5.5F, y, activity.selectorX + slot * 2.5F, y);
        assertEquals(2, activity.currentCounter);
        tapPlus();
        assertEquals(1, activity.counts[2]);
    }

    @Test
    public void tappingTheNameRenamesTheShownCounter() throws Exception {
        start();
        tap(activity.panelX[0] + activity.panelWidth[0] * 0.5F, activity.nameY[0] + activity.nameHeightSingle * 0.5F);
        EditText text = dialog().findViewById(R.id.rename_text);
        assertEquals("Counter 2", text.getText().toString());
        text.setText("Apples");
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Apples", activity.counterNames[1]);
    }

    @Test
    public void holdingTheCountOneSecondCopiesIt() throws Exception {
        start();
        tapPlus();
        // Aims at the middle of the rightmost digit: half a digit spacing left of the count's
        // right edge and half a digit height below its top.
        float x = activity.countRightX[0] - activity.digitSpacingSingle * 0.5F;
        float y = activity.countTopY[0] + activity.digitHeightSingle * 0.5F;
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Advances the looper clock past one second with the finger still down, so the hold fires
        // before the lift.
        idle(1100);
        touch(MotionEvent.ACTION_UP, x, y);
        assertEquals("Counter 2: 1", clipboard());
        assertEquals("\"Counter 2: 1\" copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liftingOrMovingAwayBeforeOneSecondCopiesNothing() throws Exception {
        start();
        float x = activity.countRightX[0] - activity.digitSpacingSingle * 0.5F;
        float y = activity.countTopY[0] + activity.digitHeightSingle * 0.5F;
        touch(MotionEvent.ACTION_DOWN, x, y);
        idle(500);
        // Lifting after 500 ms cancels the first hold.
        touch(MotionEvent.ACTION_UP, x, y);
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Moving a tenth of the screen width away while still pressed cancels the second hold, so
        // the 1100 ms wait afterwards fires nothing.
        touch(MotionEvent.ACTION_MOVE, x - activity.screenWidth * 0.1F, y);
        idle(1100);
        assertFalse(activity.holdFlag);
        assertNull(ShadowToast.getLatestToast());
    }
}
