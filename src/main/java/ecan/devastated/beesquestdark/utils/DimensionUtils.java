/*
 * Converts dp to whole pixels by system density, e.g. 6 dp at 2.0 gives 12.
 */
package ecan.devastated.beesquestdark.utils;

import android.content.res.Resources;

/**
 * Unit conversion.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
