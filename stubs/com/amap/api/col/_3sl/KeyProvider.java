// Stand-in for a helper of the AMap SDK's internals (com.amap.api.col._3sl, not served by Maven Central) that the
// internal classes kept in src/main/java/com/amap/api/col/_3sl call.
package com.amap.api.col._3sl;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class KeyProvider {
    /** 32 hex characters from the app's package name, so each app keeps its own key. */
    public static String getKey(Context context) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(context.getPackageName().getBytes(StandardCharsets.UTF_8));
            return ByteCodec.encodeToString(digest);
        } catch (Exception e) {
            return "";
        }
    }
}
