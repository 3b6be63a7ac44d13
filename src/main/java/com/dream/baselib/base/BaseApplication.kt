package com.dream.baselib.base

import android.app.Application
import com.dream.baselib.utils.AppContextProvider

/** The application base: the app context is there from the start. */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextProvider.init(this)
    }
}
