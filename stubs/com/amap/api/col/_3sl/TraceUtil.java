// Stand-in for a helper of the AMap SDK's internals (com.amap.api.col._3sl, not served by Maven Central) that the
// internal classes kept in src/main/java/com/amap/api/col/_3sl call.
package com.amap.api.col._3sl;

import java.util.List;

public final class TraceUtil {
    /** The index of the list's last point, -1 when empty. */
    public static int lastIndex(List points) {
        return points.size() - 1;
    }
}
