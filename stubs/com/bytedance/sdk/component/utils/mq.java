// Stand-in for the ByteDance ad SDK's logger (com.bytedance.sdk.component.utils.mq, minified; not served by Maven
// Central): writes to android.util.Log.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class mq {
    public static void d(Throwable throwable) {
        Log.w("TTSdk", throwable);
    }

    public static void c(String tag, String message) {
        Log.i(tag, message);
    }
}
