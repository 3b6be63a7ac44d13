// Stand-in for the ByteDance AppLog SDK (com.bytedance.bdtracker, its minified internals; not served by
// Maven Central): small checks: a text form of a value, a flag that logs its message when set, an empty-text test.
package com.bytedance.bdtracker;

import android.text.TextUtils;
import android.util.Log;

public class r {
    public static String a(Object value) {
        return String.valueOf(value);
    }

    public static boolean a(boolean flag, String message) {
        if (flag) {
            Log.w("AppLog", message);
        }
        return flag;
    }

    public static boolean c(String text) {
        return TextUtils.isEmpty(text);
    }
}
