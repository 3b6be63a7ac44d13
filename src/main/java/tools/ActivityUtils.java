package tools;

import android.app.Activity;

public final class ActivityUtils {

    /**
     * True when there is no activity, or it is finishing or destroyed.
     */
    public static boolean isActivityUnavailable(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
