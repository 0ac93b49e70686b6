/*
 * Turns the eight text fields of a dialog into counter data on the confirm click. Names are copied
 * as typed with no check. Values go through a per-counter parse and range test, and each counter
 * is stored or rejected on its own with a toast that names it, so one bad entry leaves the other
 * seven unaffected.
 */
package app.counter;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvalor.counter.CounterActivity;

/**
 * Save handler for the eight-counter dialog: mode 0 copies names, any other mode parses and stores
 * values. Every branch reaches the activity through owner.
 */
public final class CounterValueSaveListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Source of the CounterActivity whose names and counts are written.
     */
    public final DialogClickListener owner;
    public final EditText valueField1;
    public final EditText valueField2;
    public final EditText valueField3;
    public final EditText valueField4;
    public final EditText valueField5;
    public final EditText valueField6;
    public final EditText valueField7;
    public final EditText valueField8;

    /**
     * valueField1 to valueField8 map to index 0 to 7 of counterNames and counts.
     */
    public CounterValueSaveListener(DialogClickListener parent, EditText v1, EditText v2, EditText v3, EditText v4, EditText v5, EditText v6, EditText v7, EditText v8, int id) {
        this.mode = id;
        this.owner = parent;
        this.valueField1 = v1;
        this.valueField2 = v2;
        this.valueField3 = v3;
        this.valueField4 = v4;
        this.valueField5 = v5;
        this.valueField6 = v6;
        this.valueField7 = v7;
        this.valueField8 = v8;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:{
                CounterActivity activity = owner.activity;
                // Vibration needs both hasVibrator and vibrateOn, and it runs before the names are
                // copied.
                if (activity.hasVibrator && activity.vibrateOn) {
                    activity.vibrator.vibrate(activity.vibrateMillis);
                }
                activity.counterNames[0] = valueField1.getText().toString();
                activity.counterNames[1] = valueField2.getText().toString();
                activity.counterNames[2] = valueField3.getText().toString();
                activity.counterNames[3] = valueField4.getText().toString();
                activity.counterNames[4] = valueField5.getText().toString();
                activity.counterNames[5] = valueField6.getText().toString();
                activity.counterNames[6] = valueField7.getText().toString();
                activity.counterNames[7] = valueField8.getText().toString();
            }break;
            default:
                // Fixed at eight counters, so counts and counterNames need at least eight entries.
                for (int i = 0; i < 8; i++) {
                    // Starts at the current count. It only matters when parsing fails, and then
                    // success is false, so the count is left as it is.
                    int newValue = (int) owner.activity.counts[i];
                    boolean success = true;
                    try {
                        // Integer.valueOf throws NumberFormatException on empty text, non-digits
                        // or values beyond int range, such as 3000000000.
                        if (i == 0) newValue = Integer.valueOf(valueField1.getText().toString());
                        if (i == 1) newValue = Integer.valueOf(valueField2.getText().toString());
                        if (i == 2) newValue = Integer.valueOf(valueField3.getText().toString());
                        if (i == 3) newValue = Integer.valueOf(valueField4.getText().toString());
                        if (i == 4) newValue = Integer.valueOf(valueField5.getText().toString());
                        if (i == 5) newValue = Integer.valueOf(valueField6.getText().toString());
                        if (i == 6) newValue = Integer.valueOf(valueField7.getText().toString());
                        if (i == 7) newValue = Integer.valueOf(valueField8.getText().toString());
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                        success = false;
                        Toast.makeText(owner.activity, "Could not covert " + owner.activity.counterNames[i] + " value to a number! (too high?)", Toast.LENGTH_SHORT).show();
                    }
                    if (success) {
                        // The range is 0 to 9000000 inclusive: -1 and 9000001 are rejected, while
                        // 0 and 9000000 are stored. Both tests run, but a value can fail only one
                        // of them.
                        if (newValue < 0) {
                            success = false;
                            Toast.makeText(owner.activity, owner.activity.counterNames[i] + " value can not be negative!", Toast.LENGTH_SHORT).show();
                        }
                        if (newValue > 9000000) {
                            success = false;
                            Toast.makeText(owner.activity, owner.activity.counterNames[i] + " value too high!", Toast.LENGTH_SHORT).show();
                        }
                        // Only a parsed, in-range value replaces counts[i]; a rejected entry keeps
                        // the old count.
                        if (success) {
                            owner.activity.counts[i] = newValue;
                        }
                    }
                }
                break;
        }
    }
}
