/*
 * Immutable temporary credential set: secret id, secret key and session token, valid between
 * startTime and expiredTime.
 */
package com.dream.common.api.model

data class OssToken(
    val tmpSecretId: String,
    val tmpSecretKey: String,
    val sessionToken: String,
    val startTime: Long,
    val expiredTime: Long
)
