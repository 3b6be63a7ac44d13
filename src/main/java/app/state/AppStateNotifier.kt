package app.state

import app.lifecycle.AppManager

/** Tells a listener the state AppManager has just switched the app to. */
object AppStateNotifier {
    fun dispatch(listener: AppManager.AppStateListener) {
        if (AppManager.isInBackground) listener.onBackground() else listener.onForeground()
    }
}
