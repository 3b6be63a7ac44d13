/*
 * Immutable log entry recording user, name, action and object, plus version code, extra text and a
 * Long time.
 */
package com.dream.common.api.model

data class LoginLogItemRequest(
    val user: String,
    val name: String,
    val action: String,
    val obj: String,
    val versionCode: Int,
    val extra: String,
    val time: Long,
)
