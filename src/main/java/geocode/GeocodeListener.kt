/*
 * Adapts AMap geocoding callbacks to one app callback that receives the result code and a list of
 * GeoPoint. For address-to-coordinate searches, the callback is called exactly once per result:
 * with points on success, or with an empty list after logging an error when the result is empty or
 * the search failed. Coordinate-to-address results are only logged and never reach the callback.
 */
package geocode

import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.dream.baselib.utils.AppLogger
import enums.LocationSource
import service.GeoPoint

/**
 * 高德地理编码/逆地理编码 监听回调
 * @param callback 地址解析完毕后执行的逻辑
 *                 - rCode: 错误码，1000 代表解析成功，其他代码代表解析失败
 *                 - geoPoints: 地理编码得到的坐标点列表，失败或结果为空时为空列表
 */
class GeocodeListener(
    @JvmField val callback: (rCode: Int, geoPoints: List<GeoPoint>) -> Unit,
) : GeocodeSearch.OnGeocodeSearchListener {

    /**
     * 地理编码回调 - 地址转坐标
     */
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
        // Both the success code and a non-null result are needed; a success code with a null
        // result takes the failure branch, so the callback gets the success code with an empty
        // list.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
            val geocodeAddressList = result.geocodeAddressList
            if (geocodeAddressList.isNotEmpty()) {
                val geoPoints = geocodeAddressList.map { address ->
                    val latLonPoint = address.latLonPoint
                    // Every point is stamped with the current time and NETWORK as its source, and
                    // missing address, city, province or country text becomes "".
                    GeoPoint(
                        latitude = latLonPoint.latitude,
                        longitude = latLonPoint.longitude,
                        timestamp = System.currentTimeMillis(),
                        address = address.formatAddress ?: "",
                        cityName = address.city ?: "",
                        provinceName = address.province ?: "",
                        countryName = address.country ?: "",
                        source = LocationSource.NETWORK,
                    )
                }
                // rCode is passed through unchanged, so callers must check it against the success
                // code themselves.
                callback(rCode, geoPoints)
            } else {
                AppLogger.e(message = "地理编码结果为空", tag = "AmapGeocodeHelper")
                callback(rCode, emptyList())
            }
        } else {
            AppLogger.e(message = "地理编码失败: $rCode", tag = "AmapGeocodeHelper")
            callback(rCode, emptyList())
        }
    }

    /**
     * 逆地理编码回调 - 坐标转地址
     */
    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        // The callback is not called here, so reverse geocoding results never reach the caller
        // through this listener.
        AppLogger.d(message = "onRegeocodeSearched: $rCode", tag = "AmapGeocodeHelper")
    }
}
