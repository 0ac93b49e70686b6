// Stand-in for the consent SDK's consent-information request. There is no consent server and no
// form: the request stores the answer "consent not required" in the consent preferences, after which
// canRequestAds() is true, and answers through the success callback; a failed store answers through
// the failure callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import app.counter.ConsentFailureListener;
import app.counter.ConsentSuccessListener;

import consent.ConsentManager;

public final class Ne implements Runnable {
    public final q1.c client;
    public final Activity activity;
    public final U1.a_2 params;
    public final ConsentSuccessListener success;
    public final ConsentFailureListener failure;

    public Ne(q1.c client, Activity activity, U1.a_2 params, ConsentSuccessListener success, ConsentFailureListener failure) {
        this.client = client;
        this.activity = activity;
        this.params = params;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        ConsentManager manager = (ConsentManager) client.n.a_4();
        if (manager.store.preferences.edit().putInt("consent_status", ConsentManager.NOT_REQUIRED).commit()) {
            success.onConsentInfoUpdateSuccess();
        } else {
            failure.onConsentInfoUpdateFailure("consent information could not be stored");
        }
    }
}
