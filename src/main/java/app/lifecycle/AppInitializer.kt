/*
 * Runs startup setup in a fixed order: the context provider, then preferences, then logging, then
 * AppSdkInitializer, and finally AppManager, which registers activity lifecycle tracking.
 */
package app.lifecycle

import android.app.Application
import com.dream.baselib.utils.AppContextProvider
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.PreferenceUtils

/**
 * 应用初始化器
 * 统一管理应用启动时的所有初始化工作
 */
object AppInitializer {


    fun initAppManager(application: Application) {
        AppSdkInitializer.init(application)
    }

    /**
     * 执行所有初始化工作
     */
    fun init(application: Application, debug: Boolean) {
        // AppContextProvider
        AppContextProvider.init(application)

        PreferenceUtils.init(application)

        // 初始化日志系统
        initLogger(debug)

        initAppManager(application)

        // 最后初始化应用管理器（在其他组件初始化完成后）
        AppManager.init(application)
    }


    /**
     * Logcat output is always added, disk logging is added only when debug is true, and the same
     * flag is passed on to AppLogger.
     */
    fun initLogger(debug: Boolean) {

        com.orhanobut.logger.Logger.addLogAdapter(com.orhanobut.logger.AndroidLogAdapter())

        if (debug) {
            com.orhanobut.logger.Logger.addLogAdapter(com.orhanobut.logger.DiskLogAdapter())
        }
        AppLogger.setDebug(debug)
    }
}
