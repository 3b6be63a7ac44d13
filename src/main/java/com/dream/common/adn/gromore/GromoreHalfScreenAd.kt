/*
 * Loads a GroMore full-screen video ad through TTAdSdk and plays it as soon as the SDK reports the
 * video cached. loadFullScreenAd stamps lastLoadTime and builds the slot with buildAdSlot. The
 * cached callback hands the ad to showFullScreenAd with a null callback. showFullScreenAd plays
 * the ad only when its mediation manager is ready. On show it records the impression and eCPM with
 * AdShowTracker and reports earnings; on close it destroys the mediation manager.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.dream.baselib.utils.AppContextProvider
import com.dream.baselib.utils.AppLogger
import com.dream.common.adn.AdTypes
import com.dream.common.adn.AdCallback
import com.dream.common.adn.logEcpmInfo
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.AdShowTracker
import com.dream.common.manager.NetDataManager

object GromoreHalfScreenAd {
    val TAG = "HalfScreenAd"
    /**
     * Shared across loads and overwritten by each call, so when two loads overlap the cached-time
     * log measures from the later one.
     */
    var lastLoadTime = 0L

     fun loadFullScreenAd(act: Activity, callback: AdCallback?) {
        lastLoadTime = System.currentTimeMillis()
        val adSlot = buildAdSlot()
        val adManager = TTAdSdk.getAdManager()
        val adNative = adManager.createAdNative(act)
        adNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(p0: Int, p1: String?) {

            }

            override fun onFullScreenVideoAdLoad(p0: TTFullScreenVideoAd?) {

            }

            override fun onFullScreenVideoCached() {

            }

            // The ad is shown from this callback rather than from onFullScreenVideoAdLoad, so
            // playback starts only once the video is cached; a null ad is dropped without logging.
            override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {
                AppLogger.logInfo(
                    TAG,
                    "onFullScreenVideoCached: ${((System.currentTimeMillis() - lastLoadTime))} "
                )
                if (p0 != null) {
                    showFullScreenAd(act, p0, null)
                }

            }
        })
    }

    fun showFullScreenAd(act: Activity, fullVideoAd: TTFullScreenVideoAd?, callback: AdCallback?) {
        // Taken before the readiness check, so onAdShow logs the delay from the show request to
        // actual display.
        var lastShowTime = System.currentTimeMillis()
        if (fullVideoAd!=null) {
            // When the mediation manager is not ready, only a warning is logged and nothing is
            // shown.
            if (fullVideoAd.mediationManager.isReady) {
                //C绑定互动视频的监听，当点击跳过或者广告播放完后回传
                fullVideoAd.setFullScreenVideoAdInteractionListener(object :
                    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdClose() {
                        //Callback on close
                        AppLogger.logInfo(TAG, "onAdClose:  ")
                        //释放资源
                        val manager = fullVideoAd.mediationManager
                        if (manager != null) {
                            manager.destroy()
                        }
                    }

                    override fun onAdShow() {
                        //Callback on the screen
                        AppLogger.logInfo(
                            TAG,
                            "onAdShow:  ${((System.currentTimeMillis() - lastShowTime))}"
                        )
                        val type = AdTypes.AdType.HALF
                        // The impression is counted on every show, even when no eCPM info is
                        // available below.
                        AdShowTracker.recordShow(type)

                        val manager = fullVideoAd.mediationManager
                        // Null fields fall back separately: the name and slot id become empty
                        // strings. For example, an ecpm of "150.5" is passed to recordEcpm as
                        // 150.5 and sent in the request as 150.5.
                        if (manager != null && manager.showEcpm!=null) {
                            val info = manager.showEcpm
                            val real_ecpm = info.ecpm  //真实价格
                            val real_adnName = info.sdkName   //真实的广告源平台名
                            val real_slotId = info.slotId     //真实代码位
                            // Only a real price feeds AdShowTracker; a missing one is reported to
                            // the server as -1.0.
                            if (real_ecpm != null) {
                                //真实价格纳入eCPM自己的管理
                                AdShowTracker.recordEcpm(type, real_ecpm.toDouble())
                            }
                            AppContextProvider.runInScope {
                                // The request fields are positional: source name, price, the fixed
                                // label "Half", an empty string, then the slot id.
                                val request = EarningsInfoRequest(real_adnName ?: "",
                                    real_ecpm?.toDouble() ?: -1.0,
                                    "Half", "",real_slotId ?: "")
                                NetDataManager.reportEarnings(request)
                            }

                            logEcpmInfo(TAG, manager.showEcpm)

                        }else{
                            // Without eCPM info the server still gets one report for this show,
                            // with empty names and a -1.0 price; recordEcpm is skipped.
                            AppContextProvider.runInScope {
                                val request = EarningsInfoRequest("", -1.0, "Half", "","")
                                NetDataManager.reportEarnings(request)
                            }

                            AppLogger.logInfo(TAG, "onAdShow: Half无数据 ")

                        }
                    }

                    override fun onAdVideoBarClick() {
                        //Callback on video bar
                        AppLogger.logInfo(TAG, "onAdVideoBarClick:  ")
                    }

                    override fun onVideoComplete() {
                        //Callback at the end of the video
                        AppLogger.logInfo(TAG, "onVideoComplete:  ")
                    }

                    override fun onSkippedVideo() {
                        //Callback on skipped
                        AppLogger.logInfo(TAG, "onSkippedVideo:  ")
                    }
                })
                // The listener is attached before showing, so onAdShow and onAdClose are not
                // missed.
                fullVideoAd.showFullScreenVideoAd(act)
            } else {
                AppLogger.logWarning(TAG, "showInterstitialFullAd: ")
            }
        }
    }

    /**
     * The slot uses the half-screen code id from GromoreAdnManager and orientation 1. Its
     * mediation slot has sound enabled through setMuted(false).
     */
    fun buildAdSlot(): AdSlot {
        return AdSlot.Builder()
            .setCodeId(GromoreAdnManager.adHalfScreenId)
            .setOrientation(1)
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(false).build())
            .build()
    }
}
