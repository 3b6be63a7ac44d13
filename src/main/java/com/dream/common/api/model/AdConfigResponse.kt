/*
 * Holds the ad configuration reply: slot entries from AdOpVo alongside the list of ads.
 */
package com.dream.common.api.model

data class AdConfigResponse(
    val adOpVos: List<AdOpVo>,
    // 广告列表
    val adInfoVos: List<AdInfoVo>

)
