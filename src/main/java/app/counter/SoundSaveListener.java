/*
 * Stores each counter's sound choice from a dialog of forty radio buttons, arranged as eight
 * groups of five. The constructor only captures the buttons and the owner. Nothing is read until
 * onClick, so the checked states at click time are what get saved. onClick first gives optional
 * haptic feedback from the activity's vibration settings. It then walks the eight groups in
 * counter order and writes each group's checked slot into the activity's counterSoundIndex. The
 * activity is reached through owner on every click, so the listener holds no copy of any setting.
 */
package app.counter;

import android.content.DialogInterface;
import android.widget.RadioButton;

/**
 * Dialog click handler that stores which of five sounds is chosen for each of eight counters. The
 * checked button in group n writes 0 to 4 into counterSoundIndex[n], so that array needs at least
 * eight entries or index 7 throws.
 */
public final class SoundSaveListener implements DialogInterface.OnClickListener {

    /**
     * Naming rule for all forty fields: the group number is the counterSoundIndex slot that gets
     * written, and the choice number is the value stored there. So group0Choice0 writes 0 into
     * counterSoundIndex[0].
     */
    public final RadioButton group0Choice0;
    public final RadioButton group0Choice1;
    public final RadioButton group0Choice2;
    public final RadioButton group0Choice3;
    public final RadioButton group0Choice4;
    public final RadioButton group1Choice0;
    public final RadioButton group1Choice1;
    public final RadioButton group1Choice2;
    public final RadioButton group1Choice3;
    public final RadioButton group1Choice4;
    public final RadioButton group2Choice0;
    public final RadioButton group2Choice1;
    public final RadioButton group2Choice2;
    public final RadioButton group2Choice3;
    public final RadioButton group2Choice4;
    public final RadioButton group3Choice0;
    public final RadioButton group3Choice1;
    public final RadioButton group3Choice2;
    public final RadioButton group3Choice3;
    public final RadioButton group3Choice4;
    public final RadioButton group4Choice0;
    public final RadioButton group4Choice1;
    public final RadioButton group4Choice2;
    public final RadioButton group4Choice3;
    public final RadioButton group4Choice4;
    public final RadioButton group5Choice0;
    public final RadioButton group5Choice1;
    public final RadioButton group5Choice2;
    public final RadioButton group5Choice3;
    public final RadioButton group5Choice4;
    public final RadioButton group6Choice0;
    public final RadioButton group6Choice1;
    public final RadioButton group6Choice2;
    public final RadioButton group6Choice3;
    public final RadioButton group6Choice4;
    public final RadioButton group7Choice0;
    public final RadioButton group7Choice1;
    public final RadioButton group7Choice2;
    public final RadioButton group7Choice3;
    public final RadioButton group7Choice4;
    /**
     * The listener keeps owner rather than the activity itself, and every read or write in onClick
     * goes through owner.activity.
     */
    public final DialogClickListener owner;

