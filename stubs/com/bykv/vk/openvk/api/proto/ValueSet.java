// Stand-in for the ad SDK's value set (com.bykv.vk.openvk.api.proto, inside the Pangle SDK, which
// Maven Central doesn't serve): typed reads of the numbered values the SDK's plugin side and the
// proxies in com.bytedance.sdk.openadsdk hand each other.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    int intValue(int key);

    String stringValue(int key);

    <T> T objectValue(int key, Class<T> type);

    boolean booleanValue(int key);
}
