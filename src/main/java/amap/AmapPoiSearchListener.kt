/*
 * Adapts AMap keyword POI search results to a SearchCallback, reporting failures through
 * onSearchFailed with the keyword in the message; single-item results are only logged.
 */
package amap

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import app.map.convert.toPoiInfoList
import service.SearchCallback

class AmapPoiSearchListener(
    private val searchCallback: SearchCallback,
    private val keyword: String,
    private val helper: AmapSearchService
) : PoiSearch.OnPoiSearchListener {

    /**
     * The success code delivers the results; any other code goes to onSearchFailed.
     */
    override fun onPoiSearched(result: PoiResult, rCode: Int) {
        // pois is read before the code check so the logging below can use it on both paths.
        val poiItems = result.pois
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            searchCallback.onSearchSuccess(result.toPoiInfoList())
        }else{
            searchCallback.onSearchFailed(rCode,"Failed to search keyword:$keyword ")
        }

        // Logging happens after the callback has run. When pois is null or empty the suggested
        // cities are logged here, then again by the unconditional lines below.
        com.dream.baselib.utils.AppLogger.debug("AmapSearchService", "onPoiSearched: $poiItems $rCode ")
        // 搜索结果为空时输出建议城市
        if (poiItems == null || poiItems.isEmpty()) {
            val suggestionCities = result.searchSuggestionCitys
            com.dream.baselib.utils.AppLogger.debug("AmapSearchService", "onPoiSearched: $suggestionCities ")
        }


        val suggestionCities = result.searchSuggestionCitys
        com.dream.baselib.utils.AppLogger.debug("AmapSearchService", "onPoiSearched: $suggestionCities ")
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {
       com.dream.baselib.utils.AppLogger.debug("AmapSearchService", "onPoiItemSearched: $poiItem ")
    }
}
