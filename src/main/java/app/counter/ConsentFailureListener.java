package app.counter;

import android.util.Log;

/**
 * Failure callback of the consent request: the error is logged and no ads are requested.
 */
public final class ConsentFailureListener {
    public void onConsentInfoUpdateFailure(String message) {
        Log.w("Counter", "consent info update failed: " + message);
    }
}
