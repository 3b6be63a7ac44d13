/*
 * Converts addresses and points both ways, reporting a success flag and a list of points, and does
 * distance and area maths on GeoPoints.
 */
package service

/** Geocoding and map maths. */
interface GeoService {
    fun address2AmapGps(address: String, city: String?, callback: (Boolean, List<GeoPoint>) -> Unit)
    fun amapGps2address(locationInfo: GeoPoint, callback: (Boolean, List<GeoPoint>) -> Unit)
    fun calculateLineDistance(start: GeoPoint, end: GeoPoint): Float
    fun openAMapNavi(target: GeoPoint)
    fun calculateArea(points: List<GeoPoint>): Float
}
