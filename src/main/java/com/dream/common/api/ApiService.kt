/*
 * Retrofit endpoints as suspend functions, with paths relative to the base URL of the Retrofit
 * that creates the service. A non-2xx HTTP status or a network failure throws from the call
 * instead of returning an envelope.
 */
package com.dream.common.api

import com.dream.baselib.network.BaseResponse
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.BehaviorRequest
import com.dream.common.api.model.BehaviorResponse
import com.dream.common.api.model.EarningsInfoRequest
import com.dream.common.api.model.OpinionFeedbackRequest
import com.dream.common.api.model.PolicyLinksResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's backend. Every answer is the BaseResponse envelope, code 200 on success.
 */
interface ApiService {
    @POST("app/v1/feedback")
    suspend fun addOpinionFeedback(@Body request: OpinionFeedbackRequest): BaseResponse<Any?>

    @GET("app/v1/policy_links")
    suspend fun getPolicyLinks(): BaseResponse<PolicyLinksResponse>

    /**
     * The oaid travels as a query parameter, so it appears in the request URL.
     */
    @GET("advertise/app/v1/config")
    suspend fun getAdConfig(@Query("oaid") oaid: String): BaseResponse<AdConfigResponse>

    @GET("advertise/app/v1/behavior_config")
    suspend fun behaviorConfig(): BaseResponse<BehaviorResponse>

    /**
     * The envelope's data carries the server's Boolean answer to the earnings report.
     */
    @POST("advertise/app/v1/collect")
    suspend fun collect(@Body request: EarningsInfoRequest): BaseResponse<Boolean>

    @POST("advertise/app/v1/send_behavior")
    suspend fun sendBehavior(@Body request: BehaviorRequest): BaseResponse<BehaviorResponse>
}
