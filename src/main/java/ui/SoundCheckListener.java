package ui;

import android.view.View;
import android.widget.CompoundButton;

import com.ralvalor.counter.CounterActivity;

/**
 * The sound checkbox of the settings dialog: sets soundOn and lets every other control of the
 * dialog click only while sound is on, as showSettingsDialog does when it opens.
 */
public final class SoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CounterActivity activity;
    public final View[] controls;

    public SoundCheckListener(CounterActivity activity, View sleepBox, View vibrateBox, View option0, View option1,
            View option2, View option3, View option4, View option5, View rb1, View rb2, View rb3) {
        this.activity = activity;
        this.controls = new View[]{sleepBox, vibrateBox, option0, option1, option2, option3, option4, option5, rb1, rb2, rb3};
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.soundOn = isChecked;
        for (View control : controls) {
            control.setSoundEffectsEnabled(isChecked);
        }
    }
}
