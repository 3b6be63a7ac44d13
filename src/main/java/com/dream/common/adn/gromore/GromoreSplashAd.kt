/*
 * Loads a mediated splash ad through TTAdSdk into a slot sized from the activity's container view,
 * and shows it in that same container once rendering succeeds. On the first render success only,
 * it also preloads reward-video, native and interstitial slots, then clears autoShow so later
 * splash loads skip the preload. Load or render failure is reported through
 * AdCallback.setChecked(false), and a shown ad through setChecked(true). Each show is counted in
 * AdShowTracker and sends one earnings report on a background task. On close, closeType is mapped
 * to a result for the listener before the mediation manager is destroyed.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import android.util.Log
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

import com.dream.baselib.utils.AppContextProvider
import com.dream.baselib.utils.AppLogger
import com.dream.common.adn.AdTypes
import com.dream.common.adn.AdCallback
import com.dream.common.adn.logEcpmInfo
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.AdShowTracker
import com.dream.common.manager.NetDataManager

import app.adutil.AdConfig
import app.adutil.AdResultMapper

object GromoreSplashAd {
    val tag = "SplashAd"
    /**
     * Starts true and can only be changed inside this object. Only preloadAds sets it to false, so
     * the preload runs at most once per process.
     */
    var autoShow = true
        private set

    /**
     * 预加载全量广告
     */
    private fun preloadAds(activity: Activity) {
        // This is cleared before the preload request is built, so the autoShow check in a later
        // onSplashRenderSuccess already sees false.
        autoShow =false
        Log.d(tag, "mediationPreloadAds: ")
        val rewardVideoSlot = AdSlot.Builder()
            .build()
        val rewardVideoSlotID: MutableList<String> = ArrayList()
        rewardVideoSlotID.add(GromoreAdnManager.adMotivationalVideoId)
        // Each request pairs a builder-default AdSlot with a one-element list holding a single
        // code id from GromoreAdnManager.
        val rewardVideoRequestInfo = MediationPreloadRequestInfo(
            7, rewardVideoSlot,
            rewardVideoSlotID
        )
        val csjNativeADSlot = AdSlot.Builder().build()
        val csjNativeADSlotID: MutableList<String> = ArrayList()
        csjNativeADSlotID.add(GromoreAdnManager.adInforStreamId)
        val csjNativeRequestInfo = MediationPreloadRequestInfo(
            5, csjNativeADSlot,
            csjNativeADSlotID
        )

        val interstitialFullSlot = AdSlot.Builder().build()

        val interstitialFullSlotID: MutableList<String> = ArrayList()
        interstitialFullSlotID.add(GromoreAdnManager.adHalfScreenId)
        val requestInfoInterstitialFull = MediationPreloadRequestInfo(
            10, interstitialFullSlot,
            interstitialFullSlotID
        )

        val mediationPreloadRequestInfoList: MutableList<IMediationPreloadRequestInfo> = ArrayList()
        mediationPreloadRequestInfoList.add(rewardVideoRequestInfo)
        mediationPreloadRequestInfoList.add(csjNativeRequestInfo)
        mediationPreloadRequestInfoList.add(requestInfoInterstitialFull)
        // All three requests go to the mediation manager in a single preload call tied to this
        // activity.
        TTAdSdk.getMediationManager().preload(activity,
            mediationPreloadRequestInfoList, 3, 2)
    }

    fun loadAd(act: Activity, listener: AdCallback?) {
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(act)
        // Showing happens only from the render-success callback; load success is just logged, so a
        // loaded but unrendered ad is never shown.
        mTTAdNative.loadSplashAd(buildFullScreenSlot(act), object : TTAdNative.CSJSplashAdListener {
            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                AppLogger.logInfo(tag, "onSplashRenderSuccess:  ")
                if (autoShow) {
                    preloadAds(act)
                }
                // The container is looked up again here. If it is null, showSplashAd registers the
                // listeners but attaches no view.
                showSplashAd(ad, AdConfig.findContainerView(act), listener)
            }

            // On failure, setListener is never called, so the caller receives only
            // setChecked(false) and no close result.
            override fun onSplashRenderFail(ad: CSJSplashAd?, csjAdError: CSJAdError?) {
                listener?.setChecked(false)
                AppLogger.logError(tag, "onSplashRenderFail: ${csjAdError?.code} ${csjAdError?.msg}")
            }

            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                AppLogger.logInfo(tag, "onSplashLoadSuccess:  ")
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                listener?.setChecked(false)
                AppLogger.logError(tag, "onSplashLoadFail: ${csjAdError?.code} ${csjAdError?.msg}")
            }
        }, 10000)
    }


    fun showSplashAd(
        ad: CSJSplashAd?,
        group: ViewGroup?,
        listener: AdCallback?
    ) {
        // 广告显示 回调
        ad?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            // Close types 1 to 3 are only logged, and any other value skips logging. Every value
            // is still passed to AdResultMapper.
            override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, closeType: Int) {
                when (closeType) {
                    1 -> {
                        Log.d(tag, "开屏广告点击跳过")
                    }

                    2 -> {
                        Log.d(tag, "开屏广告点击倒计时结束")
                    }

                    3 -> {
                        Log.d(tag, "点击跳转")
                    }
                }
                val adResult = AdResultMapper.mapCloseResult(closeType)
                listener?.setListener(adResult)
                // The mediation manager is destroyed only after the result reaches the listener.
                csjSplashAd?.mediationManager?.destroy()
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
                AppLogger.logInfo(tag, "onSplashAdClick:  ")
            }

            override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                listener?.setChecked(true)
                //1. 使用 AdShowTracker 进行计数
                val adType = AdTypes.AdType.SPLASH
                AdShowTracker.recordShow(adType)
                // eCPM is read from the outer ad, not from the csjSplashAd callback argument.
                val manager = ad?.mediationManager
                if (manager != null && manager.showEcpm != null) {
                    val ecpm = manager.showEcpm.ecpm
                    val sdkName = manager.showEcpm.sdkName
                    val slotId = manager.showEcpm.slotId
                    ecpm?.let { AdShowTracker.recordEcpm(adType, it.toDouble()) }
                    AppContextProvider.launchTask {
                        //4. 汇报广告价格
                        val originEcpm = ecpm?.toDouble() ?: -1.0
                        val request = EarningsInfoRequest(
                            sdkName ?: "", originEcpm, "Splash",
                            "", slotId ?: ""
                        )
                        NetDataManager.reportEarnings(request)
                    }
                    logEcpmInfo(tag, manager.showEcpm)
                } else {
                    // Even without show-eCPM data, a report with empty strings and -1.0 is sent,
                    // so every show produces exactly one earnings request.
                    AppContextProvider.launchTask { //4. 汇报广告价格
                        val originEcpm = -1.0
                        val request = EarningsInfoRequest(
                            "", originEcpm, "Splash",
                            "", ""
                        )
                        NetDataManager.reportEarnings(request)
                    }
                    AppLogger.logInfo(tag, "onAdShow: Splash无数据 ")
                }
            }

        })
        // The view is attached only when both the ad and the container are non-null.
        ad?.let { group?.let { it1 -> it.showSplashView(it1) } }
    }


    fun buildFullScreenSlot(activity: Activity): AdSlot {
        // The !! throws if no container is found. Width and height are read as they are, so a
        // container that is not yet laid out yields 0 by 0.
        val containerView = AdConfig.findContainerView(activity)!! // 自定义，获取一个用于测量屏幕尺寸的View
        val width = containerView.width
        val height = containerView.height
        val codeId = GromoreAdnManager.adFullScreenId
        val builder = AdSlot.Builder().setCodeId(codeId)
            .setImageAcceptedSize(width, height)
        // 开启渠道加载错误详情
        builder.setMediationAdSlot(
            MediationAdSlot.Builder().setExtraObject("show_adn_load_error_detail", true).build()
        )
        return builder.build()
    }
}
