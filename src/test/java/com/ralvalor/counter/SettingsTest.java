/*
 * Tests the settings dialog opened from the title button at x 0, together with the sub-dialogs it
 * opens. It covers applying and saving the sound, vibrate, keep-awake and volume-key options, and
 * vibrate being disabled without a vibrator. It also covers resetting all counts, editing names,
 * values, sounds and colours, and copying every count. A sub-dialog is reached by clicking its
 * button in settings and taking the newest dialog.
 */
package com.ralvalor.counter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppHost {
    private AlertDialog openSettings() {
        tapTitle(0.0F);
        return dialog();
    }

    /** Opens a sub-dialog from its button in the settings dialog. */
    private AlertDialog open(int button) {
        // After the click the newest dialog is the sub-dialog, not settings.
        openSettings().findViewById(button).performClick();
        return dialog();
    }

    private static void type(AlertDialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
    }

    @Test
    public void doneAppliesAndSavesTheSettings() throws Exception {
        start();
        AlertDialog settings = openSettings();
        ((CheckBox) settings.findViewById(R.id.check_sound)).setChecked(true);
        ((CheckBox) settings.findViewById(R.id.check_screen_on)).setChecked(true);
        ((CheckBox) settings.findViewById(R.id.check_vibrate)).setChecked(false);
        ((RadioButton) settings.findViewById(R.id.volume_count_up)).setChecked(true);
        assertTrue(settings.findViewById(R.id.reset_all).isSoundEffectsEnabled());
        press(settings, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.soundOn);
        assertFalse(activity.vibrateOn);
        assertEquals(1, activity.volControlMode);
        // Keep-awake must reach the window as FLAG_KEEP_SCREEN_ON and be stored under stayAwake;
        // the volume choice is stored as VolControlMode 1.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(prefs().getBoolean("stayAwake", false));
        assertEquals(1, prefs().getInt("VolControlMode", 0));
    }

    @Test
    public void withoutAVibratorVibrateIsDisabled() throws Exception {
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Set before start so the activity sees no vibrator from launch; SoundOn is not stored in
        // this test, yet sound is expected on.
        shadowOf(vibrator).setHasVibrator(false);
        start();
        assertTrue(activity.soundOn);
        assertFalse(openSettings().findViewById(R.id.check_vibrate).isEnabled());
    }

    @Test
    public void resetAllZeroesEveryCount() throws Exception {
        start();
        // Single mode starts on counter 1, so this counts counter 1; counter 6 is set directly,
        // and both must be cleared.
        tap(activity.plusCenterX[0], activity.plusCenterY[0]);
        activity.counts[6] = 40;
        press(open(R.id.reset_all), DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new long[8], activity.counts);
    }

    @Test
    public void theNameEditorRestoresDefaultsAndSaves() throws Exception {
        start();
        activity.counterNames[3] = "Old";
        AlertDialog names = open(R.id.edit_names);
        assertEquals("Old", ((EditText) names.findViewById(R.id.entry4)).getText().toString());
        // The reset restores every default name first, so Old in entry 4 is gone before entry 2 is
        // typed.
        names.findViewById(R.id.resetButton).performClick();
        type(names, R.id.entry2, "Bananas");
        press(names, DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{"Counter 1", "Bananas", "Counter 3", "Counter 4", "Counter 5", "Counter 6",
                "Counter 7", "Counter 8"}, activity.counterNames);
    }

    @Test
    public void theValueEditorStoresGoodFieldsAndNamesTheBadOnes() throws Exception {
        start();
        activity.counts[1] = 5;
        AlertDialog values = open(R.id.edit_values);
        // Entries 1 to 5 map to counts 0 to 4: 12 is stored, abc and -4 keep the old 5 and 0, and
        // 9000001 is rejected as too high while 9000000 is accepted; entries 6 to 8 are untouched.
        type(values, R.id.entry1, "12");
        type(values, R.id.entry2, "abc");
        type(values, R.id.entry3, "-4");
        type(values, R.id.entry4, "9000001");
        type(values, R.id.entry5, "9000000");
        press(values, DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new long[]{12, 5, 0, 0, 9000000, 0, 0, 0}, activity.counts);
        // Each bad field gets its own toast, naming the counter by its 1-based name.
        assertTrue(ShadowToast.showedToast("Could not covert Counter 2 value to a number! (too high?)"));
        assertTrue(ShadowToast.showedToast("Counter 3 value can not be negative!"));
        assertTrue(ShadowToast.showedToast("Counter 4 value too high!"));
    }

    @Test
    public void choosingASoundPreviewsAndStoresIt() throws Exception {
        start();
        AlertDialog sounds = open(R.id.sounds);
        ((RadioButton) sounds.findViewById(R.id.button23)).setChecked(true);
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.tone2));
        press(sounds, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, activity.counterSoundIndex[1]);
    }

    @Test
    public void aSwatchColoursTheChosenCounterAndResetRestoresTheDefaults() throws Exception {
        start();
        AlertDialog colours = open(R.id.colours);
        ((RadioButton) colours.findViewById(R.id.button30)).setChecked(true);
        // With button30 checked, the swatch colours counter 3 at once, before the dialog is
        // confirmed.
        colours.findViewById(R.id.palette5).performClick();
        assertEquals(5, activity.counterColors[3]);
        colours.findViewById(R.id.resetButton).performClick();
        // The default colour codes per counter, which the reset restores.
        assertArrayEquals(new int[]{0, 3, 4, 5, 6, 9, 8, 7}, activity.counterColors);
        press(colours, DialogInterface.BUTTON_POSITIVE);
        assertFalse(colours.isShowing());
    }

    @Test
    public void everySwatchStoresItsOwnColourCode() throws Exception {
        start();
        AlertDialog colours = open(R.id.colours);
        for (int k = 0; k < 20; k++) {
            // Swatch ids are looked up by name in R.id, so a missing palette id throws and fails
            // the test; with no counter chosen, every swatch colours counter 0.
            colours.findViewById(R.id.class.getField("palette" + k).getInt(null)).performClick();
            assertEquals(k, activity.counterColors[0]);
        }
    }

    @Test
    public void copyAllPutsEveryCounterOnTheClipboard() throws Exception {
        start();
        activity.counts[7] = 3;
        // Opening copy_all copies straight away; each line is name, colon, tab and count, joined
        // by newlines with none at the end.
        open(R.id.copy_all);
        assertEquals("Counter 1:\t0\nCounter 2:\t0\nCounter 3:\t0\nCounter 4:\t0\nCounter 5:\t0\nCounter 6:\t0\n"
                + "Counter 7:\t0\nCounter 8:\t3", clipboard());
    }
}
