/*
 * Shows a splash screen that fills a progress bar for about ten seconds before moving on, and
 * tries to show a full-screen ad in the meantime. Nothing starts until the block passed to
 * PrivacyManager runs. From then on, the countdown and the ad callbacks race, and whichever
 * reaches navigateToHome first ends the activity.
 */
package com.nornevio.zlwnllhl.splash.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.PreferenceUtils
import com.dream.common.adn.AdManager
import com.dream.common.adn.AdCallback
import com.dream.common.privacy.PrivacyManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nornevio.zlwnllhl.databinding.ActivitySplashBinding
import com.nornevio.zlwnllhl.splash.HomeActivity
import com.dream.common.adn.AdTypes
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    /**
     * Assigned in initView before anything reads it. Cancelling it stops the countdown from
     * navigating on its own.
     */
    lateinit var progressJob: Job

    override fun initToolbar() {

    }

    override fun initView() {
        // The LAZY start keeps the countdown idle until the privacy block calls start(). Ten
        // one-second steps each add 1 to the bar, so navigation comes about 10 seconds later.
        progressJob = lifecycleScope.launch(start = CoroutineStart.LAZY) {
            val total = 10
            for (i in 0 until total) {
                binding.progressBar.progress += 1
                delay(1000L)
            }
            navigateToHome()
        }
        PrivacyManager.showPrivacyDialogIfNeed(this) {
            progressJob.start()
            // A missing key counts as a first launch. The key is set to false only after the
            // delayed ad call, so if lifecycleScope is cancelled within those 3 seconds, the next
            // launch is still a first launch.
            val firstLaunch = PreferenceUtils.get("FirstLaunch", true)
            if (firstLaunch) {
                lifecycleScope.launch {
                    delay(3000) // 延迟 3 秒再展示广告
                    showSplashAd()
                    PreferenceUtils.put("FirstLaunch", false)
                }
            } else {
                showSplashAd()
            }
        }
    }

    override fun createLoadingPopup() {

    }

    override fun initData() {

    }

    override fun initListeners() {

    }

    /**
     * 前往主页
     */
    fun navigateToHome() {
        progressJob.cancel()
        val type = intent.getStringExtra("type")
        // A null or any other type opens HomeActivity; with "Foreground" the activity only
        // finishes.
        if (type != "Foreground") {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        finish()
    }


    /**
     * 显示开屏广告
     */
    fun showSplashAd() {
        val success = AdManager.showFullScreenAd(
            "splash_ad",
            this,
            object : AdCallback {
                // Closing the ad posts "4" on the "toFragment" bus before leaving.
                override fun setListener(adType: AdTypes.CloseType) {
                    LiveEventBus
                        .get<String>("toFragment")
                        .post("4")
                    navigateToHome()
                }

                override fun setChecked(isChecked: Boolean) {
                    // false leaves at once; true cancels only the countdown, so leaving then waits
                    // for the close callback.
                    if (!isChecked) {
                        navigateToHome()
                    } else {
                        progressJob.cancel()
                    }
                }

                override fun dismiss() {
                }
            })
        // If no ad was shown, the splash leaves at once instead of waiting out the countdown.
        if (!success) {
            navigateToHome()
        }

    }
}