    /**
     * Parameter names are 1-based and field names 0-based. For example, in3_2 lands in
     * group3Choice1, and checking it saves 1 for counter 3. Each group's buttons must be passed in
     * sound-slot order.
     */
    public SoundSaveListener(final DialogClickListener owner,
                                //0
                                final RadioButton in0_1,
                                final RadioButton in0_2,
                                final RadioButton in0_3,
                                final RadioButton in0_4,
                                final RadioButton in0_5,
                                //1
                                final RadioButton in1_1,
                                final RadioButton in1_2,
                                final RadioButton in1_3,
                                final RadioButton in1_4,
                                final RadioButton in1_5,
                                //2
                                final RadioButton in2_1,
                                final RadioButton in2_2,
                                final RadioButton in2_3,
                                final RadioButton in2_4,
                                final RadioButton in2_5,
                                //3
                                final RadioButton in3_1,
                                final RadioButton in3_2,
                                final RadioButton in3_3,
                                final RadioButton in3_4,
                                final RadioButton in3_5,
                                //4
                                final RadioButton in4_1,
                                final RadioButton in4_2,
                                final RadioButton in4_3,
                                final RadioButton in4_4,
                                final RadioButton in4_5,
                                //5
                                final RadioButton in5_1,
                                final RadioButton in5_2,
                                final RadioButton in5_3,
                                final RadioButton in5_4,
                                final RadioButton in5_5,
                                //6
                                final RadioButton in6_1,
                                final RadioButton in6_2,
                                final RadioButton in6_3,
                                final RadioButton in6_4,
                                final RadioButton in6_5,
                                //7
                                final RadioButton in7_1,
                                final RadioButton in7_2,
                                final RadioButton in7_3,
                                final RadioButton in7_4,
                                final RadioButton in7_5) {
        // owner is dereferenced on each click, so it must be non-null and have its activity set by
        // the time the dialog button is pressed.
        this.owner = owner;
        //0
        this.group0Choice0 = in0_1;
        // The second parameter of a group goes to Choice1: in0_2 is stored in group0Choice1 and
        // saves the value 1 for counter 0.
        this.group0Choice1 = in0_2;
        this.group0Choice2 = in0_3;
        this.group0Choice3 = in0_4;
        // in0_5, the fifth button, becomes group0Choice4 and saves 4, the largest value this
        // listener writes.
        this.group0Choice4 = in0_5;
        //1
        this.group1Choice0 = in1_1;
        this.group1Choice1 = in1_2;
        this.group1Choice2 = in1_3;
        this.group1Choice3 = in1_4;
        this.group1Choice4 = in1_5;
        //2
        this.group2Choice0 = in2_1;
        this.group2Choice1 = in2_2;
        this.group2Choice2 = in2_3;
        this.group2Choice3 = in2_4;
        this.group2Choice4 = in2_5;
        //3
        this.group3Choice0 = in3_1;
        this.group3Choice1 = in3_2;
        this.group3Choice2 = in3_3;
        this.group3Choice3 = in3_4;
        this.group3Choice4 = in3_5;
        //4
        this.group4Choice0 = in4_1;
        this.group4Choice1 = in4_2;
        this.group4Choice2 = in4_3;
        this.group4Choice3 = in4_4;
        this.group4Choice4 = in4_5;
        //5
        this.group5Choice0 = in5_1;
        this.group5Choice1 = in5_2;
        this.group5Choice2 = in5_3;
        this.group5Choice3 = in5_4;
        this.group5Choice4 = in5_5;
        //6
        this.group6Choice0 = in6_1;
        this.group6Choice1 = in6_2;
        this.group6Choice2 = in6_3;
        this.group6Choice3 = in6_4;
        this.group6Choice4 = in6_5;
        //7
        this.group7Choice0 = in7_1;
        this.group7Choice1 = in7_2;
        this.group7Choice2 = in7_3;
        this.group7Choice3 = in7_4;
        // Buttons are stored exactly as passed, and nothing checks which group each belongs to.
        // Two arguments given in swapped order therefore silently swap the values saved for them.
        this.group7Choice4 = in7_5;
    }

