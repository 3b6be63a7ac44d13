package com.dream.baselib.utils

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The application context, and one app-wide coroutine scope (its launch forms all start a
 * coroutine there; a failing one does not cancel the others).
 */
object AppContextProvider {
    private lateinit var application: Application
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun init(application: Application) {
        this.application = application
    }

    fun getContext(): Context = application

    val context: Context
        @JvmName("context") get() = application

    val appContext: Context get() = application

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = launch(block)
    fun runInScope(block: suspend CoroutineScope.() -> Unit): Job = launch(block)
    fun launchInScope(block: suspend CoroutineScope.() -> Unit): Job = launch(block)
}
