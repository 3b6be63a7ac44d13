package com.dream.common.manager

import com.dream.baselib.utils.PreferenceUtils

/**
 * The user's answer to the privacy consent, kept in the app's key-value store (not agreed until
 * answered).
 */
object PrivacyAgreementManager {
    private const val KEY = "PRIVACY_AGREED"

    fun isAgreed(): Boolean = PreferenceUtils.getBoolean(KEY, false)

    fun setAgreed(agreed: Boolean) = PreferenceUtils.put(KEY, agreed)
}
