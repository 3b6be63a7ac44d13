// Stand-in for AMap's search SDK (com.amap.api.services, not served by Maven Central), an online service:
// see poisearch/PoiSearch.
package com.amap.api.services.poisearch;

/** A POI's business fields. */
public class Business {
    public String getTel() { return null; }
    public String getOpentimeWeek() { return null; }
    public String getOpentimeToday() { return null; }
    public String getmRating() { return null; }
    public String getCost() { return null; }
    public String getParkingType() { return null; }
}
