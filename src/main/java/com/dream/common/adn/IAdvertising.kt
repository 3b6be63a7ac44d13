package com.dream.common.adn

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * In AdManager, each show method returns true only when the key's switch is open. A false return
 * comes after dismissing the passed dialog, half-screen callback or video listener.
 */
interface IAdvertising {

    //SDK 初始化
    fun preInit(context: Context)
    //SDK 下载初始化
    fun init(context: Context, isDebug: Boolean)

    /**
     * 全屏广告:类似插屏广告.
     * @param key 广告位key,用于开关控制
     * @param act 上下文
     * @param dialog 写自定义插屏逻辑的dialog
     *
     */
    fun showFullScreenAd(key: String, act: Activity, dialog: AdCallback?):Boolean

    /**
     * 半屏广告
     * @param key 广告位key,用于开关控制
     * @param act 上下文
     * @param callback 广告回调
     *
     */
   fun showHalfScreenAd(key: String, act: Activity, callback: AdCallback? = null):Boolean

    /**
     * 信息流广告
     * @param key 广告位key,用于开关控制
     * @param act 上下文
     * @param container 父容器
     * @param callback 结果回调
     */
   fun showInforStreamAd(key: String, act: Activity, container: ViewGroup? = null, callback: ((Boolean) -> Unit)? = null):Boolean

    /**
     * 横幅广告
     * @param key 广告位key,用于开关控制
     * @param act 上下文
     * @param container 父容器
     * @param callback 结果回调
     */

   fun showBannerAd(key: String, act: Activity, container: ViewGroup? = null, callback: ((Boolean) -> Unit)? = null):Boolean

    /**
     * 激励视频广告: 激励观看
     * @param key 广告位key,用于开关控制
     * @param act 上下文
     * @param listener 回调接口
     */
   fun showMotivationalVideoAd(key: String, act: Activity, listener: AdCallback?):Boolean
}
