/*
 * Builds behavior reports for event tracking. The data class fills its device fields from
 * DeviceUtils by default. obtain copies an instance and sets the event, login type, count, payment
 * and a chosen user id. The user id and device number pass through NativeStringHelper before they
 * are stored.
 */
package com.dream.common.api.model

import com.dream.common.CommonConfig
import com.dream.baselib.utils.NativeStringHelper
import com.dream.baselib.utils.DeviceUtils
import com.dream.baselib.utils.AppLogger
import com.dream.common.privacy.PrivacyManager

data class BehaviorRequest(
    // 安卓版本
    var androidVersion: String = DeviceUtils.getOsVersion(),
    // 登录方式
    var loginType: String? = null,
    // 设备型号
    var model: String = DeviceUtils.getModel(),
    var num: Int? = null,
    // 支付金额
    var payAmount: Int? = null,
    // 用户id
    var userId: String = "",
    // 用户id类型： OAID，OTHER
    var userIdType: String = "",
    // 用户设备号
    var dn: String = "",
    // userAgent
    var ua: String = "",
    // 上报跟踪的事件类型
    var cvType: String = ""
)


/**
 * Returns a new copy and leaves the receiver unchanged. Any userId, userIdType, dn, ua or cvType
 * already on the receiver is replaced.
 */
fun BehaviorRequest.obtain(
    login: String? = null, event: String, value: Int? = null, payValue: Int? = null
): BehaviorRequest {
    AppLogger.log(PrivacyManager.TAG, "agreePrivacyInit:  222")
    var userId: String = CommonConfig.getAndroidId()      //androidID
    val oAId = CommonConfig.getOaid()                     //OAID
    // Prefer the OAID when present, otherwise fall back to the android id
    val userIdType = if (oAId.isEmpty()) {
        // If there is no OAID and the android id is empty, userId becomes the all-zero string and
        // the type stays OTHER.
        if (userId.length <= 0) {
            userId = "0000-0000-0000-0000"
        }
        "OTHER"
    } else {
        if (oAId.length <= 0) {
            userId = "0000-0000-0000-0000"
        } else {
            userId = oAId
        }
        "OAID"
    }

    /**
     * dn is always the android id, even when userId was taken from the OAID.
     */
    val dn = CommonConfig.getAndroidId()
    AppLogger.log("BehaviorRequest", "obtain:$this ")

    var behaviorRequest = this.copy(
        loginType = login,
        num = value,
        payAmount = payValue,
        userId = NativeStringHelper.nativeTransform(userId),
        userIdType = userIdType,
        dn = NativeStringHelper.nativeTransform(dn),
        ua = DeviceUtils.getUserAgent(),
        cvType = event
    )
    AppLogger.log("BehaviorRequest", "obtain:$behaviorRequest ")
    return behaviorRequest
}
