// Stand-in for AMap's search SDK (com.amap.api.services, not served by Maven Central), an online service:
// see GeocodeSearch.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> geocodeAddressList;

    GeocodeResult(List<GeocodeAddress> geocodeAddressList) {
        this.geocodeAddressList = geocodeAddressList;
    }

    public List<GeocodeAddress> getGeocodeAddressList() { return geocodeAddressList; }
}
