package service

import model.PoiInfo

/** Keyword POI search inside a city. */
interface SearchService {
    fun searchByKeyword(keyword: String, city: String, callback: SearchCallback)
}

interface SearchCallback {
    fun onSearchSuccess(results: List<PoiInfo>)
    fun onSearchFailed(errorCode: Int, errorMessage: String)
}
