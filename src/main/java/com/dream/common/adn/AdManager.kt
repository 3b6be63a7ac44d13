/*
 * Decides whether an ad may show from a server config held in adConfig, and forwards allowed
 * requests to the ad vendor that AdvertisingProvider holds. Each show method first asks
 * queryKeyState whether the key's switch is "1". If it is, the request goes to getAdvertising(),
 * and a null result there makes it a silent no-op. If it is not, the method returns false and
 * dismisses any AdCallback it was given. adConfig is shared state that is assigned from outside.
 * queryKeyState may hold the calling thread for up to 2 s while waiting for it.
 */
package com.dream.common.adn

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.annotation.Keep
import app.ads.AdVendor
import app.ads.AdvertisingProvider
import com.dream.baselib.utils.AppLogger
import com.dream.common.api.model.AdConfigResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

@Keep
object AdManager : IAdvertising {
    val TAG = "AdManager"
    /**
     * Stays null until assigned from outside this object, and queryKeyState polls it while it is
     * null.
     */
    var adConfig: AdConfigResponse? = null
    /**
     * configPolls counts 100 ms polls across all waits in queryKeyState. Once it passes
     * maxConfigPolls (3), a missing config no longer blocks. For example, a full 2 s timeout leaves
     * configPolls near 20, so later calls fall straight through to false.
     */
    var configPolls:Int=0
    var maxConfigPolls:Int=3
    fun createAdvertiser(type: AdVendor = AdVendor.VENDOR_GRO) {
        AdvertisingProvider.getInstance().selectVendor(type)
    }

    override fun init(context: Context, isDebug: Boolean) {
        AdvertisingProvider.getInstance().getAdvertising()?.init(context, isDebug)
    }

    override fun preInit(context: Context) {
        AdvertisingProvider.getInstance().getAdvertising()?.preInit(context)
    }

    /**
     * Returns opValue of the first adInfoVos entry whose opKey equals key. It gives an empty
     * string when the config is null, the list is empty, no entry matches, or opValue is null.
     * Unlike queryKeyState, it never waits for the config.
     */
    fun queryExtInfo(key: String): String {


        var value = ""
        adConfig?.apply {
            if(adInfoVos.isNotEmpty()) {
                value = adInfoVos.firstOrNull { it.opKey == key }?.opValue.orEmpty()
            }else{
                AppLogger.logger.info(TAG, "queryExtInfo: $key 广告额外信息列表无数据,请检查配置 ")
            }

        }
        AppLogger.logger.debug(TAG, "queryExtInfo: key=$key value=$value ")


        return value
    }

    fun queryKeyState(key: String): Boolean {
        Log.d(TAG,"queryKeyState: ----")
        // Example: if the config arrives 350 ms into the first wait, configPolls has reached 4, so
        // later calls that still see a null config skip waiting.
        if (adConfig==null&&configPolls<=maxConfigPolls) {
            Log.d(TAG,"queryKeyState:adConfig==null ")
            // 阻塞等待广告配置,最多2秒
            runBlocking {
                // On timeout this yields null instead of throwing, so execution continues with
                // adConfig possibly still null.
                withTimeoutOrNull(2000L) {
                    while(adConfig==null){
                        configPolls++
                        delay(100L)
                    }
                }
            }


        }

        var isOpened = false
        adConfig?.apply {
            if(adOpVos.isEmpty()) {
                AppLogger.logger.info(TAG, "queryKeyState: 广告开关列表无数据,请检查配置 ")
            }
            // The first entry with a matching op wins. A missing key or any status other than "1"
            // gives false.
            isOpened = adOpVos.firstOrNull { it.op == key }?.opStatus == "1"
        } ?: run {
            AppLogger.logger.info(TAG, "queryKeyState: 未获取到列表,请检查配置 ")
        }
        AppLogger.logger.info(TAG, "queryKeyState: $key $isOpened")
        return isOpened
    }

    override fun showBannerAd(key: String, act: Activity, container: ViewGroup?, callback: ((Boolean) -> Unit)?): Boolean {
        // True means only that the switch was on; it does not mean an ad was displayed.
        return if (queryKeyState(key)) {
            AdvertisingProvider.getInstance().getAdvertising()?.showBannerAd(key, act, container, callback)
            true
        }else{
            false
        }
    }

    override fun showFullScreenAd(key: String, act: Activity, dialog: AdCallback?): Boolean {
        return if (queryKeyState(key)) {
            AdvertisingProvider.getInstance().getAdvertising()?.showFullScreenAd(key, act, dialog)
            true
        }else{
            // Dismisses the caller's dialog so it does not stay open when no ad will be shown.
            dialog?.dismiss()
            false
        }
    }

    override fun showHalfScreenAd(key: String, act: Activity, callback: AdCallback?): Boolean {
        return if (queryKeyState(key)) {
            AdvertisingProvider.getInstance().getAdvertising()?.showHalfScreenAd(key, act, callback)
            true
        }else{
            callback?.dismiss()
            false
        }
    }

    override fun showInforStreamAd(key: String, act: Activity, container: ViewGroup?, callback: ((Boolean) -> Unit)?): Boolean {
        return if (queryKeyState(key)) {
            AdvertisingProvider.getInstance().getAdvertising()?.showInforStreamAd(key, act, container, callback)
            true
        }else{
            // The Boolean callback is not invoked when the switch is off; only the return value
            // reports it.
            false
        }
    }

    override fun showMotivationalVideoAd(key: String, act: Activity, listener: AdCallback?): Boolean {
        return if (queryKeyState(key)) {
            AdvertisingProvider.getInstance().getAdvertising()?.showMotivationalVideoAd(key, act, listener)
            true
        }else{
            listener?.dismiss()
            false
        }
    }


}
