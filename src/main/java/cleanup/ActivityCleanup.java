package cleanup;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class ActivityCleanup {

    /**
     * Releases what a permission request held on the activity: its screen orientation goes back to the one its
     * manifest declares.
     */
    public static void release(Activity activity) {
        try {
            int declared = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation;
            if (activity.getRequestedOrientation() != declared) {
                activity.setRequestedOrientation(declared);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
