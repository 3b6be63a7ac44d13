/*
 * Loads one feed ad through the TTAdSdk ad manager, sized from a target container, and places the
 * rendered ad view in that container. loadAd builds the request with buildAdSlot and passes the
 * first loaded ad to showFeedAd. showFeedAd attaches a dislike callback and, for express ads,
 * registers a FeedExpressListener before calling render. The listener reports the outcome through
 * the callback, puts the ad view into the container on render success and sends an earnings report
 * each time the ad is shown.
 */
package com.dream.common.adn.gromore

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.adutil.AdConfig
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.dream.baselib.utils.AppContextProvider
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.ViewUtils
import com.dream.common.adn.logEcpmInfo
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.manager.NetDataManager

/**
 * The Boolean is true once an ad rendered and false when no container was found, the load failed
 * or rendering failed.
 */
typealias AD_CALL_BACK = (Boolean) -> Unit

object FeedAdLoader {
    val TAG = "InforStreamAd"
    var feedAd: TTFeedAd? = null
    /**
     * Loads one feed ad and shows it in the given container, or in the one found from the
     * activity. callBack gets true on render success and false on a load error, a render failure or
     * no container. It is never called for an empty result or a non-express ad.
     */
    fun loadAd(act: Activity, container:ViewGroup?, callBack:AD_CALL_BACK?) {
        // 未传入容器时从 Activity 中查找
        // 广告 View 将动态 addView 到该容器中
        val container =   if (container != null) {
            container
        } else {
            // With no container passed and none found in the activity, the caller gets false and
            // no ad request is made.
            AdConfig.findContainerView(act) ?: run { callBack?.invoke(false); return }
        }
        // View.height is 0 until layout has run, so calling before the container is laid out makes
        // buildAdSlot request an image height of 0.
        val height = container.height
        AppLogger.d(TAG,"loadNativeAd:height1: $height  ")
        // 依赖容器宽高，初始化信息流广告
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(act)
        adNativeLoader.loadFeedAd(
            buildAdSlot(container),
            object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String?) {
                    AppLogger.e(TAG,"onError: $code $message")
                    callBack?.invoke(false)
                }
                override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                    // A null list is ignored silently, and an empty list is only logged; in both
                    // cases callBack is never invoked.
                    if (ads != null) {
                        if (ads.size>0) {
                            // feedAd holds the latest ad; each show and its listeners keep their own
                            // ad, so a later load does not change which ad they render and report.
                            feedAd = ads[0]
                            showFeedAd(act,ads[0],container,callBack)
                            AppLogger.d(TAG,"onFeedAdLoad:  ")
                        } else{
                            AppLogger.e(TAG,"onFeedAdLoad: feed load success, but list is null")
                        }
                    }
                }
            }
        )
    }
    private fun showFeedAd(activity: Activity, feedAd: TTFeedAd?, mCsjFeedAdContainer: ViewGroup?,callBack: AD_CALL_BACK?) {
        // Returns without touching the callback, so a caller waiting on it gets no answer.
        if (feedAd == null) {
            AppLogger.e(TAG,"showFeedAd: 请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }

        feedAd?.setDislikeCallback(activity, createDislikeCallback())

        //检测广告是否为模板广告，如果该广告为模板广告则需要先调用render方法并等待回调成功后才可以调用getAdView()
        var mediationManager = feedAd?.mediationManager
        // Only express ads go further; for any other ad nothing is rendered or added, and callBack
        // is not called.
        if (mediationManager!!.isExpress) {
            // The listener is set before render() so that the render result reaches it.
            feedAd?.setExpressRenderListener(FeedExpressListener(activity,feedAd,mCsjFeedAdContainer,callBack))
            feedAd?.render()
            AppLogger.d(TAG,"showFeedAd:  ")
        }
    }
    /**
     * Each instance keeps its own ad, container and callback. A null container is looked up again
     * in the activity at render time.
     */
    class FeedExpressListener(act: Activity, private val feedAd: TTFeedAd?, container:ViewGroup?, ad_call_back: AD_CALL_BACK?) : MediationExpressRenderListener{

        val activity=act
        private val callback=ad_call_back
        val group=container
        override fun onAdShow() {
            Log.d(TAG, "feed express show")
            val mediationManager = feedAd?.mediationManager
            if (mediationManager != null && mediationManager.showEcpm != null)        {
                val ecpm = mediationManager.showEcpm.ecpm
                val sdkName = mediationManager.showEcpm.sdkName
                val slotId = mediationManager.showEcpm.slotId
                AppContextProvider.launch{
                    NetDataManager.reportEarnings(
                        EarningsInfoRequest(sdkName ?: "", ecpm?.toDouble() ?: -1.0, "InforStream", "", slotId ?: "")
                    )
                }
                logEcpmInfo(TAG, mediationManager.showEcpm)
            } else {
                // Even without show data, a report with empty strings and -1.0 is sent, so every
                // show produces one report.
                AppContextProvider.launch{
                    NetDataManager.reportEarnings(
                        EarningsInfoRequest("", -1.0, "InforStream", "", "")
                    )
                }
                AppLogger.d(
                    BannerAdLoader.TAG,"onAdShow: infostream无数据 "
                )
            }
        }
        override fun onAdClick() {
            Log.d(TAG, "feed express click")
        }

        override fun onRenderSuccess(p0: View, p1: Float, p2: Float, p3: Boolean) {
            // Success is reported before the view is added, so if the container lookup below
            // returns early, the caller has still been told true.
            callback?.invoke(true)
            /**获取广告view, 添加广告view之前需要调用removeAllViews()，避免广告view有多个父容器*/
            Log.d(TAG, "feed express render success")

            val ad = feedAd
            if (ad != null) {
                val expressView: View = ad.adView
                val contentView = if (group == null) {
                    AdConfig.findContainerView(activity) ?: return
                } else {
                    group
                }
                // Clears any earlier ad first. The view is then detached from any other parent,
                // because addView rejects a child that already has a parent.
                contentView.removeAllViews()

                ViewUtils.removeFromParent(expressView)

                contentView.removeAllViews()
                contentView.addView(expressView)
                logEcpmInfo(
                    TAG, ad.mediationManager.showEcpm
                )
            }
        }

        override fun onRenderFail(p0: View?, p1: String?, p2: Int) {
            Log.d(TAG, "feed express render fail, errCode: $p2, errMsg: $p1")
            callback?.invoke(false)
        }

    }
    private fun createDislikeCallback(): TTAdDislike.DislikeInteractionCallback {
        return object : TTAdDislike.DislikeInteractionCallback {
            /**
             * All three dislike events are only logged; the ad view stays in the container.
             */
            override fun onSelected(pos: Int, value: String, enforce: Boolean) {
                AppLogger.d(TAG,"onSelected:  ")
            }

            override fun onCancel() {
                AppLogger.d(TAG,"onCancel:  ")
            }
            override fun onShow() {
                AppLogger.d(TAG,"onShow:  ")
            }
        }
    }
    /**
     * Width comes from GromoreAdnManager.screenWidth and height from the container, so a 1080-wide
     * screen with a 300-high container asks for 1080x300. Exactly one ad is requested.
     */
    fun buildAdSlot(adContainer: ViewGroup): AdSlot {
        AppLogger.d(TAG,"InforStreamAd: ${adContainer.width} ${adContainer.height} ")
        return AdSlot.Builder()
            .setCodeId(GromoreAdnManager.adInforStreamId)
            .setImageAcceptedSize(GromoreAdnManager.screenWidth, adContainer.height)
            .setAdCount(1)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setExtraObject(
                        "show_adn_load_error_detail",
                        true
                    ).build()
            )
            .build()
    }
}
