// Stand-in for the ad SDK's ad request, built from its builder's extras.
package C0;

import android.os.Bundle;

public final class f_2 {
    public final Bundle extras;

    public f_2(y0.f_2 builder) {
        this.extras = builder.extras;
    }
}
