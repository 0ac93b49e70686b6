// Stand-in for the ads SDK's object a share action starts from: holds the Context to launch with.
package adsutil;

import android.content.Context;

public class ShareTarget {
  public final Context context;

  public ShareTarget(Context context) {
    this.context = context;
  }
}
