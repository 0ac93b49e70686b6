// Stand-in for the ad SDK's banner AdView (see j_2).
package C0;

import android.content.Context;

public final class h_2 extends j_2 {
    public h_2(Context context) {
        super(context);
    }
}
