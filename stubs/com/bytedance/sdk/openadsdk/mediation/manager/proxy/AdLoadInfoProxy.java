// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served by Maven Central):
// the SDK's load-info proxy, in which the tree's manager proxies wrap each load record.
package com.bytedance.sdk.openadsdk.mediation.manager.proxy;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;

import java.util.function.Function;

public class AdLoadInfoProxy implements MediationAdLoadInfo {
    public AdLoadInfoProxy(Function<SparseArray<Object>, Object> invoker) {
    }
}
