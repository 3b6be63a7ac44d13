/*
 * Stores device identifiers, one-time upload flags and cached server responses in PreferenceUtils,
 * and reads them back, each under its own fixed key. The boolean flags read as false until they
 * are set. The three response getters turn the stored JSON back into objects and return null when
 * nothing is stored or parsing throws. A setter and its getter must use the same literal key,
 * because a key changed on only one side makes the getter always see its default.
 */
package com.dream.common

import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.PreferenceUtils
import com.dream.baselib.utils.JsonUtils
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.BehaviorResponse
import com.dream.common.api.model.PolicyLinksResponse

/**
 * Device IDs, upload flags and server response objects (as JSON) go to PreferenceUtils,
 * each under a fixed string key.
 */
object CommonConfig {

    private val TAG: String = "CommonConfig"

    fun saveAndroidId(value: String) {
        AppLogger.d(TAG, "saveAndroidId---:  $value")
        // Written under the same literal key that getAndroidId reads; the value is logged at debug
        // level before it is stored.
        PreferenceUtils.put("android_id", value)
    }

    fun getAndroidId(): String {
        return PreferenceUtils.getString("android_id")
    }

    fun setCommitTotalLtv(isCommit: Boolean) {
        PreferenceUtils.put("IS_COMMIT_TOTAL_LTV", isCommit)
    }

    fun isCommitTotalLtv(): Boolean {
        // Reads as false until setCommitTotalLtv(true) runs, so on a fresh install the total LTV
        // counts as not yet committed.
        return PreferenceUtils.getBoolean("IS_COMMIT_TOTAL_LTV", false)
    }

    fun setCommitAdUp(isCommit: Boolean) {
        PreferenceUtils.put("IS_COMMIT_AD_UP", isCommit)
    }

    fun setCommitAdLtv(isCommit: Boolean) {
        PreferenceUtils.put("IS_COMMIT_AD_LTV", isCommit)
    }

    fun isCommitAdUp(): Boolean {
        // The two ad flags are independent: setting IS_COMMIT_AD_UP leaves IS_COMMIT_AD_LTV at
        // whatever it was, false by default.
        return PreferenceUtils.getBoolean("IS_COMMIT_AD_UP", false)
    }

    fun isCommitAdLtv(): Boolean {
        return PreferenceUtils.getBoolean("IS_COMMIT_AD_LTV", false)
    }

    fun saveOaid(value: String) {
        AppLogger.d(TAG, "saveOaid---:  $value")
        PreferenceUtils.put("OAID", value)
    }

    fun getOaid(): String {
        return PreferenceUtils.getString("OAID")
    }

    fun savePrivacyPolicy(config: PolicyLinksResponse) {
        PreferenceUtils.put("PRIVACY_POLICY", config)
    }

    fun getPrivacyPolicy(): PolicyLinksResponse? {
        // The empty default makes a missing key and an empty stored string look the same, and both
        // give null below.
        val json = PreferenceUtils.getString("PRIVACY_POLICY", "")
        var result: PolicyLinksResponse? = null
        if (json.length > 0) {
            try {
                result = JsonUtils.fromJson(json, PolicyLinksResponse::class.java)
            } catch (e: Exception) {
                // Malformed stored JSON is logged with its key and gives null instead of throwing
                // out of the getter.
                AppLogger.e("解析对象失败: " + "PRIVACY_POLICY", e)
            }
        }
        return result
    }

    fun saveServerAdConfig(config: AdConfigResponse) {
        PreferenceUtils.put("SERVER_AD_CONFIG", config)
    }

    fun getServerAdConfig(): AdConfigResponse? {
        // Follows the same pattern as getPrivacyPolicy, so callers must handle a null ad config.
        val json = PreferenceUtils.getString("SERVER_AD_CONFIG", "")
        var result: AdConfigResponse? = null
        if (json.length > 0) {
            try {
                result = JsonUtils.fromJson(json, AdConfigResponse::class.java)
            } catch (e: Exception) {
                AppLogger.e("解析对象失败: " + "SERVER_AD_CONFIG", e)
            }
        }
        return result
    }

    fun saveBehavior(sendBehavior: BehaviorResponse) {
        PreferenceUtils.put("BEHAVIOR", sendBehavior)
    }

    fun getBehavior(): BehaviorResponse? {
        val json = PreferenceUtils.getString("BEHAVIOR", "")
        var result: BehaviorResponse? = null
        if (json.length > 0) {
            try {
                result = JsonUtils.fromJson(json, BehaviorResponse::class.java)
            } catch (e: Exception) {
                AppLogger.e("解析对象失败: " + "BEHAVIOR", e)
            }
        }
        // Callers cannot tell a value that was never saved from one that was saved but cannot be
        // read, because both give null.
        return result
    }
}
