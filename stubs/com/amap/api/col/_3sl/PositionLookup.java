// Stand-in for a helper of the AMap SDK's internals (com.amap.api.col._3sl, not served by Maven Central) that the
// internal classes kept in src/main/java/com/amap/api/col/_3sl call. The SDK looks positions up in its servers'
// database; the stand-in takes the query's own point and address as found.
package com.amap.api.col._3sl;

import java.util.List;

public class PositionLookup {
    public static class LookupResult {
        public final GeoPoint point;
        public final String address;

        public LookupResult(GeoPoint point, String address) {
            this.point = point;
            this.address = address;
        }
    }

    public LookupResult lookup(GeoPoint point, boolean needAddress, byte type, String address, List wifiList) {
        return point == null ? null : new LookupResult(point, needAddress ? address : null);
    }
}
