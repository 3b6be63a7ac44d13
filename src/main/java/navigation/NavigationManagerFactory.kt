/*
 * Picks one NavigationManager implementation by class name through ReflectionHelper, preferring
 * Amap over Huawei. createNavigationManager caches its result in navigationManager and returns
 * that result on later calls, ignoring their arguments. The two create methods build and init a
 * new instance without touching the cache.
 */
package navigation

import android.content.Context
import com.dream.baselib.utils.ReflectionHelper

/**
 * 导航管理器工厂类
 */
object NavigationManagerFactory {
    
    var navigationManager: NavigationManager? = null
        private set
    
    /**
     * 创建导航管理器
     */
    fun createNavigationManager(context: Context, config: NavigationConfig): NavigationManager? {
        if (navigationManager != null) {
            return navigationManager
        }
        
        // 优先使用高德地图
        if (ReflectionHelper.hasClass("com.dream.navigation.amap.AmapNavigationManager")) {
            navigationManager = createAmapManager(context, config)
        }
        // 备选使用华为地图
        else if (ReflectionHelper.hasClass("com.dream.navigation.huawei.HuaweiNavigationManager")) {
            navigationManager = createHuaweiManager(context, config)
        }
        else {
            // 都不可用时返回null
            return null
        }
        
        // If both creations fail this stores null, so a later call tries again instead of
        // returning a cached failure.
        return navigationManager
    }
    
    /**
     * 创建高德地图管理器
     */
    fun createAmapManager(context: Context, config: NavigationConfig): NavigationManager? {
        return try {
            // A failed cast or a failed init lands in the catch below, which falls back to the
            // Huawei class.
            val manager = ReflectionHelper.newInstance("com.dream.navigation.amap.AmapNavigationManager") as NavigationManager
            manager.init(context, config)
            manager
        } catch (e: Exception) {
            // 如果高德地图创建失败，尝试创建华为地图
            createHuaweiManager(context, config)
        }
    }
    
    /**
     * 创建华为地图管理器
     */
    fun createHuaweiManager(context: Context, config: NavigationConfig): NavigationManager? {
        return try {
            val manager = ReflectionHelper.newInstance("com.dream.navigation.huawei.HuaweiNavigationManager") as NavigationManager
            manager.init(context, config)
            manager
        } catch (e: Exception) {
            null
        }
    }
}
