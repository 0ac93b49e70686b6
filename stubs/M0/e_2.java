// Stand-in for the ad SDK's client registry: holds the one ads client.
package M0;

import com.google.android.gms.internal.ads.Lt;

public final class e_2 {
    public static final Lt b = new Lt();
}
