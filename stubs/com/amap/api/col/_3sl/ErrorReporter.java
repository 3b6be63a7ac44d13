// Stand-in for a helper of the AMap SDK's internals (com.amap.api.col._3sl, not served by Maven Central) that the
// internal classes kept in src/main/java/com/amap/api/col/_3sl call.
package com.amap.api.col._3sl;

import android.util.Log;

public final class ErrorReporter {
    /** The SDK sends these to AMap's servers; here they go to the log. */
    public static void report(Throwable error, String module, String action) {
        Log.w("AMapSdk", module + "/" + action, error);
    }
}
