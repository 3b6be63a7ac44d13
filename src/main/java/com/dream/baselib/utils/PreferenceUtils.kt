package com.dream.baselib.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store, on SharedPreferences: strings, booleans and numbers as they are,
 * any other object as its JSON.
 */
object PreferenceUtils {
    private lateinit var preferences: SharedPreferences

    fun init(application: Application) {
        preferences = application.getSharedPreferences("app_store", Context.MODE_PRIVATE)
    }

    fun put(key: String, value: Any) {
        val editor = preferences.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, JsonUtils.toJson(value))
        }
        editor.apply()
    }

    fun putBoolean(key: String, value: Boolean) = put(key, value)

    fun getString(key: String, default: String = ""): String = preferences.getString(key, default) ?: default

    fun getBoolean(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    /** The value of the default's type stored under key, or the default. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = when (default) {
        is String -> getString(key, default)
        is Boolean -> getBoolean(key, default)
        is Int -> preferences.getInt(key, default)
        is Long -> preferences.getLong(key, default)
        is Float -> preferences.getFloat(key, default)
        else -> default
    } as T
}
