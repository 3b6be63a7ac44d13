// Stand-in for a helper of the AMap SDK's internals (com.amap.api.col._3sl, not served by Maven Central) that the
// internal classes kept in src/main/java/com/amap/api/col/_3sl call.
package com.amap.api.col._3sl;

public final class CacheUpdater {
    /** Moves the cached point to the new location, stamped now. */
    public static void update(GeoPoint current, GeoPoint location, long maxAge, long now) {
        if (location == null) {
            return;
        }
        current.latitude = location.latitude;
        current.longitude = location.longitude;
        current.address = location.address;
        current.time = now;
    }
}
