/*
 * Describes one ad slot with a status string and an integer value.
 */
package com.dream.common.api.model

data class AdOpVo(
    // 广告位标识
    val op: String,
    val opStatus: String,
    val opValue: Int,
)
