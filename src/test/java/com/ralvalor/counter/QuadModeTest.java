/*
 * Tests quad mode, entered from the second title tab. Panels use indexes 1 to 4 of the position
 * arrays, and in these tests panel p starts on counter p-1. Each panel counts its own counter
 * through its plus, minus and reset buttons. A slot dragged from the selector strip assigns that
 * counter to a panel.
 */
package com.ralvalor.counter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;

public class QuadModeTest extends AppHost {
    private void tapPlus(int panel) {
        tap(activity.plusCenterX[panel], activity.plusCenterY[panel]);
    }

    private void dragSlotOnto(int counter, int panel) {
        // The strip is split into eight equal slots across the screen width; the drag starts at
        // the slot's centre and drops at the panel's centre.
        float slot = activity.screenWidth / 8.0F;
        drag(slot * (counter + 0.5F), activity.selectorY + activity.selectorHeight * 0.5F,
                activity.panelX[panel] + activity.panelWidth[panel] * 0.5F, activity.panelY[panel] + activity.panelHeight[panel] * 0.5F);
    }

    @Test
    public void theModeButtonsSwitchModes() throws Exception {
        start();
        tapTitle(activity.tab2X);
        assertEquals(1, activity.counterMode);
        tapTitle(activity.tab3X);
        assertEquals(2, activity.counterMode);
        tapTitle(activity.tab1X);
        assertEquals(0, activity.counterMode);
    }

    @Test
    public void eachPanelCountsItsOwnCounterAndTakesADraggedSlot() throws Exception {
        start();
        tapTitle(activity.tab2X);
        tapPlus(2);
        tapPlus(3);
        tapPlus(3);
        tap(activity.minusCenterX[3], activity.minusCenterY[3]);
        // Panel 2 counted counter 1 once; panel 3 took counter 2 to 2 and back to 1.
        assertArrayEquals(new long[]{0, 1, 1, 0, 0, 0, 0, 0}, activity.counts);
        tap(activity.resetCenterX[3], activity.resetCenterY[3]);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, activity.counts[2]);
        // Dropping slot 6 onto panel 4 makes that panel show counter 6.
        dragSlotOnto(6, 4);
        assertEquals(6, activity.currentCounter4);
        tapPlus(4);
        assertEquals(1, activity.counts[6]);
    }

    @Test
    public void aPanelRepeatingACounterAboveIsInactive() throws Exception {
        prefs().edit().putBoolean("SoundOn", true).commit();
        start();
        tapTitle(activity.tab2X);
        // Panel 3 now repeats counter 0, already shown by panel 1, so its plus and reset change
        // nothing and play the denied sound, which needs SoundOn stored before start.
        dragSlotOnto(0, 3);
        tapPlus(3);
        tap(activity.resetCenterX[3], activity.resetCenterY[3]);
        assertArrayEquals(new long[8], activity.counts);
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.denied));
        tapPlus(1);
        assertEquals(1, activity.counts[0]);
    }

    @Test
    public void renamingAPanelRenamesItsCounter() throws Exception {
        start();
        tapTitle(activity.tab2X);
        tap(activity.panelX[3] + activity.panelWidth[3] * 0.5F, activity.nameY[3] + activity.nameHeightQuad * 0.5F);
        EditText text = dialog().findViewById(R.id.rename_text);
        // Panel 3 starts on counter 2, whose 1-based default name is Counter 3.
        assertEquals("Counter 3", text.getText().toString());
        text.setText("Pears");
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Pears", activity.counterNames[2]);
    }
}
