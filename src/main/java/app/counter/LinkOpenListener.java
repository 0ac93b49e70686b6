/*
 * Handles clicks on a text link. Each click first turns the text purple, rgb 120, 100, 220, and
 * then opens a page. Mode 0 opens a store search, falling back to a web page when no app can
 * handle it. Any other mode opens a web page directly. When no handler exists, the
 * ActivityNotFoundException is caught and the colour change is the only effect.
 */
package app.counter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ralvalor.counter.CounterActivity;

public final class LinkOpenListener implements View.OnClickListener{
    public final TextView textView;
    public final int mode;
    public final CounterActivity activity;

    public LinkOpenListener(final CounterActivity activity, final TextView textView, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.textView = textView;

    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // The colour is set before any launch, so it changes even when nothing can be
                // opened.
                final int purpleColor = Color.rgb(120, 100, 220);
                textView.setTextColor(purpleColor);
                // In mode 0 the store search opens only when adRealFlag is true; otherwise the
                // click just recolours the text.
                if(activity.adRealFlag) {
                    final Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("market://search?q=pub:ExamplePublisher"));

                    try {
                        activity.startActivity(i);
                    } catch (final ActivityNotFoundException e) {
                        // The market app is not installed: open app list in a browser
                        try {
                            // This is tried only after the store intent has thrown
                            // ActivityNotFoundException.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.publisher.example/apps.html")));
                        } catch (final ActivityNotFoundException notFound) {
                            // Nothing we can do :(
                        }
                    }
                }
                break;

            default:
                final int purple = Color.rgb(120, 100, 220);
                textView.setTextColor(purple);

                // This path has no adRealFlag check and no fallback: if no app handles the intent,
                // the click only recolours the text.
                final Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.publisher.example/privacy_policy/b/031pp4.html"));
                try {
                    activity.startActivity(i);
                } catch (final ActivityNotFoundException notFound) {
                }
                break;

        }
    }
}
