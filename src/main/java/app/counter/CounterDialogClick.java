/*
 * Applies a dialog's confirm click. Modes 0 to 2 write an EditText's text into
 * CounterActivity.counterNames, and any other mode opens a system share chooser for the payload
 * text. The two constructors fill the same Object fields with different types, and onClick casts
 * them by mode, so the mode must match the constructor that was used.
 */
package app.counter;

import adsutil.AdsUtil;
import adsutil.ShareTarget;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.ralvalor.counter.CounterActivity;

public final class CounterDialogClick implements DialogInterface.OnClickListener {
    /**
     * Selects the onClick branch. The first constructor takes it from the caller's id; the second
     * fixes it at 3, which falls to the default share branch.
     */
    public final int mode;
    public final Object source;
    public final Object payload;

    public CounterDialogClick(CounterActivity act, EditText source, int id) {
        this.mode = id;
        this.payload = act;
        this.source = source;
    }

    public CounterDialogClick(ShareTarget source, String text) {
        this.mode = 3;
        this.source = source;
        this.payload = text;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:{
                CounterActivity act = (CounterActivity) payload;
                // Mode 0 renames currentCounter, modes 1 and 2 rename editCounter; the index
                // must lie within counterNames.
                act.counterNames[act.currentCounter] = ((EditText) source).getText().toString();
            }break;
            case 1:{
                CounterActivity act = (CounterActivity) payload;
                act.counterNames[act.editCounter] = ((EditText) source).getText().toString();
            }break;
            case 2: {
                CounterActivity act = (CounterActivity) payload;
                act.counterNames[act.editCounter] = ((EditText) source).getText().toString();
            }break;
            default:
                ShareTarget fragment = (ShareTarget) source;
                // Throws NullPointerException here when source is null, before any intent is
                // built.
                fragment.getClass();

                Intent shareIntent = Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, (String) payload), "Share via");
                AdsUtil.launchIntent(fragment.context, shareIntent);
                break;
        }
    }
}
