// Stand-in for the consent SDK's consent-information request. There is no consent server and no
// form: the request stores the answer "consent not required" in the consent preferences, after which
// canRequestAds() is true, and answers through the success callback; a failed store answers through
// the failure callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import consent.ConsentManager;

public final class Ne implements Runnable {
    public final q1.c client;
    public final Activity activity;
    public final U1.a_2 params;
    public final J.d_2 success;
    public final E.g_2 failure;

    public Ne(q1.c client, Activity activity, U1.a_2 params, J.d_2 success, E.g_2 failure) {
        this.client = client;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        ConsentManager manager = (ConsentManager) ((q1.I_2) client.n).a_4();
        if (manager.store.preferences.edit().putInt("consent_status", ConsentManager.NOT_REQUIRED).commit()) {
            success.onConsentInfoUpdateSuccess();
        } else {
            failure.onConsentInfoUpdateFailure("consent information could not be stored");
        }
    }
}
