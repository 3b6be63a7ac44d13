/*
 * Runs an AMap location client and sends each successful fix to three places: lastLocation, a
 * StateFlow and the current LocationListener. startLocation records the listener, rebuilds the
 * client with options derived from the interval and the configured timeout, then starts it.
 * stopLocation halts the client but keeps the object until the next start or destroy. Results
 * arrive through the companion's handleLocationResult, which writes the service's private state
 * directly.
 */
package amap

import android.content.Context
import android.util.Log
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import navigation.NavigationConfig
import service.GeoPoint
import service.LocationListener
import service.LocationService

class AmapLocationService(
    private val context: Context,
    private val config: NavigationConfig
) : LocationService {
    private var locationClient: AMapLocationClient? = null
    private var locationListener: LocationListener? = null
    private var started = false
    private var lastLocation: GeoPoint? = null

    private val _locationFlow = MutableStateFlow<GeoPoint?>(null)

    companion object {
        @Suppress("I18nHardcodedString")
        private fun handleLocationResult( service: AmapLocationService, location: AMapLocation?) {
            if (location != null) {
                if (location.errorCode == 0) {
                    // 定位成功
                    com.dream.baselib.utils.AppLogger.debug("AmapLocationService", "setLocationListener 定位成功: ${location.toStr()} ")
                    val geoPoint = GeoPoint(
                        latitude = location.latitude,
                        longitude = location.longitude,
                        accuracy = location.accuracy,
                        altitude = location.altitude,
                        speed = location.speed,
                        bearing = location.bearing,
                        timestamp = location.time,
                        address = location.address ?: "",
                        cityName = location.city ?: "",
                        provinceName = location.province ?: "",
                        countryName = location.country ?: ""
                    )
                    service.lastLocation = geoPoint
                    service._locationFlow.value = geoPoint
                    service.locationListener?.onLocationSuccess(geoPoint)
                } else {
                    // 定位失败
                    com.dream.baselib.utils.AppLogger.debug("AmapLocationService", "setLocationListener 定位失败: ${location.errorCode} ")
                    service.locationListener?.onLocationFailed(location.errorCode, location.errorInfo)
                }
            }
        }
    }

    // 初始化定位客户端
    private fun initLocationClient(interval: Long?) {
        try {
            // A client left from an earlier start is destroyed before its replacement is made.
            locationClient?.onDestroy()
            locationClient = AMapLocationClient(context)
            applyLocationOptions(interval, config.locationTimeout)
        } catch (e: Exception) {
            throw RuntimeException("Failed to initialize Amap location client: ${e.message}")
        }
    }

    fun getLastLocation(): GeoPoint? {
        return lastLocation
    }

    // 设置定位参数
    private fun applyLocationOptions(interval: Long?, locationTimeout: Long) {
        try {
            val option = AMapLocationClientOption().apply {
                setHttpTimeOut(locationTimeout)
                setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                // An interval of 2000 makes the client repeat, while null or 0L switches to
                // once-location mode and leaves the interval unset.
                if (interval != null && interval != 0L) {
                    setInterval(interval)
                } else {
                    setOnceLocation(true)
                }
                setNeedAddress(true)
            }
            locationClient?.setLocationOption(option)
        } catch (e: Exception) {
            throw RuntimeException("Failed to set Amap location params: ${e.message}")
        }
    }

    // 启动定位
    private fun startLocationClient() {
        try {
            locationClient?.startLocation()
            locationClient?.setLocationListener { location ->
                handleLocationResult(this, location)
            }
        } catch (e: Exception) {
            throw RuntimeException("Failed to start Amap location: ${e.message}")
        }
    }

    override fun startLocation(
       interval:Long?,
       listener: LocationListener
    )
    {
        if (started) {
            // A running session is stopped first so its old listener gets no further callbacks
            // before the new one is installed.
            stopLocation()
        }
        Log.d("AmapLocationService", "startLocation: ")

        locationListener = listener
        // The flag is set before the client is built, so if initialisation fails it stays true and
        // a later stopLocation still runs its cleanup path.
        started = true

        try {
            initLocationClient(interval)
            startLocationClient()
        } catch (e: Exception) {
            // Failures from init or start reach the listener as code -1 instead of propagating as
            // an exception.
            listener.onLocationFailed(-1, "Failed to start location: ${e.message}")
        }
    }

    fun getLocationFlow(): Flow<GeoPoint?> {
        // The StateFlow starts at null and filterNotNull hides that, so a collector receives
        // nothing until the first successful fix, then the latest one.
        return _locationFlow.asStateFlow().filterNotNull()
    }

    fun isLocationStarted(): Boolean {
        return started
    }

    override fun stopLocation() {
        if (!started) return

        try {
            // Exceptions from stopping are swallowed; the finally block still resets the flag and
            // drops the listener.
            stopLocationClient()
        } catch (e: Exception) {
            // 忽略停止时的错误
        } finally {
            started = false
            locationListener = null
        }


    }

    // 停止定位
    private fun stopLocationClient() {
        try {
            locationClient?.stopLocation()
        } catch (e: Exception) {
            throw RuntimeException("Failed to stop Amap location: ${e.message}")
        }
    }

    fun destroy() {
        // Stop runs first so the flag and listener are reset; nulling the field afterwards makes a
        // later startLocation build a new client.
        stopLocation()
        locationClient?.onDestroy()
        locationClient = null
    }
}
