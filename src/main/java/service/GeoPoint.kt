package service

import enums.LocationSource

/**
 * A point on the map with what is known about it: a location fix, a geocoded address or a POI's place.
 */
data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float = 0f,
    val altitude: Double = 0.0,
    val speed: Float = 0f,
    val bearing: Float = 0f,
    val timestamp: Long = 0L,
    val address: String = "",
    val cityName: String = "",
    val provinceName: String = "",
    val countryName: String = "",
    val source: LocationSource? = null
)
