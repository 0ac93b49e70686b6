// Stand-in for the ad SDK's internal ads client; the app only reads the instance.
package com.google.android.gms.internal.ads;

public final class Lt {
}
