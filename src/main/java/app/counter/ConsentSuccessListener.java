package app.counter;

import android.util.Log;

import com.ralvalor.counter.CounterActivity;

/**
 * Success callback of the consent request started by initAds. Nothing is shown here: the ads
 * init task polls canRequestAds() and starts the ads once consent allows them.
 */
public final class ConsentSuccessListener {
    public final CounterActivity activity;

    public ConsentSuccessListener(CounterActivity activity) {
        this.activity = activity;
    }

    public void onConsentInfoUpdateSuccess() {
        Log.i("Counter", "consent info updated, ads allowed: " + activity.adsSession.canRequestAds());
    }
}
