/*
 * Writes the fields of one MediationAdEcpmInfo as a single multi-line debug log entry under the
 * caller's tag.
 */
package com.dream.common.adn

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.dream.baselib.utils.AppLogger

fun logEcpmInfo(tag: String,info: MediationAdEcpmInfo) {
    // trimIndent strips the shared leading indentation. The "//单位分" text sits inside the raw
    // string, so it is printed literally. Any null property prints as the text null.
    val message = """
            SDK名称(getSdkName): ${info.sdkName}
            自定义XADN名称(getCustomSdkName): ${info.customSdkName}
            代码位ID(getSlotId): ${info.slotId}
            多阶底价标签(getLevelTag): ${info.levelTag}
            价格(getEcpm): ${info.ecpm}//单位分
            bidding类型(getReqBiddingType): ${info.reqBiddingType}
            错误信息(getErrorMsg): ${info.errorMsg}
            请求标识(getRequestId): ${info.requestId}
            代码位类型(getRitType): ${info.ritType}
            流量分组ID(getSegmentId): ${info.segmentId}
            渠道(getChannel): ${info.channel}
            子渠道(getSubChannel): ${info.subChannel}
            AB测试ID(getAbTestId): ${info.abTestId}
            场景ID(getScenarioId): ${info.scenarioId}
            自定义参数(getCustomData): ${info.customData}
        """.trimIndent()
    AppLogger.logger.debug(tag, "logEcpmInfo:  $message")
}
