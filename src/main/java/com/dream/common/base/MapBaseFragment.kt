/*
 * Base fragment that hosts a map view in a container supplied by the subclass and ties the map's
 * lifecycle to the fragment's view. When the view is created, the map view is attached and a
 * MapHost service gets onCreate with the saved state. The host's onDestroy runs from
 * onDestroyView, not onDestroy, so a fragment whose view is rebuilt creates and destroys the map
 * once per view. Pause, resume and state saving are passed on in the same way.
 */
package com.dream.common.base

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dream.baselib.base.BaseFragment
import com.dream.baselib.utils.AppLogger
import navigation.NavigationManagerFactory
import host.MapHost
import core.MapService

/**
 * 带地图功能的Fragment基类
 */
abstract class MapBaseFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * Taken from NavigationManagerFactory while the fragment is constructed. It throws there if no
     * navigation manager is set.
     */
    @JvmField
    val mapService: MapService = NavigationManagerFactory.navigationManager!!.getMapService()

    /**
     * 获取地图容器
     */
    abstract fun getMapContainer(): ViewGroup

    /**
     * Removes the map view from any current parent first, because a view may have only one parent,
     * then adds it to getMapContainer().
     */
    private fun attachMapView() {
        val mapView = mapService.getMapView()

        // 如果父容器已存在，先移除
        if (mapView.parent != null) {
            (mapView.parent as? ViewGroup)?.removeView(mapView)
        }

        // 将视图添加到地图容器中
        getMapContainer().addView(mapView)
        Log.d("NavigationExample", "地图视图创建成功")
    }

    /**
     * Adds nothing. The map is torn down in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapService?.let { service ->
            if (service is MapHost) {
                AppLogger.logDebug(logTag(), "onDestroyView:  ")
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

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存地图状态
        NavigationManagerFactory.navigationManager!!.getMapService().let { service ->
            if (service is MapHost) {
                service.onSaveInstanceState(outState)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachMapView()
        mapService.let { service ->
            if (service is MapHost) {
                AppLogger.logDebug(logTag(), "onViewCreated:  ")
                service.onCreate(savedInstanceState)
            }
        }
    }
}
