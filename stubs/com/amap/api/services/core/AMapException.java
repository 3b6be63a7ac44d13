// Stand-in for AMap's search SDK (com.amap.api.services, not served by Maven Central), an online service:
// see poisearch/PoiSearch.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
