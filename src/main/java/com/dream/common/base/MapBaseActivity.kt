/*
 * Base activity that places a map view in a container supplied by the subclass and passes the
 * activity's create, pause, resume, save and destroy steps on to the map service. Each lifecycle
 * call reaches the service only if it also implements MapHost; otherwise it is skipped. The map
 * view is attached before the map's onCreate runs.
 */
package com.dream.common.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dream.baselib.base.BaseActivity
import navigation.NavigationManagerFactory
import host.MapHost
import core.MapService

/**
 * 带地图功能的Activity基类
 */
abstract class MapBaseActivity<VB : ViewBinding> : BaseActivity<VB>() {

    /**
     * Fetched once per instance while the activity is constructed. The !! makes construction throw
     * if the factory has no navigation manager yet.
     */
    @JvmField
    val mapService: MapService = NavigationManagerFactory.navigationManager!!.getMapService()

    /**
     * 获取地图容器
     */
    abstract fun getMapContainer(): ViewGroup

    override fun onActivityReady(savedInstanceState: Bundle?) {
        attachMapView()

        // 初始化地图
        mapService?.let { service ->
            if (service is MapHost) {
                service.onCreate(savedInstanceState)
            }
        }
    }

    /**
     * A view can have only one parent, so the map view is first removed from any container that
     * holds it and then added to getMapContainer(). Calling this again only moves the view back
     * into the same container.
     */
    fun attachMapView() {
        val mapView = mapService.getMapView()

        // 如果父容器已存在，先移除
        if (mapView.parent != null) {
            (mapView.parent as? ViewGroup)?.removeView(mapView)
        }

        // 将视图添加到地图容器中
        getMapContainer().addView(mapView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 销毁地图
        mapService?.let { service ->
            if (service is MapHost) {
                service.onDestroy()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // 暂停地图
        mapService?.let { service ->
            if (service is MapHost) {
                service.onPause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 恢复地图
        mapService?.let { service ->
            if (service is MapHost) {
                service.onResume()
            }
        }
    }

    /**
     * Looks the service up from the factory again instead of using mapService. The map writes its
     * state into the same Bundle after super has saved the activity's state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存地图状态
        NavigationManagerFactory.navigationManager!!.getMapService().let { service ->
            if (service is MapHost) {
                service.onSaveInstanceState(outState)
            }
        }
    }
}
