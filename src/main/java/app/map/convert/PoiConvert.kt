/*
 * Converts AMap POI search results into the app's own POI types, and the app's GeoPoint back into
 * an AMap LatLng. Missing strings become empty and missing coordinates become 0.0, so callers get
 * no null fields, but a point at (0.0, 0.0) can mean the item had no location.
 */
package app.map.convert

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResult
import poi.PoiDetail
import model.PoiInfo
import service.GeoPoint

// 地图相关转换：PoiItemV2 -> PoiDetail，GeoPoint -> LatLng

fun PoiItemV2.toPoiDetail(): PoiDetail {
    // Distance, direction, province and city codes and postcode are fixed to zero or empty, and
    // businessArea takes the district name; openTime joins the weekly and today's hours with "+",
    // so "Mon-Fri" and "9:00" give "Mon-Fri+9:00".
    return PoiDetail(
        poiId = poiId ?: "",
        name = title ?: "",
        address = snippet ?: "",
        location = GeoPoint(latLonPoint?.latitude ?: 0.0, latLonPoint?.longitude ?: 0.0),
        typeCode = typeCode ?: "",
        typeDes = typeDes ?: "",
        tel = business.tel ?: "",
        distance = 0,
        direction = "",
        provinceCode = "",
        cityCode = "",
        provinceName = provinceName ?: "",
        cityName = cityName ?: "",
        businessArea = adName ?: "",
        postcode = "",
        isTaobaoPoi = false,
        openTime = business.opentimeWeek + "+" + business.opentimeToday,
        rating = business.getmRating(),
        cost = business.cost,
        photos = photos.map { it.url },
        parkingType = business.parkingType,
    )
}

fun GeoPoint.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

/** 高德 PoiResult 转内部 PoiInfo 列表 */
fun PoiResult.toPoiInfoList(): List<PoiInfo> {
    // A null pois list and an empty one both give an empty result.
    val poiItems = pois ?: return emptyList()
    if (poiItems.isEmpty()) return emptyList()
    // Each item becomes one PoiInfo in the same order, keeping only id, name, address and
    // location.
    return poiItems.map { item ->
        PoiInfo(
            id = item.poiId ?: "",
            name = item.title ?: "",
            address = item.snippet ?: "",
            location = GeoPoint(
                latitude = item.latLonPoint?.latitude ?: 0.0,
                longitude = item.latLonPoint?.longitude ?: 0.0,
            ),
        )
    }
}
