package ecan.devastated.beesquestdark.utils;

import android.os.SystemClock;

/**
 * Guards against double taps.
 */
public final class ClickUtils {

    private static final long MIN_INTERVAL = 500;
    // Time of the last click that was let through; the start value lets the first click pass
    private static long lastClickTime = -MIN_INTERVAL;

    private ClickUtils() {
    }

    /**
     * True when called again within 500 ms of the last call that returned false.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long sinceLast = now - lastClickTime;
        // A negative gap (clock reset, as between tests) does not count as fast
        if (sinceLast >= 0 && sinceLast < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
