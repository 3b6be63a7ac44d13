/*
 * Loads a rewarded video through the ad SDK, plays it as soon as it is cached, and reports the
 * outcome to the caller's AdCallback. Control runs from loadRewardVideo to the cached callback and
 * then to showRewardVideo. The interaction listener set there records the show, sends an earnings
 * report and, on close, passes the reward result back. The only shared state is rewardValid: the
 * load clears it, onRewardArrived sets it and onAdClose reads it through isRewardValid. A second
 * load started before the first ad closes therefore resets the first ad's result.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.dream.baselib.utils.AppContextProvider
import com.dream.baselib.utils.AppLogger
import com.dream.common.adn.AdTypes
import com.dream.common.adn.AdCallback
import com.dream.common.adn.logEcpmInfo
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.AdShowTracker
import com.dream.common.manager.NetDataManager

object MotivationalVideoAdManager {
    val TAG = "MotivationalVideoAd"
    /**
     * Holds the SDK's reward verdict for the current ad; it stays false if onRewardArrived does
     * not fire before close.
     */
    var rewardValid = false
    /**
     * A load error ends the flow through listener.dismiss, and a cached ad leads on to
     * showRewardVideo.
     */
    fun loadRewardVideo(act: Activity, listener: AdCallback?) {
        // Cleared before each load so that a verdict from an earlier ad is not reported for this
        // one.
        rewardValid = false
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(act)
        mTTAdNative.loadRewardVideoAd(createAdSlot(), object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                AppLogger.e(TAG, "RewardVideoAdListener onError: $code $message")
                // After a failed load the caller hears only through dismiss; setChecked is not
                // called in this case.
                listener?.dismiss()
            }

            override fun onRewardVideoCached() {
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                ad.let {
                    AppLogger.d(TAG, "onRewardVideoAdLoad:  ")
                }

            }

            // Only this callback shows the ad, and it shows it as soon as it is cached, with the
            // caller's listener; the load and no-argument cached callbacks only log.
            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                ad.let {
                    AppLogger.d(TAG, "onRewardVideoCached:  ")
                    showRewardVideo(act, ad, listener)
                }
            }

        })
    }

    /**
     * A null ad does nothing, and an ad whose mediation manager is not ready only logs, so in both
     * cases the listener gets no callback.
     */
    fun showRewardVideo(act: Activity, ad: TTRewardVideoAd?, listener: AdCallback?) {
        ad?.let {
            if (it.mediationManager.isReady) {
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        val adType = AdTypes.AdType.VIDEO
                        AdShowTracker.recordShow(adType)
                        val manager = ad.mediationManager
                        // Without show eCPM data an earnings report still goes out, with an empty
                        // network name and -1.0 as the eCPM.
                        if (manager == null || manager.showEcpm == null) {
                            AppContextProvider.launch {
                                val info = EarningsInfoRequest("", -1.0, "Video", "", "")
                                // 回传到渠道
                                NetDataManager.reportEarnings(info)
                            }
                            AppLogger.d(TAG, "onAdShow: video无数据 ")
                        } else {
                            val ecpm = manager.showEcpm.ecpm
                            val name = manager.showEcpm.sdkName
                            val slotId = manager.showEcpm.slotId
                            // The eCPM goes to the show tracker only when present, while the
                            // report below puts -1.0 in place of a missing value and empty strings
                            // in place of a missing name or slot id.
                            if (ecpm != null) {
                                AdShowTracker.recordEcpm(adType, ecpm.toDouble())
                            }
                            AppContextProvider.launch {
                                val info = EarningsInfoRequest(
                                    name ?: "",
                                    ecpm?.toDouble() ?: -1.0,
                                    "Video",
                                    "",
                                    slotId ?: ""
                                )
                                //回传到渠道
                                NetDataManager.reportEarnings(info)
                            }
                        }
                        manager?.showEcpm?.let { info -> logEcpmInfo(TAG, info) }
                        AppLogger.d(TAG, "onAdShow:  ")
                    }

                    override fun onAdVideoBarClick() {
                        AppLogger.d(TAG, "onAdVideoBarClick:  ")
                    }

                    override fun onAdClose() {
                        // The mediation manager is destroyed first; then the listener is told
                        // whether a valid reward arrived.
                        ad.mediationManager.destroy()
                        AppLogger.d(TAG, "onAdClose:  ")
                        listener?.setChecked(isRewardValid)
                    }

                    override fun onVideoComplete() {
                        AppLogger.d(TAG, "onVideoComplete:  ")
                    }

                    override fun onVideoError() {
                        AppLogger.d(TAG, "onVideoError:  ")
                    }

                    /**
                     * 视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
                     */
                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {
                    }

                    override fun onSkippedVideo() {
                    }

                    override fun onRewardArrived(isValid: Boolean, rewardCacheType: Int, extraBundle: Bundle?) {
                        // This is the only place the flag is set after a load; onRewardVerify is
                        // empty and does not change it.
                        rewardValid = isValid
                        AppLogger.e(TAG, ("\n" +
                                "                            Callback --> rewardVideoAd has onRewardArrived\n" +
                                "                            奖励是否有效：$rewardValid\n" +
                                "                            奖励类型：$rewardCacheType\n" +
                                "                            ").trimIndent())

                    }

                })
                ad.showRewardVideoAd(act)
            } else {
                AppLogger.e(TAG, "showRewardAD: RewardVideo is not ready")
            }
        }
    }

    fun createAdSlot(): AdSlot {
        // The slot takes its code id from GromoreAdnManager, requests orientation 1 and leaves
        // sound on by setting muted to false.
        return AdSlot.Builder()
            .setCodeId(GromoreAdnManager.adMotivationalVideoId) //穿山甲代码位id
            .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .build()
            )
            .build()
    }

    /**
     * Read-only view of rewardValid, read by onAdClose.
     */
    val isRewardValid: Boolean
        get() = rewardValid
}
