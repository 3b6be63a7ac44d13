/*
 * Wraps the ad SDK with mediation behind the IAdvertising interface. preInit must run before init:
 * it fills the companion's lateinit ad ids and screen size from AdConfig, and init then reads
 * adAppId and adAppName while building the TTAdConfig. The config's custom controller answers the
 * SDK's privacy questions, supplies the OAID and a stored Android id, and ties the personalized-ad
 * flags to a stored preference. Each show method hands the request to a loader for its ad format
 * and returns true at once.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import com.dream.baselib.utils.AppContextProvider
import com.dream.baselib.utils.AppInfoUtils
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.PreferenceUtils
import com.dream.baselib.utils.DimenConverter
import com.dream.common.adn.IAdvertising
import com.dream.common.adn.AdCallback
import app.adutil.AdConfig
import com.dream.common.CommonConfig
import org.json.JSONException
import org.json.JSONObject

/**
 * Process-wide singleton: the constructor is private, so instances come only from getInstance.
 */
class GromoreAdnManager private constructor() : IAdvertising {
    val TAG = "GromoreAdnManager"

    companion object {
        /**
         * The lateinit values here are shared through the companion and set by preInit; reading
         * any of them before preInit runs throws UninitializedPropertyAccessException.
         */
        lateinit var adAppId: String
        lateinit var adAppName: String

        var screenWidth: Int = 0
        var screenHeight: Int = 0

        // 全屏广告
        lateinit var adFullScreenId: String

        // 激励视频广告
        lateinit var adMotivationalVideoId: String

        // 半屏广告
        lateinit var adHalfScreenId: String

        // 横幅广告
        lateinit var adBannerId: String

        // 信息流广告
        lateinit var adInforStreamId: String

        @Volatile
        private var instance: GromoreAdnManager? = null

        fun getInstance(): GromoreAdnManager {
            return instance ?: synchronized(this) {
                instance ?: GromoreAdnManager().also { instance = it }
            }
        }
    }

    /**
     * Built once on first access with installUninstallListen set to "0"; userPrivacyConfig hands
     * out this same mutable map object.
     */
    val userPrivacyConfigMap by lazy { mutableMapOf<String, Any>().apply { put("installUninstallListen", "0") } }

    // sdk初始化标志
    var isInit = false

    /**
     * Uses mediation, theme status 0 and single-process mode; the controller's getters are
     * answered from this manager's state and CommonConfig.
     */
    private fun buildAdConfig(isDebug: Boolean, context: Context): TTAdConfig {
        return TTAdConfig.Builder()
            .appId(adAppId)
            .appName(adAppName)
            .useMediation(true)// 是否使用聚合模式
            .debug(isDebug)
            .themeStatus(0)
            .supportMultiProcess(false)
            .setMediationConfig(getMediationConfig())
            .customController(object : TTCustomController() {
                override fun alist(): Boolean {
                    return false
                }

                override fun userPrivacyConfig(): MutableMap<String, *> {
                    return userPrivacyConfigMap
                }

                override fun getDevOaid(): String {
                    return CommonConfig.getOaid()
                }

                // Reads the lateinit androidIdStr, which init assigns before it builds this
                // config.
                override fun getAndroidId(): String {
                    return androidIdStr
                }

                override fun getTTLocation(): LocationProvider? {
                    //聚合的sdk location
                    return null
                }

                // All the isCanUse... overrides return false, so the SDK is refused these device
                // capabilities.
                override fun isCanUsePhoneState(): Boolean {
                    return false
                }

                override fun isCanUseLocation(): Boolean {
                    return false
                }

                override fun isCanUseWifiState(): Boolean {
                    return false
                }

                override fun isCanUseWriteExternal(): Boolean {
                    return false
                }

                override fun isCanUseAndroidId(): Boolean {
                    return false
                }

                override fun getMediationPrivacyConfig(): IMediationPrivacyConfig {
                    return object : MediationPrivacyConfig() {
                        /**
                         * With no stored preference the default is true, giving isLimitPersonalAds
                         * false and isProgrammaticRecommend true; the two answers are always
                         * opposites.
                         */
                        override fun isLimitPersonalAds(): Boolean {
                            return !PreferenceUtils.getBoolean("PERSONALIZATION_ENABLED", true)
                        }

                        override fun isProgrammaticRecommend(): Boolean {
                            return PreferenceUtils.getBoolean("PERSONALIZATION_ENABLED", true)
                        }
                    }
                }
            }).build()
    }

