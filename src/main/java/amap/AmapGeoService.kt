/*
 * Wraps AMap search and map utilities behind GeoService. Forward and reverse geocoding run
 * asynchronously and report through a callback. Distance, area and the navigation hand-off are
 * direct calls. Each geocode call builds its own GeocodeSearch from the app-wide context and
 * attaches a fresh listener, so concurrent calls share no search object or listener state.
 */
package amap

import app.map.convert.toLatLng
import com.amap.api.services.core.AMapException
import geocode.GeocodeListener
import geocode.ReverseGeocodeListener
import service.GeoPoint
import service.GeoService

class AmapGeoService : GeoService {
    override fun address2AmapGps(
        address: String,
        city: String?,
        callback: (Boolean, List<GeoPoint>) -> Unit
    ) {
        val geocodeSearch = com.amap.api.services.geocoder.GeocodeSearch(com.dream.baselib.utils.AppContextProvider.getContext())
        // The Boolean passed to the callback is true only for AMap's success code; the point list
        // from GeocodeListener is passed on unchanged either way.
        val listener = GeocodeListener { rCode, geoPoints -> callback(rCode == AMapException.CODE_AMAP_SUCCESS, geoPoints) }
        geocodeSearch.setOnGeocodeSearchListener(listener)
        val geocodeQuery = com.amap.api.services.geocoder.GeocodeQuery(address, city)
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery)
    }

    override fun amapGps2address(
        locationInfo: GeoPoint,
        callback: (Boolean, List<GeoPoint>) -> Unit
    ) {
        val geocodeSearch = com.amap.api.services.geocoder.GeocodeSearch(com.dream.baselib.utils.AppContextProvider.getContext())
        // The query searches a radius of 100 around the point, with coordinates taken in AMap's
        // own system, and the listener is given the queried point along with the callback.
        val query = com.amap.api.services.geocoder.RegeocodeQuery(
            com.amap.api.services.core.LatLonPoint(locationInfo.latitude, locationInfo.longitude), 100f, com.amap.api.services.geocoder.GeocodeSearch.AMAP
        )
        val listener = ReverseGeocodeListener(locationInfo, callback)
        geocodeSearch.setOnGeocodeSearchListener(listener)
        geocodeSearch.getFromLocationAsyn(query)
    }

    /**
     * Only latitude and longitude are copied into AMap LatLng objects; no other GeoPoint field
     * affects the distance.
     */
    override fun calculateLineDistance(start: GeoPoint, end: GeoPoint): Float {
        return com.amap.api.maps.AMapUtils.calculateLineDistance(
            com.amap.api.maps.model.LatLng(start.latitude, start.longitude),
            com.amap.api.maps.model.LatLng(end.latitude, end.longitude)
        )
    }

    override fun openAMapNavi(target: GeoPoint) {
        val targetLatLng = com.amap.api.maps.model.LatLng(target.latitude, target.longitude)
        val naviPara = com.amap.api.maps.model.NaviPara()
        naviPara.setTargetPoint(targetLatLng)
        naviPara.setNaviStyle(0)
        com.amap.api.maps.AMapUtils.openAMapNavi(naviPara, com.dream.baselib.utils.AppContextProvider.getContext())
    }

    override fun calculateArea(points: List<GeoPoint>): Float {
        val latLngs = points.map { it.toLatLng() }
        return com.amap.api.maps.AMapUtils.calculateArea(latLngs)
    }
}
