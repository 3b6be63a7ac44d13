// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served by Maven Central):
// the price (eCPM, in fen) and source of a shown ad. The stand-in ads' show answers these plain values.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.Map;

public interface MediationAdEcpmInfo {
    default String getSdkName() {
        return "pangle";
    }

    default String getCustomSdkName() {
        return "";
    }

    default String getSlotId() {
        return "";
    }

    default String getLevelTag() {
        return "";
    }

    default String getEcpm() {
        return "100";
    }

    default int getReqBiddingType() {
        return 1;
    }

    default String getErrorMsg() {
        return "";
    }

    default String getRequestId() {
        return "";
    }

    default String getRitType() {
        return "";
    }

    default String getSegmentId() {
        return "";
    }

    default String getChannel() {
        return "";
    }

    default String getSubChannel() {
        return "";
    }

    default String getAbTestId() {
        return "";
    }

    default String getScenarioId() {
        return "";
    }

    default Map<String, String> getCustomData() {
        return Collections.emptyMap();
    }
}
