package listeners;

import android.content.DialogInterface;

import app.counter.DialogClickListener;

/**
 * Dialog buttons of the settings sub-dialogs: 3 is "Yes" of Reset All Counters and sets every
 * count to 0; 4 ("Cancel" of the name editor) and 5 ("OK" of the colour dialog) only close.
 */
public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final DialogClickListener owner;
    public final int mode;

    public ButtonClickListener(DialogClickListener owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 3:
                for (int i = 0; i < 8; i++) {
                    owner.activity.counts[i] = 0L;
                }
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
