package com.dream.baselib.utils

import app.lifecycle.AppManager

object AppStateObserver {
    /** Calls onForeground when the app comes back from the background, onBackground when it leaves. */
    fun observe(onForeground: () -> Unit, onBackground: () -> Unit) {
        AppManager.addStateListener(object : AppManager.AppStateListener {
            override fun onForeground() = onForeground()
            override fun onBackground() = onBackground()
        })
    }
}
