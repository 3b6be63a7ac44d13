/*
 * Wraps an AMap MapView behind the app's MapService and MapHost interfaces and turns app models
 * such as MarkerInfo, PolygonInfo and GeoPoint into AMap overlays. getMapView creates the view and
 * its AMap controller on first use through initMap, which also installs the map listeners. Most
 * other calls go through aMap?. and do nothing while it is null. Markers are kept in a list and
 * polygons in a map keyed by SDK id, so they can be removed or cleared later. The host forwards
 * lifecycle calls to the MapView, and onDestroy nulls both references so a later getMapView builds
 * a fresh map.
 */
package amap

import android.content.Context
import android.graphics.BitmapFactory
import androidx.collection.ArrayMap
import app.map.convert.toLatLng
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.dream.baselib.utils.AppContextProvider
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.DimenConverter
import navigation.NavigationConfig
import host.MapHost
import enums.LocationSource
import enums.MapDisplayMode
import model.MapBounds
import model.MarkerInfo
import model.PolygonInfo
import model.PolylineInfo
import service.GeoPoint
import core.MapClickListener
import core.MapListener
import core.MapService
import core.MarkerClickListener
import core.SnapshotListener

class AmapMapService(private val context: Context, private val config: NavigationConfig) :
    MapService, MapHost {
    private var mapView: com.amap.api.maps.MapView? = null


    private var mapListener: MapListener? = null
    private var mapClickListener: MapClickListener? = null
    private var markerClickListener: MarkerClickListener? = null

    // 当前状态
    private var zoomLevel: Float = config.mapZoomLevel
    /**
     * Written only by the my-location listener installed in setMapListeners, so it stays null
     * until the first location fix after startLocation.
     */
    private var lastLocation: GeoPoint? = null
    /**
     * Null before initMap and after destroy; every call made through aMap?. is then silently
     * skipped.
     */
    private var aMap: AMap? = null

    // 地图对象管理
    private val markers = mutableListOf<Marker>()
    /**
     * Keyed by the id the SDK assigns, not by PolygonInfo's own id, and only polygons the SDK
     * actually returned are stored here.
     */
    private val polygons = ArrayMap<String, Polygon>()
    private var displayMode: MapDisplayMode = MapDisplayMode.NORMAL


    /**
     * Listeners are installed before the initial zoom is applied, and the zoom goes through
     * setZoomLevel so the cached zoomLevel matches the camera. Any failure is rethrown as a
     * RuntimeException that carries only the original message.
     */
    fun initMap() {
        try {
            mapView = com.amap.api.maps.MapView(context)
            aMap = mapView?.map
            // 设置地图监听器
            setMapListeners()
            // 初始设置
             setZoomLevel(config.mapZoomLevel, false)
        } catch (e: Exception) {
            throw RuntimeException("Failed to initialize map view: ${e.message}")
        }
    }

    /**
     * Returns the SDK marker id when the marker is created. With no map, a null result or an
     * exception it returns "marker_" plus the current millis (for example marker_1700000000000),
     * which is not tracked, so removeMarker with that id finds nothing.
     */
    fun addMarker(marker: MarkerInfo): String {
        try {
            if (aMap == null) {
                AppLogger.warn("AmapMapService","地图不可用，无法添加标记点")

                return "marker_${System.currentTimeMillis()}"
            }

            val addedMarker = aMap!!.addMarker(
                MarkerOptions()
                    .position(marker.position.toLatLng())  // 调用转换扩展函数转成高德的 LatLng，并传给 MarkerOptions。
                    .title(marker.title)
                    .snippet(marker.snippet)
                    .infoWindowEnable(true )  // true：点 Marker 时显示信息窗。
                    .draggable(marker.draggable)  // false：不可拖动；true：用户可长按拖动 Marker 改位置。
                    .icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            AppContextProvider.getContext().resources,
                            marker.iconResId )))
                    .setFlat(true)  // true：Marker 贴地不随地图倾斜/旋转；false：底部固定。
            )

            if (addedMarker != null) {
                // 将标记点添加到列表中进行管理
                markers.add(addedMarker)
                AppLogger.info("AmapMapService","标记点添加成功: ${addedMarker.id}")
            } else {
                AppLogger.warn("AmapMapService","标记点添加失败，返回的marker为null")
            }

            return addedMarker?.id ?: "marker_${System.currentTimeMillis()}"
        } catch (e: Exception) {
            AppLogger.error("AmapMapService","添加标记点失败: ${e.message}")
            // 如果添加失败，返回一个备用ID避免崩溃
            return "marker_${System.currentTimeMillis()}"
        }
    }

    /**
     * Produces one id per input, in input order, including fallback ids for markers that failed.
     */
    fun addMarkerList(marker: List<MarkerInfo>): List<String> {
        return marker.map { item ->
            addMarker(item)
        }
    }

    fun updateMarker(markerId: String, marker: MarkerInfo) {
    }

    /**
     * Only markers tracked in the list can be removed; an unknown or fallback id is ignored. The
     * entry is dropped from the list before the marker is taken off the map.
     */
    fun removeMarker(markerId: String) {
        try {
            // 从列表中找到并移除对应的标记点
            val markerToRemove = markers.find { it.id == markerId }
            if (markerToRemove != null) {
                markers.remove(markerToRemove)
                markerToRemove.remove()  // 从地图上移除标记点
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    fun clearMarkers() {
        try {
            AppLogger.info("AmapMapService","clearMarkers:  ")
            // Only the tracked markers are taken off the map; polygons stay shown and tracked. The
            // `markers` list is emptied afterwards so that later lookups find nothing.
            markers.forEach { it.remove() }
            markers.clear()

        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Positions come back in the order the markers were added, which is the order
     * markingConnection uses for the outline.
     */
    fun markers2LocationInfo(): List<GeoPoint> {
        return markers.map { marker ->
            GeoPoint(marker.position.latitude, marker.position.longitude)
        }
    }

    /**
     * Outlines the current markers in insertion order, so markers added as A, B, C give the
     * triangle A→B→C. The millis string passed as the PolygonInfo id is not the key addPolygon
     * stores under, and the returned id is discarded, so the shape is reachable only through
     * clearPolygons.
     */
    fun markingConnection(polygonColor: Int,lineWeight: Int){
        val pointList = markers.map { marker ->
            GeoPoint(marker.position.latitude, marker.position.longitude)
        }
        addPolygon(
            PolygonInfo(
                System.currentTimeMillis().toString(),
                pointList,
                polygonColor,
                lineWeight
            )
        )
    }
    fun markerCount(): Int {
        return markers.size
    }

    fun addPolygon(polygon: PolygonInfo): String {
        try {
            val latLngList = polygon.points.map { it.toLatLng() }
            // 线宽单位转换
            val widthInPx = DimenConverter.dpToPx(AppContextProvider.getContext(), polygon.strokeWidth)
            val aMapPolygon =
                    aMap?.addPolygon(
                        PolygonOptions()
                            .addAll(latLngList)
                            .strokeWidth(widthInPx.toFloat())
                            .strokeColor(polygon.strokeColor)
                            .fillColor(polygon.fillColor)
                    )

            // When the map is missing the polygon is not created, and a timestamp id is returned
            // that removePolygon cannot match.
            val polygonId = aMapPolygon?.id ?: "polygon_${System.currentTimeMillis()}"
            aMapPolygon?.let { polygons[polygonId] = it }

            return polygonId
        } catch (e: Exception) {
            // Unlike the marker methods, failures here propagate to the caller as a
            // RuntimeException.
            throw RuntimeException("Failed to add polygon: ${e.message}")
        }
    }

    fun removePolygon(polygonId: String) {
        try {
            // ArrayMap.remove returns null for an unknown id, so the call after it is a no-op in
            // that case.
            val polygonToRemove = polygons.remove(polygonId)
            polygonToRemove?.remove()  // 从地图上移除多边形
        } catch (e: Exception) {
            // ignore
        }
    }

    fun clearPolygons() {
        try {
            polygons.forEach {
                (_, polygon) -> polygon.remove()
            }
            polygons.clear()
        } catch (e: Exception) {
            // ignore
        }
    }

    fun addPolyline(polyline: PolylineInfo): String {
        try {
            return "polyline_${System.currentTimeMillis()}"
        } catch (e: Exception) {
            throw RuntimeException("Failed to add polyline: ${e.message}")
        }
    }

    fun removePolyline(polylineId: String) {
    }

    fun clearPolylines() {
    }

    /**
     * Uses moveCamera with a centre-only update, so the camera jumps to the point and keeps its
     * current zoom.
     */
    fun moveToLocation(location: GeoPoint, animated: Boolean) {
        try {
            if (aMap != null) {
                aMap?.moveCamera(
                        CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude))
                )
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    fun setZoomLevel(zoom: Float, animated: Boolean) {
        try {
            // The value is cached even when no map exists, so getZoomLevel reports the last
            // requested zoom. The camera listeners do nothing, so pinch zooming does not update
            // it.
            this.zoomLevel = zoom
            aMap?.moveCamera(CameraUpdateFactory.zoomTo(zoom))
        } catch (e: Exception) {
            // ignore
        }
    }

    fun getZoomLevel(): Float {
        return zoomLevel
    }

    fun getLastLocation(): GeoPoint? {
        return lastLocation
    }

    fun setMapDisplayMode(displayMode: MapDisplayMode) {
        try {
            // The requested mode is stored before the map type is set, so getMapDisplayMode still
            // returns THREE_D even though the map shows the normal type.
            this.displayMode = displayMode
            when (displayMode) {
                MapDisplayMode.NORMAL -> aMap?.setMapType(AMap.MAP_TYPE_NORMAL)
                MapDisplayMode.SATELLITE -> aMap?.setMapType(AMap.MAP_TYPE_SATELLITE)
                MapDisplayMode.THREE_D -> aMap?.setMapType(AMap.MAP_TYPE_NORMAL) // 3D模式在Amap中为普通地图模式
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    fun getMapDisplayMode(): MapDisplayMode {
        return displayMode
    }

    fun setTrafficEnabled(enabled: Boolean) {
        try {
            aMap?.setTrafficEnabled(enabled)  // 启用或禁用地图上的交通信息显示
        } catch (e: Exception) {
            // ignore
        }
    }

    fun setIndoorEnabled(enabled: Boolean) {
        try {
            aMap?.showIndoorMap(enabled)
        } catch (e: Exception) {
            // ignore
        }
    }

    fun setBuildingsEnabled(enabled: Boolean) {
        try {
            aMap?.showBuildings(enabled)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Needs initMap to have run first; with no map every step is skipped. Turning on the
     * my-location layer makes the SDK deliver the fixes that the listener in setMapListeners
     * stores in lastLocation, at the given interval.
     */
    fun startLocation(interval: Long) {
        // 使用高德地图定位样式配置
        val myLocationStyle = com.amap.api.maps.model.MyLocationStyle()
        myLocationStyle.interval(interval)
        myLocationStyle.myLocationType(5) // 定位蓝点展示模式
        aMap?.uiSettings?.isMyLocationButtonEnabled = true
        aMap?.setMyLocationStyle(myLocationStyle)
        aMap?.setMyLocationEnabled(true)

        // 设置地图UI设置
        aMap?.uiSettings?.let { uiSettings ->
            uiSettings.isCompassEnabled = true
            uiSettings.isMyLocationButtonEnabled = true // 显示定位按钮


        }
    }

    /**
     * When the map or its camera is unavailable, a fixed coordinate is returned instead of null.
     */
    fun getMapCenter(): GeoPoint {
        val cameraPosition = aMap?.cameraPosition
        return cameraPosition?.let {
            GeoPoint(it.target.latitude, it.target.longitude, 0f)
        } ?: GeoPoint(39.9042, 116.4074, 0f)  // 返回默认坐标（北京天安门）
    }

    fun getMapBounds(): MapBounds {
        return aMap?.cameraPosition?.let {
            MapBounds(
                GeoPoint(39.0, 116.0, 0f),
                GeoPoint(40.0, 117.0, 0f)
            )
        } ?: MapBounds(
            GeoPoint(39.0, 116.0, 0f),
            GeoPoint(40.0, 117.0, 0f)
        )
    }

    fun moveToBounds(bounds: MapBounds, padding: Int, animated: Boolean) {
    }

    /**
     * Only markers are cleared here; polygons go away with the destroyed view. The references are
     * nulled in finally, so even if onDestroy throws, the next getMapView builds a new map.
     */
    fun destroy() {
        AppLogger.info("AmapMapService","destroy:  ")
        try {
            // 清除所有管理的对象
            clearMarkers()
            // 销毁地图视图
            mapView?.onDestroy()
        } catch (e: Exception) {
            // ignore
        } finally {
            mapView = null
            aMap = null
        }
    }

    /**
     * Creates the map on first access; an exception thrown by initMap reaches the caller.
     */
    override fun getMapView(): android.view.View {
        if (mapView == null) {
            initMap()
        }
        return mapView ?: throw IllegalStateException("Map view not initialized")
    }

    fun setMapListener(listener: MapListener) {
    }

    fun setOnMapClickListener(listener: MapClickListener) {
    }

    fun setOnMarkerClickListener(listener: MarkerClickListener) {
    }

    fun takeSnapshot(listener: SnapshotListener) {
    }

    // 地图监听器管理
    private fun setMapListeners() {
        // Every listener is attached to the current aMap instance, so this must run after aMap is
        // assigned in initMap.
        try {
            aMap?.setOnMapLoadedListener {
                AppLogger.info("AmapMapService","setMapListeners: 地图加载完成 ")
            }

            aMap?.setOnCameraChangeListener(object : com.amap.api.maps.AMap.OnCameraChangeListener {
                override fun onCameraChange(cameraPosition: com.amap.api.maps.model.CameraPosition?) {

                }

                override fun onCameraChangeFinish(cameraPosition: com.amap.api.maps.model.CameraPosition?) {

                }
            })

            aMap?.setOnMapClickListener { latLng ->
            }

            aMap?.setOnMapLongClickListener { latLng ->

            }

            // 设置标记点点击监听器，实现弹出InfoWindow功能
            aMap?.setOnMarkerClickListener { marker ->
                AppLogger.info("AmapMapService","标记点点击 ---setMapListeners:  ")

                val markerInfo = MarkerInfo(
                    marker.id,
                    GeoPoint(marker.position.latitude, marker.position.longitude, 0f),
                    marker.title ?: "",
                    marker.snippet ?: "",
                    0,
                    draggable = marker.isDraggable
                )

                // 显示标记点信息窗口
                if (marker.isInfoWindowShown) {
                    // Each click toggles the info window, so the first tap on a marker shows it
                    // and a second tap hides it.
                    marker.hideInfoWindow()
                } else {
                    marker.showInfoWindow()
                }

                true // 返回true表示消费了点击事件
            }

            // Every fix is tagged as LocationSource.GPS whatever provider produced it, and it
            // replaces the previous lastLocation.
            aMap?.setOnMyLocationChangeListener { location ->

                lastLocation =
                        GeoPoint(
                            latitude   = location.latitude,
                            longitude = location.longitude,
                            accuracy = location.accuracy,
                            altitude = location.altitude,
                            speed = location.speed,
                            bearing = location.bearing,
                            timestamp = location.time,
                            source =  LocationSource.GPS,
                        )
            }
        } catch (e: Exception) {
            // ignore
        }
    }




    // 生命周期方法实现

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // If the host calls onCreate before getMapView, no MapView exists yet and this call is
        // skipped, so the view must be obtained first.
        AppLogger.info("AmapMapService","onCreate: "+ (mapView == null)+" ")

        mapView?.onCreate(savedInstanceState)
    }

    override fun onResume() {
        AppLogger.info("AmapMapService","onResume:  ")
        mapView?.onResume()
    }

    override fun onPause() {
        AppLogger.info("AmapMapService","onPause:  ")
        mapView?.onPause()
    }

    /**
     * Delegates to destroy, so a destroyed host can still call getMapView and receive a newly
     * created map.
     */
    override fun onDestroy() {
        AppLogger.info("AmapMapService","onDestroy:  ")

        destroy()
    }

    override fun onSaveInstanceState(outState: android.os.Bundle?) {
        AppLogger.info("AmapMapService","onSaveInstanceState:  ")

        mapView?.onSaveInstanceState(outState)
    }


}
