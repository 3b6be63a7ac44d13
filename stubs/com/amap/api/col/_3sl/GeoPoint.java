// Stand-in for a helper of the AMap SDK's internals (com.amap.api.col._3sl, not served by Maven Central) that the
// internal classes kept in src/main/java/com/amap/api/col/_3sl call. The SDK's own point (not the app's
// service.GeoPoint).
package com.amap.api.col._3sl;

import standin.StandInCities;

public class GeoPoint {
    public double latitude;
    public double longitude;
    public long time;
    public String address;

    /** Metres to the other point. */
    public double distanceTo(GeoPoint other) {
        return StandInCities.distance(latitude, longitude, other.latitude, other.longitude);
    }
}
