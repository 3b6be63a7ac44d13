package poi

import service.GeoPoint

/** Everything a POI's detail page shows. */
data class PoiDetail(
    val poiId: String,
    val name: String,
    val address: String,
    val location: GeoPoint,
    val typeCode: String,
    val typeDes: String,
    val tel: String,
    val distance: Int,
    val direction: String,
    val provinceCode: String,
    val cityCode: String,
    val provinceName: String,
    val cityName: String,
    val businessArea: String,
    val postcode: String,
    val isTaobaoPoi: Boolean,
    val openTime: String,
    val rating: String?,
    val cost: String?,
    val photos: List<String?>,
    val parkingType: String?
)
