package com.dream.baselib.network

import com.dream.baselib.network.interceptor.HttpLogInterceptor
import com.dream.baselib.network.interceptor.ResponseInterceptor
import com.dream.baselib.network.interceptor.AppHeaderInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's HTTP client and its Retrofit for the registered base URLs (the first one registered is
 * the default). The system property `network.host` (e.g. `http://127.0.0.1:8123/`), when set,
 * replaces the scheme, host and port of every base URL (and of the fixed addresses given to
 * [hosted]); the path stays.
 */
object NetworkClient {
    private val baseUrls = LinkedHashMap<String, String>()
    private var isDebug = false

    fun register(isDebug: Boolean, name: String, baseUrl: String) {
        this.isDebug = isDebug
        baseUrls[name] = baseUrl
    }

    /** Built on first use; the backend's headers go on its requests, the request log only in debug. */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(AppHeaderInterceptor())
            .apply { if (isDebug) addInterceptor(HttpLogInterceptor()) }
            .addInterceptor(ResponseInterceptor())
            .build()
    }

    val retrofit: Retrofit
        get() = Retrofit.Builder()
            .baseUrl(hosted(baseUrls.values.first()))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    fun hosted(baseUrl: String): String {
        val host = System.getProperty("network.host")?.toHttpUrl() ?: return baseUrl
        return baseUrl.toHttpUrl().newBuilder().scheme(host.scheme).host(host.host).port(host.port).build().toString()
    }
}
