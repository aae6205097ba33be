package stark.common.basic.utils;

import android.os.SystemClock;

/**
 * Stand-in for the maker's double-tap guard.
 */
public class FastClickUtil {

    private static final long INTERVAL = 500;
    private static long lastClickTime = -INTERVAL;

    /** True when the previous accepted tap came less than INTERVAL ms before. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
