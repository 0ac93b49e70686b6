// Stand-in for the consent SDK's client: one per application, holding the consent manager (n) and
// the executor the request runs on (j).
package q1;

import android.content.Context;

import consent.ConsentManager;

public final class c {
    public static c instance;

    public final Context context;
    public final I_2 n;
    public final u_2 j = new u_2();

    public c(Context context) {
        this.context = context;
        this.n = new I_2(new ConsentManager(this, context));
    }

    public static synchronized c c(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new c(app);
        }
        return instance;
    }
}
