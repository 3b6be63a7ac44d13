// Stand-in for a helper of the AMap SDK's internals (com.amap.api.col._3sl, not served by Maven Central) that the
// internal classes kept in src/main/java/com/amap/api/col/_3sl call.
package com.amap.api.col._3sl;

import java.util.List;

public class ResultBuilder {
    /** A copy of the point, with the lookup's address and the query's time. */
    public GeoPoint build(GeoPoint point, PositionLookup.LookupResult hit, long time, List scanList) {
        GeoPoint result = new GeoPoint();
        result.latitude = point.latitude;
        result.longitude = point.longitude;
        result.address = hit != null ? hit.address : point.address;
        result.time = time;
        return result;
    }
}
