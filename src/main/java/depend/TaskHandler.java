package depend;

import android.content.Context;

/**
 * Tells whether the app may do what a permission guards (DelegateCallbacks.canHandle).
 */
public interface TaskHandler {
    boolean canHandle(Context context, String permission);
}
