/*
 * Reads ad slot IDs and app identifiers from the manifest meta-data through AppInfoUtils, one
 * fixed key per getter. It also finds the ad container view in an activity's current layout. Each
 * getter reads its key again on every call, and nothing is cached here.
 */
package app.adutil

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.dream.baselib.utils.AppInfoUtils
import com.dream.baselib.utils.AppLogger

object AdConfig {
    const  val TAG = "AdUtils"

    //全屏广告
     fun getFullScreenAdId(context: Context): String {
        return AppInfoUtils.getMetaData(context, "AD_FULL_SCREEN")
    }

    //半屏广告
    fun getHalfScreenAdId(context: Context): String {
        return AppInfoUtils.getMetaData(context, "AD_HALF_SCREEN")
    }

    //信息流广告
    fun getInfoStreamAdId(context: Context): String {
        return AppInfoUtils.getMetaData(context, "AD_INFOR_STREAM")
    }

    //激励视频广告
    fun getMotivationalVideoAdId(context: Context): String {
        return AppInfoUtils.getMetaData(context, "AD_MOTIVATIONAL_VIDEO")
    }

    //SDK ID
    fun getAppId(context: Context): String {
        // APP_ID is also what AppHeaderInterceptor sends as the appId header on API requests.
        return AppInfoUtils.getMetaData(context, "APP_ID")
    }

    //横幅广告
    fun getBannerAdId(context: Context): String {
        return AppInfoUtils.getMetaData(context, "AD_BANNER")
    }

    //广告应用ID
    fun getAdAppId(context: Context): String {
        // AD_APP_ID is a different key from APP_ID above, so the two values can differ.
        return AppInfoUtils.getMetaData(context, "AD_APP_ID")
    }

    //查找广告容器
    fun findContainerView(act: Activity):ViewGroup? {
        // The id is resolved by the resource name "container" at runtime; null if the current
        // layout has no such view.
        val container = act.findViewById<ViewGroup>(
            act.resources.getIdentifier("container", "id", act.packageName)
        )
        // The log shows the container height, or null when no view was found. The height is 0 if
        // this runs before the view has been laid out.
        AppLogger.d(
            TAG,
            "activityFindView: " + container?.height +" "
        )
        return container
    }

    //广告应用名称
    fun getAppName(context: Context): String{
        return AppInfoUtils.getMetaData(context, "AD_APP_NAME")
    }
}
