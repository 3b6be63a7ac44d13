/*
 * Reply to a behavior report: an optional list of tracking rules, plus a flag and a numeric
 * status.
 */
package com.dream.common.api.model

data class BehaviorResponse(
    var tracks: MutableList<AdvertiseTrackVo>?,
    val flag: Boolean,
    val numStatus: Int
)
