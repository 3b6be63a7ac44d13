package tools;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Delayed tasks on the main thread, each under a token that removes them together.
 */
public final class HandlerTools {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, Object token, long delayMillis) {
        HANDLER.postAtTime(runnable, token, SystemClock.uptimeMillis() + delayMillis);
    }

    public static void removeCallbacks(Object token) {
        HANDLER.removeCallbacksAndMessages(token);
    }
}
