/*
 * Drives CounterDialogClick with a ShareTarget on the Robolectric application and checks the
 * activity it starts. That activity must be a chooser titled "Share via", wrapping an ACTION_SEND
 * intent whose text is exactly the given string.
 */
package app.counter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import adsutil.ShareTarget;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CounterDialogClickShareTest {
  @Test
  public void shareLaunchesAShareViaChooserWithTheText() {
    Application app = RuntimeEnvironment.getApplication();
    // The dialog is passed as null, so the test passes only if this click path never uses its
    // dialog argument.
    new CounterDialogClick(new ShareTarget(app), "Laps: 12")
        .onClick(null, DialogInterface.BUTTON_POSITIVE);
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("Laps: 12", send.getStringExtra(Intent.EXTRA_TEXT));
  }
}
