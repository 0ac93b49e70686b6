package listeners;

import android.content.DialogInterface;

/**
 * The "Cancel" button of several dialogs: it only closes the dialog. kind tells the callers apart.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
