// Stand-in for AMap's search SDK (com.amap.api.services, not served by Maven Central), an online service:
// see poisearch/PoiSearch.
package com.amap.api.services.poisearch;

public class Photo {
    private final String url;

    public Photo(String url) {
        this.url = url;
    }

    public String getUrl() { return url; }
}