    lateinit var androidIdStr: String

    /**
     * Returns null for empty input or malformed JSON, printing the parse error. For example, "abc"
     * throws JSONException and yields null.
     */
    private fun getCustomLocalConfig(localConfig: String): JSONObject? {
        if (TextUtils.isEmpty(localConfig)) {
            return null
        }
        try {
            return JSONObject(localConfig)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    private fun getMediationConfig(): MediationConfig {
        return MediationConfig.Builder().setMediationConfigUserInfoForSegment(getMediationConfigUserInfoForSegment())
            .build()
    }

    /**
     * Segments mediation traffic by the app's distribution channel.
     */
    private fun getMediationConfigUserInfoForSegment(): MediationConfigUserInfoForSegment {
        return MediationConfigUserInfoForSegment().apply {
            channel = AppInfoUtils.getUmengChannel(AppContextProvider.getContext())
        }
    }

    /**
     * Only the first call does work; later calls return at once through isInit.
     */
    override fun init(context: Context, isDebug: Boolean) {
        // sdk初始化标志
        if (isInit) return
        // Must come before buildAdConfig, because the controller's getAndroidId reads this value.
        androidIdStr = CommonConfig.getAndroidId()
        AppLogger.log(TAG, "init: start ")
        // The SDK is initialised with the config first and then started; the start callbacks only
        // log.
        TTAdSdk.init(context, buildAdConfig(isDebug, context))
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                Log.d(TAG, "init success: ")
            }

            override fun fail(code: Int, message: String?) {
                Log.e(TAG, "init fail: ")
            }
        })
        // Set right after start is requested, whatever the callback later reports, so a failed
        // start is not retried by later init calls.
        isInit = true
    }

    /**
     * Loads the app id, name and every ad unit id from AdConfig, and logs them with the screen
     * size.
     */
    override fun preInit(context: Context) {
        adAppId = AdConfig.getAdAppId(context)
        adAppName = AdConfig.getAppName(context)
        adFullScreenId = AdConfig.getFullScreenAdId(context)
        adMotivationalVideoId = AdConfig.getMotivationalVideoAdId(context)
        adHalfScreenId = AdConfig.getHalfScreenAdId(context)
        adBannerId = AdConfig.getBannerAdId(context)
        adInforStreamId = AdConfig.getInfoStreamAdId(context)

        // Screen dimensions are cached in the companion as plain ints, which stay 0 until this
        // runs.
        screenWidth = DimenConverter.getScreenWidth(context)
        screenHeight = DimenConverter.getScreenHeight(context)
        AppLogger.log(
            TAG,
            "广告配置: adAppId=$adAppId, adAppName=$adAppName, adFullScreenId=$adFullScreenId, adMotivationalVideoId=$adMotivationalVideoId, adHalfScreenId=$adHalfScreenId, adBannerId=$adBannerId, adInforStreamId=$adInforStreamId, screenWidth=$screenWidth, screenHeight=$screenHeight"
        )
    }

    override fun showBannerAd(
        key: String,
        act: Activity,
        container: ViewGroup?,
        callback: ((success: Boolean) -> Unit)?
    ): Boolean {
        // True only means the request was handed to the loader; the callback passed along is where
        // the result arrives.
        BannerAdLoader.loadBannerAd(act, container, callback)
        return true
    }

    override fun showFullScreenAd(key: String, act: Activity, dialog: AdCallback?): Boolean {
        // Full-screen requests go to the splash-ad loader.
        GromoreSplashAd.loadAd(act, dialog)
        return true
    }

    override fun showHalfScreenAd(key: String, act: Activity, callback: AdCallback?): Boolean {
        // Half-screen requests go through GromoreHalfScreenAd.loadFullScreenAd.
        GromoreHalfScreenAd.loadFullScreenAd(act, callback)
        return true
    }

    override fun showInforStreamAd(
        key: String,
        act: Activity,
        container: ViewGroup?,
        callback: ((success: Boolean) -> Unit)?
    ): Boolean {
        // Information-stream ads are served by the feed loader into the given container.
        FeedAdLoader.loadAd(act, container, callback)
        return true
    }

    override fun showMotivationalVideoAd(key: String, act: Activity, listener: AdCallback?): Boolean {
        // Rewarded video loading goes to MotivationalVideoAdManager.
        MotivationalVideoAdManager.loadRewardVideo(act, listener)
        return true
    }
}
