// Stand-in for a helper of the AMap SDK's internals (com.amap.api.col._3sl, not served by Maven Central) that the
// internal classes kept in src/main/java/com/amap/api/col/_3sl call. The SDK scans cell towers; the stand-in gives
// back the cells the query carries.
package com.amap.api.col._3sl;

import java.util.List;

public class ScanListProvider {
    public List query(GeoPoint point, List cells, boolean allowCache, long interval, long now) {
        return cells;
    }
}
