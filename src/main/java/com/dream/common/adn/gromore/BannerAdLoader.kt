/*
 * Loads one GroMore banner express ad, places it in a host container and reports an earnings
 * record each time it is shown. loadBannerAd picks a container and builds the slot from that
 * container's current size through createAdSlot. On a successful load it passes the first ad to
 * showBannerView, which attaches the interaction and dislike listeners and then inserts the ad
 * view. The optional callback gets false on a load error or a render failure, and true on a render
 * success.
 */
package com.dream.common.adn.gromore

import app.adutil.AdConfig
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.dream.baselib.utils.AppContextProvider
import com.dream.baselib.utils.AppLogger
import com.dream.common.adn.logEcpmInfo
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.NetDataManager

object BannerAdLoader {

    val TAG = "BannerAd"

    /**
     * Clears the container and adds the ad's express view; if that view is null, the container
     * keeps what it had.
     */
    fun showBannerView(
        act: Activity,
        bannerAd: TTNativeExpressAd,
        container: ViewGroup,
        function: ((Boolean) -> Unit)?
    ) {

        bannerAd.setExpressInteractionListener(object :
            TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(p0: View?, type: Int) {
                Log.i(TAG, "onAdClicked: $type")
            }

            // Queues one earnings report per show. When eCPM info exists, a null ecpm becomes
            // amount -1.0 and a null sdkName or slotId becomes an empty string.
            override fun onAdShow(p0: View?, type: Int) {
                val mediationManager = bannerAd?.mediationManager
                mediationManager?.let {
                    it.showEcpm?.let { ecpm ->
                        val ecpmValue = ecpm.ecpm
                        val sdkName = ecpm.sdkName
                        val slotId = ecpm.slotId
                        // The report runs through launchTask, so the network call stays out of the
                        // SDK callback, and logEcpmInfo runs without waiting for it.
                        AppContextProvider.launchTask {
                            val earningsInfoRequest = EarningsInfoRequest(
                                adPlatform = sdkName ?: "",
                                amount = ecpmValue?.toDouble() ?: -1.0,
                                type = "Banner",
                                tag = "",
                                adShowId = slotId ?: ""
                            )
                            NetDataManager.reportEarnings(earningsInfoRequest)
                        }
                        logEcpmInfo(TAG, ecpm)
                    }
                }
                // No eCPM info available: report a placeholder entry
                if (mediationManager?.showEcpm == null) {
                    // Sends a record with amount -1.0 and empty fields, so a show without eCPM
                    // data still produces an entry.
                    AppContextProvider.launchTask {
                        val earningsInfoRequest = EarningsInfoRequest(
                            adPlatform = "",
                            amount = -1.0,
                            type = "Banner",
                            tag = "",
                            adShowId = ""
                        )
                        NetDataManager.reportEarnings(earningsInfoRequest)
                    }
                    AppLogger.d(TAG, "onAdShow: Banner\u65e0\u6570\u636e ")
                }

                Log.i(TAG, "onAdShow: $type")
            }

            // A render failure after a successful load still reports false to the caller.
            override fun onRenderFail(p0: View?, s: String?, i: Int) {
                Log.i(TAG, "onRenderFail:$s  $i")
                function?.invoke(false)
            }

            override fun onRenderSuccess(p0: View?, f: Float, f1: Float) {
                Log.d(TAG, "onRenderSuccess: $f $f1")
                function?.invoke(true)
            }
        })

        bannerAd.setDislikeCallback(act, object : TTAdDislike.DislikeInteractionCallback {
            // Any dislike choice clears the whole container, which removes the ad and any other
            // child views.
            override fun onSelected(index: Int, value: String?, enforce: Boolean) {
                container.removeAllViews()

            }

            override fun onCancel() {}

            override fun onShow() {}
        })

        val expressAdView = bannerAd.expressAdView
        Log.d(TAG, "showBannerView: " + expressAdView)
        if (expressAdView != null) {
            container.removeAllViews()
            container.addView(expressAdView)
        }


    }


    fun loadBannerAd(act: Activity, element: ViewGroup?, function: ((Boolean) -> Unit)?) {
        // With no container passed in, the one from AdConfig is used; with none there, no ad.
        val container = element ?: AdConfig.findContainerView(act) ?: run { function?.invoke(false); return }
        // The height is logged because the slot size comes from the container's current layout,
        // and it is 0 if the container has not been measured yet.
        AppLogger.d(TAG, "loadBannerAd:  " + container.height)
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(act)
        adNativeLoader.loadBannerExpressAd(createAdSlot(container),
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    AppLogger.e(TAG, "onError:loadBanner  ExpressAd $code  $message")
                    function?.invoke(false)
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    // A null or empty list shows nothing and never invokes the callback.
                    if (ads != null && ads.size > 0) {
                        AppLogger.d(TAG, "onNativeExpressAdLoad:  ")
                        // Only the first returned ad is used.
                        showBannerView(act, ads[0], container, function)
                    }
                }

            })
    }

    /**
     * Requests an image size equal to the group's current pixel size, so a 1080 by 300 container
     * asks for 1080 by 300.
     */
    fun createAdSlot(group: ViewGroup): AdSlot {
        return AdSlot.Builder()
            .setCodeId(GromoreAdnManager.adBannerId)
            .setImageAcceptedSize(group.width, group.height)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setExtraObject("show_adn_load_error_detail", true)// show per-network load error details
                    .build()
            )
            .build()
    }
}
