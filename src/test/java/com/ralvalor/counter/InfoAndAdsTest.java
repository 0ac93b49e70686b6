/*
 * Drives the info dialog and the ad banner. It covers the info dialog's WebView and links and the
 * fallback from store to browser for more apps. It also covers how the banner leaves its root
 * frame while dialogs are open and returns after the last one closes. Views inside the newest
 * dialog are found by a depth-first search of its decor view. Started activities are read back
 * from the Robolectric application.
 */
package com.ralvalor.counter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import settings.ConfigStore;

public class InfoAndAdsTest extends AppHost {
    /**
     * Returns the first view in depth-first order that has the type and, when text is given,
     * contains it; null when none matches. The text check casts to TextView, so text may only be
     * passed with TextView types.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View inInfo(Class<?> type, String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type, text);
    }

    /**
     * Pops the next started activity's intent; it is null when nothing was started, which makes
     * the caller fail on getData.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void infoShowsTheGuideAndItsLinks() throws Exception {
        start();
        tapTitle(activity.infoX);
        WebView web = (WebView) inInfo(WebView.class, null);
        assertEquals("file:///android_asset/index_counter.html", shadowOf(web).getLastLoadedUrl());
        // open throws if the asset is missing, so this checks that the loaded page exists.
        activity.getAssets().open("index_counter.html").close();
        inInfo(TextView.class, "more apps").performClick();
        assertEquals(Uri.parse("market://search?q=pub:ExamplePublisher"), next().getData());
        inInfo(TextView.class, "Privacy Policy").performClick();
        assertEquals("https", next().getData().getScheme());
    }

    @Test
    public void withoutAStoreMoreAppsFallsBackToTheBrowser() throws Exception {
        start();
        // With checkActivities on, Robolectric only starts intents that resolve; the market intent
        // has no handler, so only the registered https page can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.publisher.example/apps.html"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        tapTitle(activity.infoX);
        inInfo(TextView.class, "more apps").performClick();
        assertEquals(web.getData(), next().getData());
    }

    @Test
    public void theBannerShowsAtTheBottomAndStepsAsideForDialogs() throws Exception {
        start();
        assertTrue(CounterActivity.adsActive);
        assertEquals("G", ConfigStore.getInstance().config.owner);
        // The banner is expected as a direct child of the shared root frame.
        assertSame(CounterActivity.rootFrame, activity.adLayout.getParent());
        // The title button at x 0 opens settings, which detaches the banner until the dialog is
        // confirmed.
        tapTitle(0.0F);
        assertNull(activity.adLayout.getParent());
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        assertSame(CounterActivity.rootFrame, activity.adLayout.getParent());
    }

    @Test
    public void theBannerReturnsOnlyWhenTheLastDialogCloses() throws Exception {
        start();
        tapTitle(activity.infoX);
        Dialog info = ShadowDialog.getLatestDialog();
        tapTitle(0.0F);
        press(dialog(), DialogInterface.BUTTON_POSITIVE);
        // Closing settings while the info dialog stays open must not bring the banner back.
        assertFalse(CounterActivity.adViewShownFlag);
        info.dismiss();
        // Dismiss handling goes through the main looper, so it must run before the banner is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertSame(CounterActivity.rootFrame, activity.adLayout.getParent());
    }
}
