package tools;

import android.app.Activity;

import java.util.List;

public final class DelayCalculator {

    /** Five minutes, for every request: the permissions carry no wait time of their own. */
    public static final long WAIT_TIME_MILLIS = 5 * 60 * 1000L;

    /**
     * How long a permission request may stay open before it is taken as cancelled.
     */
    public static long getWaitTime(Activity activity, List permissions) {
        return WAIT_TIME_MILLIS;
    }
}
