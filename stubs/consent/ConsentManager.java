// Stand-in for the consent SDK's consent information: the consent status lives in the
// "consent_status" preference; ads may be requested once it says "not required" or "obtained".
package consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentManager {
    public static final int NOT_REQUIRED = 1;
    public static final int OBTAINED = 3;

    public final Object lock = new Object();
    public boolean loaded;
    public final q1.c b;
    public final Store store;

    public ConsentManager(q1.c client, Context context) {
        this.b = client;
        this.store = new Store(context.getSharedPreferences("consent", Context.MODE_PRIVATE));
    }

    public boolean canRequestAds() {
        int status = store.preferences.getInt("consent_status", 0);
        return status == NOT_REQUIRED || status == OBTAINED;
    }

    public static final class Store {
        public final SharedPreferences preferences;

        public Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
