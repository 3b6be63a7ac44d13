/*
 * Feedback payload where content and phone are required, while graph and username default to null
 * and can be omitted.
 */
package com.dream.common.api.model

data class OpinionFeedbackRequest(
    val content: String,
    val graph: Boolean? = null,
    val phone: String,
    val username: String? = null
)
