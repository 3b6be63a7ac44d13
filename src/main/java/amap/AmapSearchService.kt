/*
 * searchByKeyword builds a new PoiSearch for each call and returns at once; results come later on
 * a listener that holds the callback, the keyword and this service.
 */
package amap

import android.content.Context
import com.amap.api.services.poisearch.PoiSearch
import navigation.NavigationConfig
import service.SearchCallback
import service.SearchService

/**
 * Keyword POI search over AMap's PoiSearch. Results reach the callback through AmapPoiSearchListener.
 */
class AmapSearchService(
    private val context: Context,
    private val config: NavigationConfig
) : SearchService {

    override fun searchByKeyword(keyword: String, city: String, callback: SearchCallback) {
        val poiSearch = PoiSearch(context, PoiSearch.Query(keyword, "", city))
        // The listener is set before searchPOIAsyn starts the query, so it is in place when
        // results arrive.
        poiSearch.setOnPoiSearchListener(AmapPoiSearchListener(callback, keyword, this))
        poiSearch.searchPOIAsyn()
    }
}
