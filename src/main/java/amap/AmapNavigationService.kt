/*
 * Keeps a small navigation state machine in memory, with IDLE, NAVIGATING and PAUSED states, and
 * answers route requests with a RouteInfo built locally from fixed totals. calculateRoute and
 * startNavigation both turn any exception into the listener's onError with code -1. The given
 * points are only copied into the result, never used to compute a route. The current
 * NavigationInfo exists only between a successful start and stopNavigation.
 */
package amap

import android.content.Context
import model.NavigationInfo
import model.NavigationSettings
import model.RouteInfo
import navigation.NavigationConfig
import service.CalculateRouteListener
import service.GeoPoint
import service.NavigationListener
import service.NavigationService
import types.NavigationState
import types.TransportMode

class AmapNavigationService(
    context: Context,
    config: NavigationConfig
) : NavigationService {

    private var routeListener: NavigationListener? = null
    private var navigationState = NavigationState.IDLE
    private var currentNavigationInfo: NavigationInfo? = null
    private var navigationSettings: NavigationSettings = NavigationSettings()

    companion object {
        @Suppress("I18nHardcodedString")
        private fun requestRoute(
            startPoint: GeoPoint,
            endPoint: GeoPoint,
            wayPoints: List<GeoPoint>,
            transportMode: TransportMode,
            listener: CalculateRouteListener
        ) {
            try {
                // 计算路线（模拟实现）
                buildRouteRequest(startPoint, endPoint, wayPoints, transportMode, listener)
            } catch (e: Exception) {
                throw RuntimeException("Failed to calculate Amap route: ${e.message}")
            }
        }

        @Suppress("I18nHardcodedString", "LocalVariableName")
        private fun buildRouteRequest(
            startPoint: GeoPoint,
            endPoint: GeoPoint,
            wayPoints: List<GeoPoint>,
            transportMode: TransportMode,
            listener: CalculateRouteListener
        ) {
            // The id is the current time in milliseconds, so two requests in the same millisecond
            // get the same id.
            val routeId = "route_${System.currentTimeMillis()}"
            // Totals are fixed whatever the points or transport mode, with no segments or path
            // points.
            val mockRouteInfo = RouteInfo(
                routeId = routeId,
                startPoint = startPoint,
                endPoint = endPoint,
                wayPoints = wayPoints,
                segments = emptyList(), // 模拟数据
                totalDistance = 5000, // 5公里
                totalTime = 1800, // 30分钟
                transportMode = transportMode,
                tollInfo = null,
                pathPoints = emptyList()
            )

            // onRoute runs synchronously on the caller's thread before calculateRoute returns; an
            // exception thrown inside onRoute is wrapped and ends up in the same listener's
            // onError.
            listener.onRoute(mockRouteInfo)
        }
    }

    override fun calculateRoute(
        startPoint: GeoPoint,
        endPoint: GeoPoint,
        wayPoints: List<GeoPoint>,
        transportMode: TransportMode,
        listener: CalculateRouteListener
    ) {
        try {
            requestRoute(startPoint, endPoint, wayPoints, transportMode, listener)
        } catch (e: Exception) {
            listener.onError(-1, "Failed to calculate route: ${e.message}")
        }
    }

    override fun getCurrentNavigationInfo(): NavigationInfo? {
        return currentNavigationInfo
    }

    override fun getNavigationSettings(): NavigationSettings {
        return navigationSettings
    }

    override fun getNavigationState(): NavigationState {
        return navigationState
    }

    override fun startNavigation(
        startPoint: GeoPoint,
        endPoint: GeoPoint,
        wayPoints: List<GeoPoint>,
        listener: NavigationListener
    ) {
        // A PAUSED session is not stopped here; the new one below replaces its state and info.
        if (navigationState == NavigationState.NAVIGATING) {
            stopNavigation()
        }

        // The state is set before the info is built so the NavigationInfo snapshot records
        // NAVIGATING; on failure it is set back to IDLE.
        navigationState = NavigationState.NAVIGATING

        try {
            startNavigationInternal(startPoint, endPoint, wayPoints)
            listener.onStart()
        } catch (e: Exception) {
            navigationState = NavigationState.IDLE
            listener.onError(-1, "Failed to start navigation: ${e.message}")
        }
    }

    override fun updateNavigationSettings(settings: NavigationSettings) {
        // Settings are replaced wholesale and only stored; nothing in this class reads them.
        navigationSettings = settings
    }

// 启动导航的内部逻辑

    @Suppress("LocalVariableName", "i18nHardcodedString")
    private fun startNavigationInternal(
        startPoint: GeoPoint,
        endPoint: GeoPoint,
        wayPoints: List<GeoPoint>
    ) {
        try {
            // estimatedArrivalTime adds 1800000 milliseconds to the start time, the same 30
            // minutes as remainingTime's 1800 seconds. The navigationState inside this object is a
            // copy and is not changed by a later pause or resume.
            currentNavigationInfo = NavigationInfo(
                navigationState = navigationState,
                startPoint = startPoint,
                endPoint = endPoint,
                wayPoints = wayPoints,
                routeInfo = null,
                guidePoint = null,
                remainingDistance = 5000,
                remainingTime = 1800, // 30分钟
                speed = 0f,
                startTime = System.currentTimeMillis(),
                estimatedArrivalTime = 1800000 + System.currentTimeMillis()
            )


        } catch (e: Exception) {
            throw RuntimeException("Failed to start Amap navigation: ${e.message}")
        }
    }

    override fun pauseNavigation() {
        // Only a NAVIGATING session can pause and only a PAUSED one can resume; other calls are
        // ignored.
        if (navigationState != NavigationState.NAVIGATING) return
        navigationState = NavigationState.PAUSED
    }

    override fun resumeNavigation() {
        if (navigationState != NavigationState.PAUSED) return
        navigationState = NavigationState.NAVIGATING
    }

    override fun stopNavigation() {
        // Stopping from IDLE does nothing; from NAVIGATING or PAUSED it clears the info, so
        // getCurrentNavigationInfo returns null afterwards.
        if (navigationState == NavigationState.IDLE) return

        navigationState = NavigationState.IDLE
        currentNavigationInfo = null
    }
}
