// Stand-in for the ads SDK's utility object: launches an intent from a Context.
package adsutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AdsUtil {
  public static void launchIntent(Context context, Intent intent) {
    // Outside an Activity the platform only starts activities in a new task.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
