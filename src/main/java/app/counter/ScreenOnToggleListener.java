/*
 * Switch listener for two settings. Mode 0 copies the switch state into activity.stayAwake and
 * adds or clears FLAG_KEEP_SCREEN_ON on the activity window. Any other mode only stores the state
 * in activity.vibrateOn.
 */
package app.counter;

import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

import android.widget.CompoundButton;

import com.ralvalor.counter.CounterActivity;

public final class ScreenOnToggleListener implements CompoundButton.OnCheckedChangeListener{
    public final int mode;
    public final CounterActivity activity;

    public ScreenOnToggleListener(final CounterActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (mode) {
            case 0:
                // The field and the window flag are set together so that they stay in agreement.
                this.activity.stayAwake = isChecked;
                if (isChecked)
                    this.activity.getWindow().addFlags(FLAG_KEEP_SCREEN_ON);
                else
                    this.activity.getWindow().clearFlags(FLAG_KEEP_SCREEN_ON);

                break;

            default:
                this.activity.vibrateOn = isChecked;
                break;
        }
    }
}
