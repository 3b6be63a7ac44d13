/*
 * All four policy strings are nullable, so callers must handle any of them being absent.
 */
package com.dream.common.api.model

data class PolicyLinksResponse(
    val members_agreement: String?,
    val privacyPolicy: String?,
    val userAgreement: String?,
    val childrenPrivacyPolicy: String?
)
