package com.dream.common.api.model

/**
 * One extra ad setting: the value opValue under the key opKey (e.g. "amap_key").
 */
data class AdInfoVo(
    val opKey: String,
    val opValue: String?,
)
