package navigation

import android.content.Context
import core.MapService
import service.GeoService
import service.LocationService
import service.NavigationService
import service.SearchService

/** A map vendor's services, made by NavigationManagerFactory and set up with init. */
interface NavigationManager {
    fun init(context: Context, config: NavigationConfig)
    fun getLocationService(): LocationService
    fun getNavigationService(): NavigationService
    fun getMapService(): MapService
    fun getSearchService(): SearchService
    fun getHelpMapService(): GeoService
    fun destroy()
}
