// Stand-in for AMap's location SDK (com.amap.api.location, not served by Maven Central): one location fix,
// or an error code when there is none. See AMapLocationClient.
package com.amap.api.location;

/**
 * Unlike the SDK's class, which extends android.location.Location, this one extends only Object.
 */
public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final long time = System.currentTimeMillis();
    private final String address;
    private final String city;
    private final String province;
    private final String country;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude,
                 String address, String city, String province, String country) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
        this.province = province;
        this.country = country;
    }

    /** 0 for a fix. */
    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    /** Metres; the stand-in's point is taken as exact. */
    public float getAccuracy() { return 0f; }
    /**
     * Always 0 here, as are speed and bearing below; the SDK reports the values measured with the
     * fix.
     */
    public double getAltitude() { return 0.0; }
    public float getSpeed() { return 0f; }
    public float getBearing() { return 0f; }
    public long getTime() { return time; }
    public String getAddress() { return address; }
    public String getCity() { return city; }
    public String getProvince() { return province; }
    public String getCountry() { return country; }

    public String toStr() {
        return "errorCode=" + errorCode + "#errorInfo=" + errorInfo + "#latitude=" + latitude + "#longitude="
                + longitude + "#address=" + address + "#city=" + city + "#province=" + province + "#time=" + time;
    }
}
