// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served by Maven Central):
// a location the app may hand the SDK (this app hands none).
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}
