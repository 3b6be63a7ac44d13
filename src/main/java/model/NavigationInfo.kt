/*
 * A navigation snapshot: state, ends, waypoints, optional route and guide point, plus remaining
 * distance and time, speed, start and arrival times.
 */
package model

import service.GeoPoint
import types.NavigationState

data class NavigationInfo(
    val navigationState: NavigationState,
    val startPoint: GeoPoint,
    val endPoint: GeoPoint,
    val wayPoints: List<GeoPoint>,
    val routeInfo: RouteInfo?,
    val guidePoint: GeoPoint?,
    val remainingDistance: Int,
    val remainingTime: Int,
    val speed: Float,
    val startTime: Long,
    val estimatedArrivalTime: Long
)
