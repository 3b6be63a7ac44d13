/*
 * A line to draw on the map through its points, under an id.
 */
package model

import service.GeoPoint

data class PolylineInfo(val id: String, val points: List<GeoPoint>)
