package com.dream.common.manager

import com.dream.baselib.utils.AppUtilsInitializer2

/**
 * The user's answer to the privacy consent, kept in the app's key-value store (not agreed until
 * answered).
 */
object PrivacyAgreementManager {
    private const val KEY = "PRIVACY_AGREED"

    fun isAgreed(): Boolean = AppUtilsInitializer2.getBoolean(KEY, false)

    fun setAgreed(agreed: Boolean) = AppUtilsInitializer2.put(KEY, agreed)
}
