package com.dream.baselib.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * JSON through Gson (decrypt and decryptList are the names some callers give fromJson and
 * fromJsonList), and the org.json helpers.
 */
object JsonUtils {
    private val gson = Gson()

    fun toJson(value: Any): String = gson.toJson(value)

    fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)

    fun <T> fromJsonList(json: String, clazz: Class<T>): List<T> =
        gson.fromJson(json, TypeToken.getParameterized(List::class.java, clazz).type)

    fun <T> decrypt(json: String, clazz: Class<T>): T = fromJson(json, clazz)

    fun <T> decryptList(json: String, clazz: Class<T>): List<T> = fromJsonList(json, clazz)

    /** The number under key, or 0 when it is missing or not a number. */
    @JvmStatic
    fun getLong(json: JSONObject, key: String): Long = json.optLong(key)

    /** Puts the value, ignoring a null object or key. */
    @JvmStatic
    fun put(json: JSONObject?, key: String?, value: Any?) {
        if (json != null && key != null) {
            json.put(key, value)
        }
    }
}
