/*
 * Sets up the Amap SDK and builds one instance of each Amap-backed service, then hands them out
 * through the NavigationManager getters. init must run first: it sets the privacy flags and API
 * key, then constructs the services, and until then every getter throws IllegalStateException.
 * destroy tears down the location, navigation and map services and leaves the search and geo
 * services as they are.
 */
package com.dream.navigation.amap

import amap.AmapGeoService
import amap.AmapLocationService
import amap.AmapMapService
import amap.AmapNavigationService
import amap.AmapSearchService
import android.content.Context
import android.util.Log
import com.amap.api.location.AMapLocationClient
import navigation.NavigationManager
import navigation.NavigationConfig
import service.LocationService
import service.NavigationService
import service.SearchService

class AmapNavigationManager : NavigationManager {
    
    private var locationService: AmapLocationService? = null
    private var navigationService: AmapNavigationService? = null
    private var mapService: AmapMapService? = null


    val TAG = "AmapNavigationManager"
    private var searchService: AmapSearchService? = null
    private var helpMapService: AmapGeoService? = null




    /**
     * Privacy show and agree are set before the API key, and any exception here is rethrown as a
     * RuntimeException that carries only the original message.
     */
    private fun initAmapSdk(context: Context, config: NavigationConfig) {
        try {
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
            AMapLocationClient.setApiKey(config.apiKey)
            Log.d(TAG, "initAmapSDK: ")
        } catch (e: Exception) {
            throw RuntimeException("Failed to initialize Amap SDK: ${e.message}")
        }
    }
    
    override fun init(context: Context, config: NavigationConfig) {

        Log.d(TAG, "init: ")
        // 初始化高德地图 SDK
        initAmapSdk(context, config)

        // 初始化各个服务
        runCatching {
            // A constructor's failure is rethrown with its own cause, so init fails as the SDK set-up does.
            locationService = AmapLocationService(context, config)
            navigationService = AmapNavigationService(context, config)
            mapService = AmapMapService(context, config)
            searchService = AmapSearchService(context, config)
            helpMapService = AmapGeoService()
        }.getOrThrow()
    }
    

    
    override fun getLocationService(): LocationService {
        // Null means init has not run, or stopped before this field was set, so the caller gets an
        // IllegalStateException instead of a null.
        return locationService ?: throw IllegalStateException("NavigationManager not initialized")
    }
    
    override fun getNavigationService(): NavigationService {
        return navigationService ?: throw IllegalStateException("NavigationManager not initialized")
    }
    
    override fun getMapService(): AmapMapService {
        return mapService ?: throw IllegalStateException("NavigationManager not initialized")
    }

    override fun getSearchService(): SearchService {
        return searchService ?: throw IllegalStateException("NavigationManager not initialized")
    }

    override fun getHelpMapService(): AmapGeoService{
        return helpMapService ?: throw IllegalStateException("NavigationManager not initialized")
    }
    
    /**
     * The ?. calls skip services that were never created, and the fields are not cleared, so the
     * getters still return the same instances afterwards.
     */
    override fun destroy() {
        locationService?.destroy()
        navigationService?.stopNavigation()
        mapService?.destroy()
    }
}
