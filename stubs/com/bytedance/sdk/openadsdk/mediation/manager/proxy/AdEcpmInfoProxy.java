// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served by Maven Central):
// the SDK's eCPM-info proxy, in which the tree's manager proxies wrap each price the plugin side
// hands them. Nothing here answers through it, so it gives the plain values of MediationAdEcpmInfo.
package com.bytedance.sdk.openadsdk.mediation.manager.proxy;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.function.Function;

public class AdEcpmInfoProxy implements MediationAdEcpmInfo {
    public AdEcpmInfoProxy(Function<SparseArray<Object>, Object> invoker) {
    }
}
