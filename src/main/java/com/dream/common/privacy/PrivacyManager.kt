/*
 * Gates third-party SDK and service startup behind the stored privacy-consent flag.
 * showPrivacyDialogIfNeed is the entry point: it starts the API service, fetches policy links in
 * the background, and then either runs initAfterAgree and the callback at once, or shows a
 * PrivacyXPopup that cannot be dismissed and that receives the callback. initAfterAgree, guarded
 * by the initialized flag, sets up the ad platform and Umeng synchronously, then finishes ad,
 * behavior and navigation setup in a coroutine. The policy-page openers read whatever links were
 * last passed to setPolicyLinks.
 */
package com.dream.common.privacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.dream.baselib.utils.AppContextProvider
import com.dream.baselib.utils.AppInfoUtils
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.DeviceUtils
import com.dream.common.AppConfigHolder
import com.dream.common.adn.AdManager
import com.dream.common.api.model.BehaviorRequest
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.api.model.obtain
import com.dream.common.manager.AdSparkManager
import com.dream.common.manager.NetDataManager
import com.dream.common.manager.PrivacyAgreementManager
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.dream.common.ui.activity.WebActivity
import com.umeng.commonsdk.UMConfigure
import com.dream.common.CommonConfig
import navigation.NavigationConfig
import navigation.NavigationManagerFactory
import com.lxj.xpopup.XPopup
import utils.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 隐私协议管理工具类
 * 整合了 PrivacyAgreementManager 的功能，提供统一的隐私协议管理接口
 * 
 * 主要功能：
 * 1. 隐私协议同意状态管理（读取、保存）
 * 2. 显示隐私协议对话框
 * 3. 在用户同意后自动初始化广告SDK等组件
 * 4. 提供打开隐私政策、用户协议等页面的方法
 */
object PrivacyManager {
    val TAG = "PrivacyManager"

    // 标记是否已经初始化过（避免重复初始化）
    private var initialized = false

    /**
     * Stays null until setPolicyLinks supplies a value, and in that state both policy pages open
     * WebActivity with an empty url.
     */
    private var policyLinks: PolicyLinksResponse? = null


    /**
     * The created manager is only logged and never kept here, and every exception is caught, so a
     * navigation failure cannot break the coroutine in initAfterAgree that calls this after
     * loadAdConfig.
     */
    private fun initNavigationManager() {
        val amapKey = AdManager.queryExtInfo("amap_key")
        // An empty amap_key from the ad platform's extra info skips navigation setup entirely,
        // with no log.
        if (amapKey.isEmpty()) return
        try {
            val navigationConfig = NavigationConfig(
                apiKey = amapKey,
                locationInterval = 5000L,
                enableTrafficEvents = true,
                enableCameraDetection = true,
                cameraDetectionRange = 10000L,
                cameraAlertDistance = 15.0f,
                trafficEventRange = 5000
            )
            val navManager =
                NavigationManagerFactory.createNavigationManager(AppContextProvider.context, navigationConfig)
            if (navManager != null) {
                AppLogger.d("MyApplication", "导航管理器初始化成功")
            } else {
                AppLogger.e("MyApplication", "导航管理器初始化失败")
            }
        } catch (e: Exception) {
            AppLogger.w("MyApplication", "初始化导航管理器时发生异常: ${e.message}")
        }
    }

    /**
     * 打开隐私政策列表页面
     */
    fun openPrivacyList(activity: Activity) {
        val intent = Intent(activity, CommonPrivacyListActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * 检查用户是否已同意隐私协议
     * @return true表示已同意，false表示未同意
     */
    fun isAgreed(): Boolean {
        return PrivacyAgreementManager.isAgreed()
    }

    /**
     * 打开隐私政策
     */
    fun openPrivacyPolicy(context: Context) {
        try {
            // Falls back to an empty string rather than skipping the launch, so the page still
            // opens when links are missing.
            var url = policyLinks?.privacyPolicy ?: ""
            context.startActivity(Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", "隐私政策")
            })
        } catch (e: Exception) {
            // Any failure from startActivity is logged and swallowed, so callers never see it.
            AppLogger.error("打开隐私政策失败", e)
        }
    }

    /**
     * 打开用户协议
     */
    fun openUserAgreement(context: Context) {
        try {
            var url = policyLinks?.userAgreement ?: ""
            context.startActivity(Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", "用户协议")
            })
        } catch (e: Exception) {
            AppLogger.error("打开用户协议失败", e)
        }
    }

    /**
     * Passing null clears previously set links, which sends both policy pages back to an empty
     * url.
     */
    fun setPolicyLinks(links: PolicyLinksResponse?) {
        this.policyLinks = links
    }

    /**
     * 设置隐私协议同意状态
     * @param agreed 是否同意
     */
    fun setPrivacyAgreed(agreed: Boolean) {
        // This only persists the flag; it does not call initAfterAgree, so the caller must trigger
        // initialization separately.
        PrivacyAgreementManager.setAgreed(agreed)
        AppLogger.i("隐私协议同意状态: $agreed")
    }

