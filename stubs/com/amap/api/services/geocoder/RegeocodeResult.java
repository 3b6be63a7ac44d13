// Stand-in for AMap's search SDK (com.amap.api.services, not served by Maven Central), an online service:
// see GeocodeSearch.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress regeocodeAddress;

    RegeocodeResult(RegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
    }

    public RegeocodeAddress getRegeocodeAddress() { return regeocodeAddress; }
}
