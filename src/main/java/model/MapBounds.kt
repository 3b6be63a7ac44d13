/*
 * A rectangular map area given by its south-west and north-east corners.
 */
package model

import service.GeoPoint

data class MapBounds(val southWest: GeoPoint, val northEast: GeoPoint)
