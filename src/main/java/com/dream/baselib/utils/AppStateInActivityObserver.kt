/*
 * Lifecycle observer that calls AppManager.removeStateListener with null when its owner is
 * destroyed.
 */
package com.dream.baselib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.lifecycle.AppManager

class AppStateInActivityObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AppManager.removeStateListener(null);
    }

}
