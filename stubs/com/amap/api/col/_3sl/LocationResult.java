// Stand-in for a helper of the AMap SDK's internals (com.amap.api.col._3sl, not served by Maven Central) that the
// internal classes kept in src/main/java/com/amap/api/col/_3sl call.
package com.amap.api.col._3sl;

public class LocationResult {
    public final int errorCode;
    public final GeoPoint location;

    public LocationResult(int errorCode, GeoPoint location) {
        this.errorCode = errorCode;
        this.location = location;
    }
}
