/*
 * Tests SdkVersions with extension versions taken from the shadow below and exit records taken
 * from Robolectric's shadow activity manager. The shadow activity manager is seeded with two
 * entries. The asserts pin which extensions are queried and check that every seeded record is
 * returned.
 */
package app.counter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.os.ext.SdkExtensions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SdkVersionsTest.HostSdkExtensions.class)
public class SdkVersionsTest {
  /** Host stand-in for the platform's extension table: a distinct version per extension. */
  @Implements(SdkExtensions.class)
  public static class HostSdkExtensions {
    @Implementation
    protected static int getExtensionVersion(int extension) {
      // Inputs 30 and 31 yield 10 and 11, so the asserts hold only if SdkVersions queries
      // extensions 30 and 31.
      return extension - 20;
    }
  }

  @Test
  public void readsExtensionVersionsAndEveryProcessExitReason() {
    assertEquals(10, SdkVersions.getExtensionVersion30());
    assertEquals(11, SdkVersions.getExtensionVersion31());
    ActivityManager activityManager =
        RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
    ShadowActivityManager host = shadowOf(activityManager);
    host.addApplicationExitInfo("app", 1, ApplicationExitInfo.REASON_ANR, 0);
    // The two records differ in process name, pid and reason, so a size of 2 shows that neither is
    // dropped on any of those.
    host.addApplicationExitInfo("app:sync", 2, ApplicationExitInfo.REASON_LOW_MEMORY, 0);
    assertEquals(2, SdkVersions.getProcessExitReasons(activityManager).size());
  }
}
