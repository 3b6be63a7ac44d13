/*
 * Wraps the app's remote API calls for privacy policy links, ad configuration, behavior config,
 * earnings reporting and behavior reporting, each run through safeApiCall. initApiService must run
 * before any other call, because apiService is lateinit and reading it earlier throws. Policy
 * links and ad config go to PrivacyManager and AdManager, and fresh responses are cached in
 * CommonConfig so the cached copy can stand in when a request fails. Behavior reports retry on a
 * fixed delay schedule, while the other calls make one attempt, or two for ad config.
 */
package com.dream.common.manager

import com.dream.common.CommonConfig
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.network.onError
import com.dream.baselib.network.onSuccess
import com.dream.baselib.network.safeApiCall
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.NativeStringHelper
import com.dream.common.adn.AdManager
import com.dream.common.api.ApiService
import com.dream.common.api.model.BehaviorRequest
import com.dream.common.api.model.BehaviorResponse
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.privacy.PrivacyManager
import kotlinx.coroutines.delay

object NetDataManager {

    const val TAG = "NetDataManager"

    lateinit var apiService: ApiService

    fun initApiService() {
        apiService = NetworkClient.retrofit.create(ApiService::class.java)
    }

    suspend fun loadPolicyLinks() {
        AppLogger.d(TAG, "getPolicyLinks:  ")

        safeApiCall(false) {
            apiService.getPolicyLinks()
        }.onSuccess {
            onPolicyLinksLoaded(it)
        }.onError {
            onPolicyLinksError(it)
        }
    }

    private fun onPolicyLinksError(msgError: String) {
        // On failure the cached policy from CommonConfig is used, and it is null if nothing was
        // ever saved.
        PrivacyManager.setPolicyLinks(CommonConfig.getPrivacyPolicy())
    }

    private fun onPolicyLinksLoaded(response: PolicyLinksResponse) {
        PrivacyManager.setPolicyLinks(response)
        //以下添加保存数据的逻辑
        val localPolicy = CommonConfig.getPrivacyPolicy()
        // The response is saved when nothing is cached or when it differs from the cached copy by
        // equals; an equal copy is left unchanged.
        if (localPolicy == null) {//没有数据
            //       把请求结果保存本地
            CommonConfig.savePrivacyPolicy(response)
        } else if (localPolicy == response) {
            //       缓存有数据,判断是否跟本地的一样,不一样就更新
        } else {
            //       把请求结果保存本地
            CommonConfig.savePrivacyPolicy(response)
        }


        AppLogger.d(TAG, "getPolicyLinks: $response ")
    }


    suspend fun loadAdConfig() {
        val localConfig = CommonConfig.getServerAdConfig()
        val oaid = CommonConfig.getOaid()
        // An empty OAID is replaced by a fixed placeholder; any other value goes through
        // nativeTransform before being sent.
        val transformOaid = if (oaid.isEmpty()) "0000-0000-0000-0000" else NativeStringHelper.nativeTransform(oaid)

        var resultData = safeApiCall(false) {
            apiService.getAdConfig(transformOaid)
        }.dataOrNull
        AppLogger.d(TAG, "getAdConfig: $resultData ")
        // One immediate retry with no delay.
        if (resultData == null) {//没有数据就再次请求
            resultData = safeApiCall(false) {
                apiService.getAdConfig(transformOaid)
            }.dataOrNull
        }
        // If both attempts fail, the cached config is used, and it may itself be null, so
        // AdManager.adConfig can end up null.
        if (resultData == null) {//没有数据就使用本地缓存的兜底数据
            resultData = localConfig
        } else if (localConfig == resultData) {
            //       缓存有数据,判断是否跟本地的一样,不一样就更新
        } else {
            //       把请求结果保存本地
            CommonConfig.saveServerAdConfig(resultData)
        }

        AdManager.adConfig = resultData
    }

    /**
     * Returns null on any failure, with no retry and no caching.
     */
    suspend fun fetchBehaviorConfig(): BehaviorResponse? {
        return safeApiCall(false) {
            apiService.behaviorConfig()
        }.dataOrNull
    }


    /**
     * 上报数据
     */
    suspend fun reportEarnings(body: EarningsInfoRequest) {
        // Both changes modify the caller's object in place, so passing the same body twice divides
        // amount by 100000 twice.
        if (body.adPlatform == "pangle") body.adPlatform = "csj"
        body.amount = body.amount / 100000
        safeApiCall(false) {
            apiService.collect(body)
        }.onSuccess {
            //成功
            onEarningsCollected(it)
        }.onError {
            //失败
            onEarningsError(it)
        }
    }

    /**
     * 发送用户行为请求（带重试机制）
     * 第一次请求失败后，会按照 3s, 5s, 5s 的间隔重试，总共重试3次
     */
    suspend fun sendBehavior(request: BehaviorRequest): BehaviorResponse? {
        
        // 首先尝试第一次请求
        var result = safeApiCall(false) {
            apiService.sendBehavior(request)
        }.dataOrNull
        
        // 如果请求成功，直接返回结果
        if (result != null) {
            return result
        }
        
        // 请求失败，开始重试策略
        AppLogger.w(TAG, "sendBehavior: 第一次请求失败，开始重试")
        
        // 重试间隔：3s, 5s, 5s（总共3次重试）
        val retryDelayMs = longArrayOf(3000L, 5000L, 5000L)
        
        // Up to four attempts in all, with 3000 + 5000 + 5000 = 13000 ms of waiting in the worst
        // case; index + 1 numbers the retries 1 to 3 in the logs.
        for (index in retryDelayMs.indices) {

            // 等待指定时间
            delay(retryDelayMs[index])

            // 发起重试请求
            result = safeApiCall(false) {
                apiService.sendBehavior(request)
            }.dataOrNull

            // 如果重试成功，返回结果
            if (result != null) {
                AppLogger.d(TAG, "sendBehavior: 第${index + 1}次重试成功")
                return result
            }
            
            AppLogger.w(TAG, "sendBehavior: 第${index + 1}次重试失败")
        }
        
        // 所有重试都失败了
        AppLogger.e(TAG, "sendBehavior: 所有重试都失败了")
        return null
    }


    /**
     * The error is only logged, and the report is not retried.
     */
    private fun onEarningsError(msgError: String) {
        AppLogger.e(TAG, "earningsInfo: $msgError")

    }

    /**
     * The success value is ignored.
     */
    private fun onEarningsCollected(response: Boolean) {

    }
}
