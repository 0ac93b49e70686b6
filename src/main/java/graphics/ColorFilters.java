package graphics;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Sets target to first concatenated with second (second applied first) and returns a filter made
 * from source, which CounterTask always passes as the target.
 */
public final class ColorFilters {
    public static ColorMatrixColorFilter combine(ColorMatrix target, ColorMatrix first, ColorMatrix second, ColorMatrix source) {
        target.setConcat(first, second);
        return new ColorMatrixColorFilter(source);
    }
}
