package app.counter;

import android.content.DialogInterface;

import com.ralvalor.counter.CounterActivity;

/**
 * Mode 0 zeroes the current counter and flashes reset button 0. Other modes use editCounter and
 * editPanel, which must be valid indices. The press time becomes now, so the flash starts at 0 ms.
 */
public final class ResetCounterListener implements DialogInterface.OnClickListener {
    public final CounterActivity activity;
    public final int mode;

    public ResetCounterListener(final CounterActivity activity, final int inputMode) {
        this.mode = inputMode;
        this.activity = activity;

    }



    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                activity.counts[activity.currentCounter] = 0;
                activity.resetPressTime[0]=System.currentTimeMillis();
                activity.resetPressed[0]=true;
                break;

            default:
                activity.counts[activity.editCounter] = 0;
                activity.resetPressTime[activity.editPanel] = System.currentTimeMillis();
                activity.resetPressed[activity.editPanel]=true;
                break;

        }
    }
}
