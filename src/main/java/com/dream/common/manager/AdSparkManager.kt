/*
 * Sets up the AppLog analytics SDK once. It builds an AppConfig from the app's channel and ad app
 * id, applies settings to it, registers two callback objects and runs AttributionHelper.init(). It
 * then calls AppLog.init with the application context and the given activity.
 */
package com.dream.common.manager

import app.adutil.AdConfig
import android.app.Activity
import app.config.AppConfig
import app.config.AppLog
import com.bytedance.applog.IDataObserver
import com.bytedance.applog.attribution.AttributionHelper
import com.dream.baselib.utils.AppContextProvider
import com.dream.baselib.utils.AppInfoUtils
import com.dream.baselib.utils.AppLogger
import applog.listener.oOooOu119oOooOu1051u119_2
import org.json.JSONObject

object AdSparkManager {

    /**
     * Public and writable by any caller. It becomes true only after every init step has returned,
     * so an exception part-way leaves it false and the next init call runs the whole sequence
     * again.
     */
    @JvmField
    var initialized = false

    fun init(debug: Boolean, activity: Activity) {
        if (initialized) return
        AppLogger.logDebug("AdSparkManager", "init:  ", )
        val channel = AppInfoUtils.getUmengChannel(AppContextProvider.appContext)
        val adAppId = AdConfig.getAdAppId(AppContextProvider.appContext)
        // 初始化SDK
        val config: AppConfig = AppConfig(
            adAppId, channel
        )
        config.`oOOOOǡoOOOOՔǡ`(0)

        AppLog.`O0O0oŦO0O0oࢼŦ`(debug)

        config.`oOO0ǛoOO0ĝǛ`(debug)

        // Both callback objects are registered before AppLog.init below, so they are in place when
        // initialization starts. All of this listener's methods are empty.
        AppLog.`O00ooťO00ooӂť`(object : oOooOu119oOooOu1051u119_2 {
            override fun `oOoOŞoOoO๓Ş`(p0: java.lang.Exception?) {
            }

            override fun `oOooOęoOooOၑę`(p0: Map<*, *>?, p1: java.lang.Exception?) {
            }

            override fun `oOoooĚoOoooюĚ`(p0: Map<*, *>?, p1: java.lang.Exception?) {
            }
        })

        AppLog.`oOooOęoOooOၑę`(object : IDataObserver {
            override fun onRemoteAbConfigGet(isSuccess: Boolean, jsonObject: JSONObject) {
                // Logs the whole JSON object passed in, whether isSuccess is true or false.
                AppLogger.logInfo("---测试---返回全部进组信息", "" + jsonObject)

            }

            override fun onRemoteIdGet(
                isSuccess: Boolean,
                did: String?,
                uuid: String,
                ssid: String,
                openUdid: String,
                idfa: String,
                abVids: String
            ) {
                AppLog.getDid();
            }

            override fun onAbVidsChange(oldAbVids: String, newAbVids: String) {

            }

            override fun onIdLoaded(did: String, ssid: String, uuid: String) {
            }

            override fun onRemoteConfigGet(isSuccess: Boolean, config: JSONObject?) {
            }
        })

        config.`oO0oOǖoO0oOฒǖ`(true)
        config.`oO0ooǗoO0ooԍǗ`(false)
        config.`oOoooĚoOoooюĚ`()
        AttributionHelper.init()
        // 初始化SDK
        AppLog.init(
            AppContextProvider.appContext, config, activity
        )

        // This call and the config setter after it run only after AppLog.init has returned.
        AppLog.`O0OOoŨO0OOoચŨ`("csj_attribution", 1)
        config.`oOO00ǚoOO00ྰǚ`(false)
        initialized = true
    }
}
