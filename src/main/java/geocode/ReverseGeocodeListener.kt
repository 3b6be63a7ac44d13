/*
 * Turns an AMap reverse-geocode answer into a callback. On success the callback gets true and a
 * one-item list: a copy of the queried point with its address, city, province and country filled
 * in. On failure it gets false and an empty list.
 */
package geocode

import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import service.GeoPoint

/**
 * 逆地理编码回调：坐标转地址
 * @param point 查询的坐标点，结果在它上面补上地址
 * @param callback (是否成功, 带地址的坐标点；失败时为空列表)
 */
class ReverseGeocodeListener(
    private val point: GeoPoint,
    private val callback: (Boolean, List<GeoPoint>) -> Unit
) : GeocodeSearch.OnGeocodeSearchListener {

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        val address = result?.regeocodeAddress
        // A non-success code and a null result both count as failure.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || address == null) {
            callback(false, emptyList())
            return
        }
        // Missing address parts become empty strings, so the copy never holds null in those
        // fields.
        callback(true, listOf(point.copy(
            address = address.formatAddress ?: "",
            cityName = address.city ?: "",
            provinceName = address.province ?: "",
            countryName = address.country ?: ""
        )))
    }

    /** Address-to-point results go to GeocodeListener; none come here. */
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
    }
}
