// Stand-in for AMap's search SDK (com.amap.api.services, not served by Maven Central), an online service:
// see GeocodeSearch.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * A read-only geocoding answer that only classes in its own package can build, as GeocodeSearch
 * does from a StandInCities city.
 */
public class GeocodeAddress {
    private final LatLonPoint latLonPoint;
    private final String formatAddress;
    private final String city;
    private final String province;
    private final String country;

    GeocodeAddress(LatLonPoint latLonPoint, String formatAddress, String city, String province, String country) {
        this.latLonPoint = latLonPoint;
        this.formatAddress = formatAddress;
        this.city = city;
        this.province = province;
        this.country = country;
    }

    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    public String getFormatAddress() { return formatAddress; }
    public String getCity() { return city; }
    public String getProvince() { return province; }
    public String getCountry() { return country; }
}