    /**
     * Both parameters are ignored. The outcome depends only on the checked states, so the same
     * save runs on every click, whichever dialog button this listener is attached to.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //save the check buttons
        if (owner.activity.hasVibrator  &&  (owner.activity.vibrateOn)) {
            // Vibrates before saving, only when the device reports a vibrator and vibration is
            // switched on; the duration is vibrateMillis milliseconds.
            owner.activity.vibrator.vibrate(owner.activity.vibrateMillis);
        }


        // These are separate ifs, not else-if. If no button in a group is checked, the counter
        // keeps its previous index; if several were checked, the highest index would win.
        if (group0Choice0.isChecked()) {
            // A checked first button saves 0. The slot is overwritten even if it already held
            // another value: for example, counterSoundIndex[0] at 3 becomes 0.
            owner.activity.counterSoundIndex[0] = 0;
        }
        if (group0Choice1.isChecked()) {
            owner.activity.counterSoundIndex[0] = 1;
        }
        if (group0Choice2.isChecked()) {
            // Worked case: with only group0Choice2 checked, the checks on Choice0 and Choice1
            // fail, this line stores 2, and the checks on Choice3 and Choice4 fail, so
            // counterSoundIndex[0] ends at 2.
            owner.activity.counterSoundIndex[0] = 2;
        }
        if (group0Choice3.isChecked()) {
            owner.activity.counterSoundIndex[0] = 3;
        }
        if (group0Choice4.isChecked()) {
            // Counter 0's block ends here. The next block touches only counterSoundIndex[1], so
            // the blocks are independent, and their order among counters does not change the
            // result.
            owner.activity.counterSoundIndex[0] = 4;
        }

        // Same pattern for counter 1. Adding a sixth sound means a new field, a new parameter and
        // a new check in all eight blocks.
        if (group1Choice0.isChecked()) {
            owner.activity.counterSoundIndex[1] = 0;
        }
        if (group1Choice1.isChecked()) {
            // Counter 1 is read from group1 only; group0 never affects this slot. For example,
            // with group0Choice4 and group1Choice1 both checked, counterSoundIndex[0] becomes 4
            // and counterSoundIndex[1] becomes 1.
            owner.activity.counterSoundIndex[1] = 1;
        }
        if (group1Choice2.isChecked()) {
            owner.activity.counterSoundIndex[1] = 2;
        }
        if (group1Choice3.isChecked()) {
            owner.activity.counterSoundIndex[1] = 3;
        }
        if (group1Choice4.isChecked()) {
            owner.activity.counterSoundIndex[1] = 4;
        }

        if (group2Choice0.isChecked()) {
            owner.activity.counterSoundIndex[2] = 0;
        }
        if (group2Choice1.isChecked()) {
            owner.activity.counterSoundIndex[2] = 1;
        }
        if (group2Choice2.isChecked()) {
            owner.activity.counterSoundIndex[2] = 2;
        }
        if (group2Choice3.isChecked()) {
            owner.activity.counterSoundIndex[2] = 3;
        }
        if (group2Choice4.isChecked()) {
            owner.activity.counterSoundIndex[2] = 4;
        }

        if (group3Choice0.isChecked()) {
            // Each write changes an element of the array the activity holds, not a copy, so the
            // activity sees the new index as soon as onClick returns.
            owner.activity.counterSoundIndex[3] = 0;
        }
        if (group3Choice1.isChecked()) {
            owner.activity.counterSoundIndex[3] = 1;
        }
        if (group3Choice2.isChecked()) {
            owner.activity.counterSoundIndex[3] = 2;
        }
        if (group3Choice3.isChecked()) {
            owner.activity.counterSoundIndex[3] = 3;
        }
        if (group3Choice4.isChecked()) {
            owner.activity.counterSoundIndex[3] = 4;
        }

        if (group4Choice0.isChecked()) {
            // Reading isChecked changes no button, so two clicks with the same checks save the
            // same values.
            owner.activity.counterSoundIndex[4] = 0;
        }
        if (group4Choice1.isChecked()) {
            owner.activity.counterSoundIndex[4] = 1;
        }
        if (group4Choice2.isChecked()) {
            owner.activity.counterSoundIndex[4] = 2;
        }
        if (group4Choice3.isChecked()) {
            owner.activity.counterSoundIndex[4] = 3;
        }
        if (group4Choice4.isChecked()) {
            owner.activity.counterSoundIndex[4] = 4;
        }

        if (group5Choice0.isChecked()) {
            owner.activity.counterSoundIndex[5] = 0;
        }
        if (group5Choice1.isChecked()) {
            owner.activity.counterSoundIndex[5] = 1;
        }
        if (group5Choice2.isChecked()) {
            owner.activity.counterSoundIndex[5] = 2;
        }
        if (group5Choice3.isChecked()) {
            owner.activity.counterSoundIndex[5] = 3;
        }
        if (group5Choice4.isChecked()) {
            owner.activity.counterSoundIndex[5] = 4;
        }

        if (group6Choice0.isChecked()) {
            owner.activity.counterSoundIndex[6] = 0;
        }
        if (group6Choice1.isChecked()) {
            owner.activity.counterSoundIndex[6] = 1;
        }
        if (group6Choice2.isChecked()) {
            owner.activity.counterSoundIndex[6] = 2;
        }
        if (group6Choice3.isChecked()) {
            owner.activity.counterSoundIndex[6] = 3;
        }
        if (group6Choice4.isChecked()) {
            owner.activity.counterSoundIndex[6] = 4;
        }

        if (group7Choice0.isChecked()) {
            // Index 7 is the last counter. Because the write sits inside the if, an array shorter
            // than eight throws here only when a group 7 button is checked. By then, counters 0 to
            // 6 are already saved.
            owner.activity.counterSoundIndex[7] = 0;
        }
        if (group7Choice1.isChecked()) {
            owner.activity.counterSoundIndex[7] = 1;
        }
        if (group7Choice2.isChecked()) {
            owner.activity.counterSoundIndex[7] = 2;
        }
        if (group7Choice3.isChecked()) {
            owner.activity.counterSoundIndex[7] = 3;
        }
        if (group7Choice4.isChecked()) {
            // After this final check, every counter with a checked button has its new index, and
            // the rest keep their old ones.
            owner.activity.counterSoundIndex[7] = 4;
        }


        // The method ends after the eight blocks. It neither dismisses the dialog nor plays the
        // chosen sounds; it only updates counterSoundIndex.
        return;
    }
}
