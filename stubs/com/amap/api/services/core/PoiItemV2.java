// Stand-in for AMap's search SDK (com.amap.api.services, not served by Maven Central), an online service:
// see poisearch/PoiSearch.
package com.amap.api.services.core;

import com.amap.api.services.poisearch.Business;
import com.amap.api.services.poisearch.Photo;

import java.util.ArrayList;
import java.util.List;

/** A POI with its detail fields, as the detail search gives it. */
public class PoiItemV2 extends PoiItem {
    private String typeCode;
    private String typeDes;
    private String provinceName;
    private String cityName;
    private String adName;
    private Business business = new Business();
    private List<Photo> photos = new ArrayList<>();

    public PoiItemV2(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        super(poiId, latLonPoint, title, snippet);
    }

    public String getTypeCode() { return typeCode; }
    public String getTypeDes() { return typeDes; }
    public String getProvinceName() { return provinceName; }
    public String getCityName() { return cityName; }
    public String getAdName() { return adName; }
    public Business getBusiness() { return business; }
    public List<Photo> getPhotos() { return photos; }
}
