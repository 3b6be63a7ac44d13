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
     * Synchronized map, so each put or remove is atomic across threads.
     */
    public static Map callbacks = Collections.synchronizedMap(new HashMap());
    private static final AtomicLong requests = new AtomicLong();

    public interface DelegateCallback {
        void onCancel();

        void onResult(String str);
    }

    // Registers the callback under a time-based key and hands the key to the delegate activity.
    public static void startDelegateActivity(String[] strArr, DelegateCallback delegateCallback) {
        // For a null or empty array, nothing is registered and no activity is started.
        if (strArr == null || strArr.length <= 0) {
            return;
        }
        // The request number keeps apart two calls in the same millisecond, so neither
        // registration replaces the other's callback.
        String valueOf = System.currentTimeMillis() + "_" + requests.incrementAndGet();
        // Registered before the activity starts, so a result that arrives at once still finds the
        // callback.
        register(valueOf, delegateCallback);
        TTDelegateActivity.O0oooŷO0oooـŷ(valueOf, strArr);
    }

    public static boolean canHandle(String str) {
        return DownloadHub.getTaskHandler().canHandle(DownloadHub.getContext(), str);
    }

    public static void register(String str, DelegateCallback delegateCallback) {
        // An empty key or a null callback is ignored silently. startDelegateActivity still
        // launches the activity in that case.
        if (TextUtils.isEmpty(str) || delegateCallback == null) {
            return;
        }
        callbacks.put(str, delegateCallback);
    }

    public static void deliverResult(String str, String str2) {
        DelegateCallback takeCallback;
        if (TextUtils.isEmpty(str) || (takeCallback = takeCallback(str)) == null) {
            return;
        }
        takeCallback.onResult(str2);
    }

    /**
     * Removing on lookup means each callback gets at most one onResult or onCancel. Later calls
     * with the same key do nothing.
     */
    public static DelegateCallback takeCallback(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return (DelegateCallback) callbacks.remove(str);
    }

    public static void cancel(String str) {
        DelegateCallback takeCallback;
        if (TextUtils.isEmpty(str) || (takeCallback = takeCallback(str)) == null) {
            return;
        }
        takeCallback.onCancel();
    }
}
