/*
 * Thin static wrappers: the extension versions reported for levels 30 and 31, and
 * getHistoricalProcessExitReasons called with a null package and 0 for both pid and limit.
 */
package app.counter;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class SdkVersions {
  public static int getExtensionVersion30() {
    return SdkExtensions.getExtensionVersion(30);
  }
  public static int getExtensionVersion31() {
    return SdkExtensions.getExtensionVersion(31);
  }
  public static List getProcessExitReasons(ActivityManager activityManager) {
    return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
  }
}
