// Stand-in for AMap's search SDK (com.amap.api.services, not served by Maven Central), an online service:
// see GeocodeSearch.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final String province;
    private final String country;

    RegeocodeAddress(String formatAddress, String city, String province, String country) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.province = province;
        this.country = country;
    }

    public String getFormatAddress() { return formatAddress; }
    public String getCity() { return city; }
    public String getProvince() { return province; }
    public String getCountry() { return country; }
}
