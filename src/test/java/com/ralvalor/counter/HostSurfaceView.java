package com.ralvalor.counter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part of the SurfaceView, which Robolectric leaves without a surface: a valid surface
 * whose canvas draws on one screen-sized bitmap.
 */
@Implements(SurfaceView.class)
public class HostSurfaceView extends ShadowSurfaceView {
    public static Bitmap screen;
    /** Set to have the next post find the surface released, as the host does when it goes away. */
    public static volatile boolean releaseOnce;

    private final SurfaceHolder holder = new FakeSurfaceHolder() {
        private final Surface surface = new Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };

        @Override
        public Surface getSurface() {
            return surface;
        }

        @Override
        public Canvas lockCanvas() {
            return new Canvas(screen());
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            if (releaseOnce) {
                releaseOnce = false;
                throw new IllegalStateException("Surface has already been released.");
            }
        }
    };

    @Override
    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    public static synchronized Bitmap screen() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        if (screen == null || screen.getWidth() != metrics.widthPixels || screen.getHeight() != metrics.heightPixels) {
            screen = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        }
        return screen;
    }
}
