/*
 * Restores the ad banner when one of CounterActivity's overlay dialogs closes. kind picks which
 * visibility flag to clear and which two others to test; owner is cast to CounterActivity for
 * kinds 0 to 6 and to a_2 otherwise. The banner path has two steps: showAdBanner is called while
 * adViewAdded is false, then adLayout is attached to rootFrame when adViewAdded is true and
 * adViewShownFlag is false. The attach test re-reads adViewAdded after the call, so attaching in
 * the same dismiss happens only if showAdBanner has set it by then.
 */
package app.counter;

import android.content.DialogInterface;

import androidx.fragment.app.a_2;

import com.ralvalor.counter.CounterActivity;

public final class CounterDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Typed Object because the default kind casts it to a_2 instead of CounterActivity; a kind
     * that does not match the owner's type throws ClassCastException.
     */
    public final Object owner;
    /**
     * Dialog kind; 0 to 6 each have a case below, and any other value falls to default.
     */
    public final int kind;

    /**
     * Stores owner and kind as given; nothing is checked until onDismiss casts owner.
     */
    public CounterDismissListener(Object owner, int type) {
        this.kind = type;
        this.owner = owner;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Kinds 0-2, 5 and 6 clear counterDialogFlag, 3 clears settingsShowing, 4 clears infoShowing;
        // each then tests the other two flags, so the banner returns only once every overlay is
        // gone.
        switch (kind) {
            // Counter-dialog dismiss: only settingsShowing and infoShowing can still hold the
            // banner back. Example: with adsActive true and infoShowing true, counterDialogFlag is
            // cleared but nothing is shown; a later kind 4 dismiss then finds all three flags
            // false and shows it.
            case 0:{
                CounterActivity activity = (CounterActivity) owner;
                activity.counterDialogFlag = false;
                // With adsActive false the whole banner block is skipped, though the flag is still
                // cleared above.
                if (activity.adsActive && !activity.settingsShowing && !activity.infoShowing) {
                    if (!activity.adViewAdded) {
                        activity.showAdBanner();
                    }
                    // adViewShownFlag guards addView, since adding adLayout while it already has a
                    // parent throws.
                    if (activity.adViewAdded && !activity.adViewShownFlag) {
                        activity.rootFrame.addView(activity.adLayout);
                        activity.adViewShownFlag = true;
                    }
                }
            }
            break;
            // Same steps as kind 0; kinds 1, 2, 5 and 6 differ from it only in their kind value.
            case 1:{
                CounterActivity activity = (CounterActivity) owner;
                activity.counterDialogFlag = false;
                if (activity.adsActive && !activity.settingsShowing && !activity.infoShowing) {
                    if (!activity.adViewAdded) {
                        activity.showAdBanner();
                    }
                    if (activity.adViewAdded && !activity.adViewShownFlag) {
                        activity.rootFrame.addView(activity.adLayout);
                        activity.adViewShownFlag = true;
                    }
                }
            }
            break;
            case 2:{
                CounterActivity activity = (CounterActivity) owner;
                activity.counterDialogFlag = false;
                if (activity.adsActive && !activity.settingsShowing && !activity.infoShowing) {
                    if (!activity.adViewAdded) {
                        activity.showAdBanner();
                    }
                    if (activity.adViewAdded && !activity.adViewShownFlag) {
                        activity.rootFrame.addView(activity.adLayout);
                        activity.adViewShownFlag = true;
                    }
                }
            }
            break;
            // Settings dismiss: unlike the counter-dialog kinds, this path also checks adLayout
            // for null before attaching.
            case 3:{
                CounterActivity activity = (CounterActivity) owner;
                activity.settingsShowing = false;
                // Tests infoShowing and counterDialogFlag, the two overlays this kind does not
                // clear.
                if (activity.adsActive && !activity.infoShowing && !activity.counterDialogFlag) {
                    if (!activity.adViewAdded) {
                        activity.showAdBanner();
                    }
                    if (activity.adViewAdded && !activity.adViewShownFlag) {
                        // A null adLayout leaves adViewShownFlag false, so a later dismiss can
                        // retry the attach.
                        if (activity.adLayout != null) {
                            activity.rootFrame.addView(activity.adLayout);
                            activity.adViewShownFlag = true;
                        }
                    }
                }
            }
            break;
            // Info dismiss: mirrors kind 3, with infoShowing cleared and settingsShowing tested in
            // its place.
            case 4:{
                CounterActivity activity = (CounterActivity) owner;
                activity.infoShowing = false;
                if (activity.adsActive && !activity.settingsShowing && !activity.counterDialogFlag) {
                    if (!activity.adViewAdded) {
                        activity.showAdBanner();
                    }
                    if (activity.adViewAdded && !activity.adViewShownFlag) {
                        if (activity.adLayout != null) {
                            activity.rootFrame.addView(activity.adLayout);
                            activity.adViewShownFlag = true;
                        }
                    }
                }
            }
            break;
            case 5:{
                CounterActivity activity = (CounterActivity) owner;
                activity.counterDialogFlag = false;
                if (activity.adsActive && !activity.settingsShowing && !activity.infoShowing) {
                    if (!activity.adViewAdded) {
                        activity.showAdBanner();
                    }
                    if (activity.adViewAdded && !activity.adViewShownFlag) {
                        activity.rootFrame.addView(activity.adLayout);
                        activity.adViewShownFlag = true;
                    }
                }
            }
            break;
            case 6:{
                CounterActivity activity = (CounterActivity) owner;
                activity.counterDialogFlag = false;
                if (activity.adsActive && !activity.settingsShowing && !activity.infoShowing) {
                    if (!activity.adViewAdded) {
                        activity.showAdBanner();
                    }
                    if (activity.adViewAdded && !activity.adViewShownFlag) {
                        activity.rootFrame.addView(activity.adLayout);
                        activity.adViewShownFlag = true;
                    }
                }
            }
            break;
            // Any kind outside 0 to 6: owner must be an a_2. getClass() only forces a
            // NullPointerException on a null owner, and no state changes.
            default:
                a_2 fragment = (a_2) owner;
                fragment.getClass();
                break;
        }
    }
}