    /**
     * 显示隐私协议对话框（如果未同意）
     * 如果已同意，完成初始化后直接执行回调
     * 如果未同意，显示协议对话框，并把回调交给对话框
     * 
     * @param activity Activity上下文，用于显示协议对话框
     * @param onAgree 用户同意后的回调
     */
    fun showPrivacyDialogIfNeed(activity: Activity? = null, onAgree: () -> Unit) {
        // 后端接口与隐私政策链接（同意弹窗里的链接也要用到）
        NetDataManager.initApiService()
        // This is fire-and-forget, so the consent check and the dialog below can run before the
        // links have arrived.
        AppContextProvider.launchInScope { NetDataManager.loadPolicyLinks() }
        // If already agreed, onAgree always runs, and AdSparkManager runs only when an activity is
        // given. If not agreed and activity is null, no dialog appears and onAgree is never
        // called.
        if (isAgreed()) {
            // 已同意隐私协议，确保 AdSparkManager 已初始化
            if (activity != null) {
                // AdSparkManager is set up before initAfterAgree, so it is ready before the ad
                // platform is created there.
                AdSparkManager.init(AppConfigHolder.isDebug, activity)
            }
            // On repeat calls this returns at once because of the initialized flag, so only the
            // callback runs again.
            initAfterAgree()
            onAgree.invoke()
        } else {
            // 未同意，显示协议对话框
            activity?.let { act ->
                XPopup.Builder(act)
                    .isDestroyOnDismiss(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        PrivacyXPopup(act, onAgree)
                    )
                    .show()
            }
        }
    }

    /**
     * 复制邮箱到剪贴板
     */
    fun copyEmail(email: String) {
        // The application context is used, so copying works even if no activity is passed around.
        val clipboard =
            AppContextProvider.context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        val clip = android.content.ClipData.newPlainText("邮箱", email)
        clipboard.setPrimaryClip(clip)
        "邮箱已复制: $email".showToast(AppContextProvider.context)
    }

    /**
     * 用户同意隐私协议后的初始化操作
     * 统一管理所有需要在用户同意隐私协议后才能执行的初始化操作
     * 如果已经初始化过，则不会重复初始化
     */
    fun initAfterAgree() {
        // 防止重复初始化
        if (initialized) return


        // initialized is set to true as soon as the coroutine below is launched, not when it
        // finishes, so a second call during the background work already returns early.
        AppLogger.d(TAG, "agreePrivacyInit: 00 ")
        // 选择广告平台并预初始化（AdManager.init 之前）
        AdManager.createAdvertiser()
        AdManager.preInit(AppContextProvider.context)
        // 初始化友盟SDK
        UMConfigure.init(
            AppContextProvider.context,
            AppInfoUtils.getUmengKey(AppContextProvider.context),
            AppInfoUtils.getUmengChannel(AppContextProvider.context),
            UMConfigure.DEVICE_TYPE_PHONE, ""
        )


        // 初始化广告SDK、地图SDK等其他需要用户同意后才能初始化的组件
        AppContextProvider.launchInScope {
            // Saved identifiers choose the branch: on a first launch both are empty, so the else
            // branch stores them and sends ACTIVATION; on later launches a non-empty oaid or
            // Android ID leads here. If DeviceUtils returns two empty values, the else branch runs
            // again on the next launch.
            val oaid = CommonConfig.getOaid()
            val deviceId = CommonConfig.getAndroidId()
            if (oaid.isNotEmpty() || deviceId.isNotEmpty()) {
                // 1. 初始化广告SDK
                AdManager.init(AppContextProvider.context, AppConfigHolder.isDebug)

                val behavior = CommonConfig.getBehavior()

                // A behavior exists only if an earlier ACTIVATION call saved one, so without it no
                // track refresh happens.
                if (behavior != null) {
                    var tracks = behavior.tracks
                    // 用服务端返回的行为配置刷新本地保存的 tracks
                    val response = NetDataManager.fetchBehaviorConfig()
                    // A null response or null tracks leaves the local tracks as they were.
                    if (response != null && response.tracks != null) {
                        if (tracks == null) {
                            tracks = ArrayList()
                            behavior.tracks = tracks
                        }
                        // Server tracks replace the local list rather than merging with it, so an
                        // empty server list clears every saved track.
                        tracks.clear()
                        tracks.addAll(response.tracks!!)
                        CommonConfig.saveBehavior(behavior)
                    }
                }
                // This child coroutine runs alongside the rest of the outer block, so ad config
                // and navigation load without holding up the delay below.
                launch {
                    NetDataManager.loadAdConfig()
                    initNavigationManager()
                }
            } else {
                val oaid = DeviceUtils.getOaid()
                AppLogger.d(TAG, "agreePrivacyInit: deviceId 1111111")
                // The identifiers are saved before the activation request, so the next launch
                // takes the first branch even if that request fails.
                CommonConfig.saveOaid(oaid)
                val deviceId = DeviceUtils.getAndroidId(AppContextProvider.context)
                AppLogger.d(TAG, "agreePrivacyInit: deviceId ${deviceId}")
                CommonConfig.saveAndroidId(deviceId)
                AdManager.init(
                    AppContextProvider.context,
                    AppConfigHolder.isDebug
                )
                Log.d(TAG, "agreePrivacyInit: Oaid ---------------$oaid")
                launch {
                    AppLogger.d(TAG, "agreePrivacyInit:  1111")

                    val request = BehaviorRequest().obtain(event = "ACTIVATION")
                    val re = NetDataManager.sendBehavior(request)
                    AppLogger.d(TAG, "agreePrivacyInit:  3333")
                    // A null result leaves no behavior saved, which means later launches skip the
                    // track refresh in the first branch.
                    if (re != null) {
                        CommonConfig.saveBehavior(re)
                    }
                    NetDataManager.loadAdConfig()
                    initNavigationManager()
                }
                AppLogger.d(TAG, "agreePrivacyInit:  hhhhh")
            }


            delay(100)

        }
        // 标记为已初始化
        initialized = true
    }
}
