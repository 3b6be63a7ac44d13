package app.lifecycle

import android.app.Application
import com.jeremyliao.liveeventbus.LiveEventBus

/** Sets up the SDKs the lifecycle relies on: the event bus AppManager posts app state to. */
object AppSdkInitializer {
    fun init(application: Application) {
        LiveEventBus.config().setContext(application).lifecycleObserverAlwaysActive(true)
    }
}
