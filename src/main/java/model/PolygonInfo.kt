package model

import service.GeoPoint

/** A polygon to draw; the stroke takes the fill colour unless given its own. */
data class PolygonInfo(
    val id: String,
    val points: List<GeoPoint>,
    val fillColor: Int,
    val strokeWidth: Int,
    val strokeColor: Int = fillColor
)
