package service

/** The device's location: one fix (interval null or 0) or a fix every interval ms, until stopLocation. */
interface LocationService {
    fun startLocation(interval: Long? = null, listener: LocationListener)
    fun stopLocation()
}

interface LocationListener {
    fun onLocationSuccess(locationInfo: GeoPoint)
    fun onLocationFailed(errorCode: Int, errorMessage: String)
}
