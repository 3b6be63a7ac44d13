/*
 * One tracking rule pairing a map type, an operator symbol and an integer value.
 */
package com.dream.common.api.model

data class AdvertiseTrackVo(
    val mapType: String,
    val opSymbol: String,
    val opValue: Int,
)
