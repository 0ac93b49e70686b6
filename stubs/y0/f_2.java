// Stand-in for the ad SDK's ad request builder: it collects the network extras ("npa").
package y0;

import android.os.Bundle;

public final class f_2 {
    public final Bundle extras = new Bundle();

    public f_2(int kind) {
    }

    public void x(Bundle networkExtras) {
        extras.putAll(networkExtras);
    }
}
