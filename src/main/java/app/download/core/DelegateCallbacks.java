/*
 * Links permission requests to their result callbacks through a shared, synchronized map keyed by
 * string. startDelegateActivity stores a callback under a fresh key and passes that key, with the
 * permissions, to the delegate activity. Later, deliverResult or cancel looks up the same key,
 * removes the callback and calls onResult or onCancel. Because the lookup also removes the entry,
 * a second delivery or cancel for that key finds nothing and does nothing.
 */
package app.download.core;

import android.text.TextUtils;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

import app.download.DownloadHub;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public abstract class DelegateCallbacks {
    /**
     * Maps each key to its DelegateCallback. The map is public, so callers share the one
     * synchronized wrapper.
     */
    public static Map callbacks = Collections.synchronizedMap(new HashMap());
    private static final AtomicLong requests = new AtomicLong();

    public interface DelegateCallback {
        void onCancel();

        void onResult(String result);
    }

    // Registers the callback under a time-based key and hands the key to the delegate activity.
    public static void startDelegateActivity(String[] permissions, DelegateCallback delegateCallback) {
        // A null or empty permission array starts nothing and stores nothing, so the callback is
        // never called.
        if (permissions == null || permissions.length <= 0) {
            return;
        }
        // The request number keeps apart two calls in the same millisecond, so neither
        // registration replaces the other's callback.
        String key = System.currentTimeMillis() + "_" + requests.incrementAndGet();
        register(key, delegateCallback);
        TTDelegateActivity.O0oooŷO0oooـŷ(key, permissions);
    }

    public static boolean canHandle(String permission) {
        return DownloadHub.getTaskHandler().canHandle(DownloadHub.getContext(), permission);
    }

    public static void register(String key, DelegateCallback delegateCallback) {
        // An empty key or a null callback is not stored. A later deliverResult or cancel for that
        // key then returns without calling anything.
        if (TextUtils.isEmpty(key) || delegateCallback == null) {
            return;
        }
        callbacks.put(key, delegateCallback);
    }

    public static void deliverResult(String key, String result) {
        DelegateCallback callback;
        if (TextUtils.isEmpty(key) || (callback = takeCallback(key)) == null) {
            return;
        }
        callback.onResult(result);
    }

    public static DelegateCallback takeCallback(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // remove returns the entry and drops it in one synchronized step, so two racing deliveries
        // for the same key cannot both get the callback.
        return (DelegateCallback) callbacks.remove(key);
    }

    public static void cancel(String key) {
        DelegateCallback callback;
        if (TextUtils.isEmpty(key) || (callback = takeCallback(key)) == null) {
            return;
        }
        callback.onCancel();
    }
}
