/*
 * Confirm handler for an options dialog. It copies three checkbox states and one of three radio
 * choices into CounterActivity, then persists them through savePreferences.
 */
package app.counter;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.ralvalor.counter.CounterActivity;

public final class CounterOptionsListener implements DialogInterface.OnClickListener {
    public final CounterActivity activity;
    public final CheckBox firstOption;
    public final CheckBox secondOption;
    public final CheckBox thirdOption;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;

    public CounterOptionsListener(CounterActivity host, CheckBox option1, CheckBox option2, CheckBox option3, RadioButton rb1, RadioButton rb2, RadioButton rb3) {
        this.activity = host;
        this.firstOption = option1;
        this.secondOption = option2;
        this.thirdOption = option3;
        this.radioOne = rb1;
        this.radioTwo = rb2;
        this.radioThree = rb3;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.soundOn = firstOption.isChecked();
        activity.vibrateOn = secondOption.isChecked();
        activity.stayAwake = thirdOption.isChecked();

        // Checked in order 0, 1, 2, so if several radios were checked the last one wins; with none
        // checked, volControlMode keeps its earlier value.
        if (radioOne.isChecked()) activity.volControlMode = 0;
        if (radioTwo.isChecked()) activity.volControlMode = 1;
        if (radioThree.isChecked()) activity.volControlMode = 2;

        // Runs after every field is assigned, so the saved preferences include this click's
        // values.
        activity.savePreferences();
    }
}
