/*
 * Launches the app as the launcher would and prints its state instead of asserting: whether
 * loading ended, the mode, the counter on show and all eight counts. It waits up to 300 polls of
 * 20 ms for the loading screen, then 300 ms more. It stops the render thread before reading, so
 * the values no longer change. Under native graphics it also saves the host surface bitmap as a
 * PNG.
 */
package com.ralvalor.counter;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way its launcher does and reports the main screen (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostSurfaceView.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class CounterStart {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        CounterActivity activity = Robolectric.buildActivity(CounterActivity.class, launcher).setup().get();
        for (int i = 0; i < 300 && activity.loadingScreen; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
        // Clearing the flag and joining without a timeout means the test only finishes once the
        // render thread has ended.
        activity.renderView.mainThreadFlag = false;
        activity.renderView.gameThread.join();
        System.out.println("loading screen over: " + !activity.loadingScreen + ", layoutReady: " + activity.layoutReady
                + ", bitmaps: " + activity.bitmapCount);
        String[] modes = {"single", "quad", "list"};
        // counterMode 0, 1 and 2 index the names single, quad and list.
        System.out.println("mode: " + modes[activity.counterMode] + ", shown counter: "
                + activity.counterNames[activity.currentCounter]);
        for (int i = 0; i < 8; i++) {
            System.out.println("  " + activity.counterNames[i] + ": " + activity.counts[i]);
        }
        // Only native graphics mode draws real pixels into the bitmap; the path is relative to the
        // working directory.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            File file = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                HostSurfaceView.screen().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("frame saved: " + file);
        } else {
            System.out.println("no frame saved: real pixels need -Drobolectric.graphicsMode=NATIVE (x86_64)");
        }
    }
}
