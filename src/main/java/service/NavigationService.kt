/*
 * Plans routes and runs navigation through points and waypoints. Results come back through the two
 * listener interfaces below. A session can be paused, resumed and stopped, and read back as a
 * NavigationState or a snapshot.
 */
package service

import model.NavigationInfo
import model.NavigationSettings
import model.RouteInfo
import types.NavigationState
import types.TransportMode

/** Route planning and turn-by-turn navigation state. */
interface NavigationService {
    /**
     * Nothing is returned; the route, or an error code and message, comes back through listener.
     */
    fun calculateRoute(startPoint: GeoPoint, endPoint: GeoPoint, wayPoints: List<GeoPoint>, transportMode: TransportMode, listener: CalculateRouteListener)
    /**
     * Nullable, so callers must handle the case where no snapshot is given.
     */
    fun getCurrentNavigationInfo(): NavigationInfo?
    fun getNavigationSettings(): NavigationSettings
    fun getNavigationState(): NavigationState
    /**
     * The listener hears onStart, or onError with a code and message.
     */
    fun startNavigation(startPoint: GeoPoint, endPoint: GeoPoint, wayPoints: List<GeoPoint>, listener: NavigationListener)
    fun updateNavigationSettings(settings: NavigationSettings)
    fun pauseNavigation()
    fun resumeNavigation()
    fun stopNavigation()
}

interface CalculateRouteListener {
    fun onRoute(route: RouteInfo)
    fun onError(code: Int, msg: String)
}

interface NavigationListener {
    fun onStart()
    fun onError(code: Int, msg: String)
}
