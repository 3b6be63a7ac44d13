/*
 * Adapts AMap POI search results to a SearchCallback. A success code delivers the converted POI
 * list, and any other code also goes to onSearchSuccess with an empty list, so callers see a
 * failure as no results. Single-item results are only logged.
 */
package amap

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import app.map.convert.toPoiInfoList
import service.SearchCallback

class AmapPoiResultListener(
    private val callback: SearchCallback,
    private val helper: AmapSearchService
) : PoiSearch.OnPoiSearchListener {
    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {
       com.dream.baselib.utils.AppLogger.debug("AmapSearchService", "onPoiItemSearched: $poiItem ")
    }

    override fun onPoiSearched(result: PoiResult, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            callback.onSearchSuccess(  result.toPoiInfoList())

        }  else {
            callback.onSearchSuccess(emptyList())
        }

    }
}
