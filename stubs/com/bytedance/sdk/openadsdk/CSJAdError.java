// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served by Maven Central):
// a load or render error, its code and message.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    public int getCode() {
        return 0;
    }

    public String getMsg() {
        return null;
    }
}
