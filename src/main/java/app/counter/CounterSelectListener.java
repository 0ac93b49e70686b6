/*
 * Keeps owner.activity.selectedCounter equal to the counter whose button was checked last, always
 * a value from 0 to 7. Each listener is built with the button it watches, the seven groups it must
 * clear and a mode that fixes the number it writes. On a check change it reads its own button
 * rather than the callback arguments, writes its number first and only then clears the other
 * groups. The owner's activity is the only state these listeners share, so the order of writes
 * between them decides the final value.
 */
package app.counter;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * One instance per counter button of the colour dialog. Checking its button sets selectedCounter and
 * clears the seven other groups, so eight separate radio groups behave as a single choice of one
 * counter.
 */
public final class CounterSelectListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * The button whose checked state decides whether this listener acts at all; it is read on
     * every callback in place of checkedId.
     */
    public final RadioButton activeButton;
    public final RadioGroup relatedGroup1;//all the other radio button groups to be cleared
    public final RadioGroup relatedGroup2;
    public final RadioGroup relatedGroup3;
    public final RadioGroup relatedGroup4;
    public final RadioGroup relatedGroup5;
    public final RadioGroup relatedGroup6;
    public final RadioGroup relatedGroup7;

    /**
     * Only owner.activity is used, and only its selectedCounter field is written.
     */
    public final DialogClickListener owner;
    /**
     * The counter number written on selection: 0 to 6 are written as they stand, and any other
     * value, negative or above 6, writes 7.
     */
    public final int mode;

    /**
     * Stores references only and checks nothing. All seven groups must be non-null, because a null
     * group throws a NullPointerException at its clearCheck call the first time this button is
     * checked.
     */
    public CounterSelectListener(final DialogClickListener owner,
                              final RadioButton in,
                              final RadioGroup relatedGroup1,
                              final RadioGroup relatedGroup2,
                              final RadioGroup relatedGroup3,
                              final RadioGroup relatedGroup4,
                              final RadioGroup relatedGroup5,
                              final RadioGroup relatedGroup6,
                              final RadioGroup relatedGroup7,
                              final int inputMode) {
        this.mode = inputMode;
        this.owner = owner;
        this.activeButton = in;
        this.relatedGroup1 = relatedGroup1;
        this.relatedGroup2 = relatedGroup2;
        this.relatedGroup3 = relatedGroup3;
        this.relatedGroup4 = relatedGroup4;
        this.relatedGroup5 = relatedGroup5;
        this.relatedGroup6 = relatedGroup6;
        this.relatedGroup7 = relatedGroup7;

    }

    /**
     * Runs on every change in the attached group, including a clear caused by another listener.
     * Both parameters are ignored, so the result depends only on activeButton and mode.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every case runs the same steps and differs only in the number written. Example: mode 3
        // with its button checked sets selectedCounter to 3 and clears the seven related groups;
        // the same mode with its button unchecked changes nothing.
        switch (mode) {
            case 0:
                // When this group is being cleared by another listener, the button reads
                // unchecked, so this branch is skipped and the other listener's value stands.
                if (this.activeButton.isChecked()) {
                    // selectedCounter is written before the clearing. The clearing never overwrites
                    // it, because the other listeners take no action.
                    owner.activity.selectedCounter = 0;
                    //clear the other radio groups
                    this.relatedGroup1.clearCheck();
                    // The group holding activeButton is not among these seven, so the new choice
                    // stays checked while every other counter button is cleared.
                    this.relatedGroup2.clearCheck();
                    this.relatedGroup3.clearCheck();
                    this.relatedGroup4.clearCheck();
                    this.relatedGroup5.clearCheck();
                    this.relatedGroup6.clearCheck();
                    this.relatedGroup7.clearCheck();
                }
                break;

            // Mode 1, like every mode from 0 to 6, writes its own number unchanged.
            case 1:
                if (this.activeButton.isChecked()) {
                    owner.activity.selectedCounter = 1;
                    //clear the other radio groups
                    this.relatedGroup1.clearCheck();
                    this.relatedGroup2.clearCheck();
                    this.relatedGroup3.clearCheck();
                    this.relatedGroup4.clearCheck();
                    this.relatedGroup5.clearCheck();
                    this.relatedGroup6.clearCheck();
                    this.relatedGroup7.clearCheck();

                }
                break;

            case 2:
                if (this.activeButton.isChecked()) {
                    owner.activity.selectedCounter = 2;
                    //clear the other radio groups
                    this.relatedGroup1.clearCheck();
                    this.relatedGroup2.clearCheck();
                    this.relatedGroup3.clearCheck();
                    this.relatedGroup4.clearCheck();
                    this.relatedGroup5.clearCheck();
                    this.relatedGroup6.clearCheck();
                    this.relatedGroup7.clearCheck();
                }
                break;

            case 3:
                if (this.activeButton.isChecked()) {
                    owner.activity.selectedCounter = 3;
                    //clear the other radio groups
                    this.relatedGroup1.clearCheck();
                    this.relatedGroup2.clearCheck();
                    this.relatedGroup3.clearCheck();
                    this.relatedGroup4.clearCheck();
                    this.relatedGroup5.clearCheck();
                    this.relatedGroup6.clearCheck();
                    this.relatedGroup7.clearCheck();
                }
                break;

            case 4:
                if (this.activeButton.isChecked()) {
                    owner.activity.selectedCounter = 4;
                    //clear the other radio groups
                    this.relatedGroup1.clearCheck();
                    this.relatedGroup2.clearCheck();
                    this.relatedGroup3.clearCheck();
                    this.relatedGroup4.clearCheck();
                    this.relatedGroup5.clearCheck();
                    this.relatedGroup6.clearCheck();
                    this.relatedGroup7.clearCheck();
                }
                break;

            case 5:
                if (this.activeButton.isChecked()) {
                    owner.activity.selectedCounter = 5;
                    //clear the other radio groups
                    this.relatedGroup1.clearCheck();
                    this.relatedGroup2.clearCheck();
                    this.relatedGroup3.clearCheck();
                    this.relatedGroup4.clearCheck();
                    this.relatedGroup5.clearCheck();
                    this.relatedGroup6.clearCheck();
                    this.relatedGroup7.clearCheck();
                }
                break;

            case 6:
                if (this.activeButton.isChecked()) {
                    owner.activity.selectedCounter = 6;
                    //clear the other radio groups
                    this.relatedGroup1.clearCheck();
                    this.relatedGroup2.clearCheck();
                    this.relatedGroup3.clearCheck();
                    this.relatedGroup4.clearCheck();
                    this.relatedGroup5.clearCheck();
                    this.relatedGroup6.clearCheck();
                    this.relatedGroup7.clearCheck();
                }
                break;

            // Mode 7 and any value outside 0 to 6 set selectedCounter to 7.
            default:
                if (this.activeButton.isChecked()) {
                    // 7 is the highest number any case writes, so selectedCounter only ever
                    // receives values from 0 to 7 from this listener.
                    owner.activity.selectedCounter = 7;
                    //clear the other radio groups
                    this.relatedGroup1.clearCheck();
                    this.relatedGroup2.clearCheck();
                    this.relatedGroup3.clearCheck();
                    this.relatedGroup4.clearCheck();
                    this.relatedGroup5.clearCheck();
                    this.relatedGroup6.clearCheck();
                    this.relatedGroup7.clearCheck();
                }
                break;

        }
    }
}
