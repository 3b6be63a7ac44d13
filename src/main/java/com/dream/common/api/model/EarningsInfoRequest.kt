/*
 * Mutable payload carrying ad platform, amount, type, tag and ad show id.
 */
package com.dream.common.api.model

data class EarningsInfoRequest(
    var adPlatform: String, var amount: Double, var type: String, var tag: String, var adShowId: String
)
