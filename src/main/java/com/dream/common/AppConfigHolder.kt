package com.dream.common

import android.content.pm.ApplicationInfo
import com.dream.baselib.utils.AppContextProvider

/**
 * The app's debug flag: true for a debuggable build of the installed app.
 */
object AppConfigHolder {
    val isDebug: Boolean
        get() = (AppContextProvider.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
