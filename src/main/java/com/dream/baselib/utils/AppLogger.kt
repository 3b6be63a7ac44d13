/*
 * Every public method, whatever its name, calls the private log with a fixed priority and either
 * the caller's tag or TAG. That log checks the two flags and only then passes the message to
 * Logger.log. The setters change the flags, and the change applies from the next call on. Forms
 * without a tag all log under TAG.
 */
package com.dream.baselib.utils

import android.util.Log
import com.orhanobut.logger.Logger

/**
 * The app's one logger, in every form its callers use. It writes through Orhanobut Logger, whose
 * adapters AppInitializer adds; debug messages only while debug is on, nothing while disabled.
 */
object AppLogger {
    private const val TAG = "AppLogger"
    private var enabled = true
    private var debug = true

    /** The same logger, for callers that take it as `logger`. */
    val logger: AppLogger get() = this

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    private fun log(priority: Int, tag: String, message: String, throwable: Throwable? = null) {
        // Only DEBUG calls depend on debug, because INFO, WARN and ERROR are all above Log.DEBUG.
        // With debug false, d("Net", "x") is dropped, but w("Net", "x") is still written.
        if (enabled && (priority > Log.DEBUG || debug)) {
            Logger.log(priority, tag, message, throwable)
        }
    }

    fun d(tag: String, message: String) = log(Log.DEBUG, tag, message)
    fun i(message: String) = log(Log.INFO, TAG, message)
    fun i(tag: String, message: String) = log(Log.INFO, tag, message)
    fun w(tag: String, message: String) = log(Log.WARN, tag, message)
    fun e(message: String) = log(Log.ERROR, TAG, message)
    fun e(tag: String, message: String) = log(Log.ERROR, tag, message)
    fun e(message: String, throwable: Throwable) = log(Log.ERROR, TAG, message, throwable)

    fun log(tag: String, message: String) = log(Log.DEBUG, tag, message)
    fun debug(tag: String, message: String) = log(Log.DEBUG, tag, message)
    fun info(message: String) = log(Log.INFO, TAG, message)
    fun info(tag: String, message: String) = log(Log.INFO, tag, message)
    fun warn(tag: String, message: String) = log(Log.WARN, tag, message)
    fun error(tag: String, message: String) = log(Log.ERROR, tag, message)
    fun error(message: String, throwable: Throwable) = log(Log.ERROR, TAG, message, throwable)

    /** The SLF4J-style forms: each "{}" takes the next argument. */
    fun info(format: String, vararg args: Any?) = log(Log.INFO, TAG, format(format, args))
    fun warn(message: String) = log(Log.WARN, TAG, message)
    /**
     * The code goes in front of the formatted text: errorWithCode(404, "no {}", "a.png") logs
     * "[404] no a.png".
     */
    fun errorWithCode(code: Int, format: String, vararg args: Any?) = log(Log.ERROR, TAG, "[$code] " + format(format, args))

    /**
     * Each argument in turn replaces the first "{}" still left, literally, not as a regex: "{} of
     * {}" with 3, 5 gives "3 of 5". A null argument becomes "null". Extra arguments change
     * nothing, and surplus "{}" stay in the text.
     */
    private fun format(format: String, args: Array<out Any?>) = args.fold(format) { text, arg -> text.replaceFirst("{}", arg.toString()) }

    fun logDebug(tag: String, message: String) = log(Log.DEBUG, tag, message)
    fun logInfo(message: String) = log(Log.INFO, TAG, message)
    fun logInfo(tag: String, message: String) = log(Log.INFO, tag, message)
    fun logWarn(message: String) = log(Log.WARN, TAG, message)
    fun logWarning(tag: String, message: String) = log(Log.WARN, tag, message)
    fun logError(tag: String, message: String) = log(Log.ERROR, tag, message)
    fun logError(message: String, throwable: Throwable) = log(Log.ERROR, TAG, message, throwable)
}
