/*
 * Sets up the application at process start: reads the debug flag from resources, passes it to the
 * initializer and network client, shows the privacy dialog when needed, and enables logging. It
 * then registers an app-state observer whose first callback opens SplashActivity with type
 * "Foreground", but only after privacy is agreed and the "bg_splash_ad" key reports true.
 */
package com.nornevio.zlwnllhl

import android.content.Intent
import android.os.Bundle
import com.dream.baselib.base.BaseApplication
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.AppStateObserver
import com.dream.common.adn.AdManager
import com.dream.common.privacy.PrivacyManager
import com.nornevio.zlwnllhl.splash.ui.SplashActivity
import app.lifecycle.AppInitializer

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        val isDebug = resources.getBoolean(R.bool.is_debug)
        AppInitializer.init(this, isDebug)
        NetworkClient.register(isDebug, "today", "https://v.juhe.cn/")
        PrivacyManager.showPrivacyDialogIfNeed {}
        AppLogger.setEnabled(true)

        AppStateObserver.observe({
            if (PrivacyManager.isAgreed()) {
                if (AdManager.queryKeyState("bg_splash_ad")) {
                    val intent = Intent(this, SplashActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("type", "Foreground")
                    intent.putExtras(bundle)
                    // The start comes from the Application context rather than an Activity, so
                    // Android requires FLAG_ACTIVITY_NEW_TASK here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        }, {})
    }
}
