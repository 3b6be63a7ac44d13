package app.lifecycle

import com.dream.baselib.utils.AppLogger

/** Called as each activity is created, before AppManager's stack records it. */
object ActivityCreateHook {
    var createdCount = 0
        private set

    fun onActivityCreate() {
        createdCount++
        AppLogger.d("ActivityCreateHook", "activities created: $createdCount")
    }
}
