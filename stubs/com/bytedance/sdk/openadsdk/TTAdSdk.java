// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served by Maven Central):
// the SDK's entry: set-up, start, the ad loaders and the mediation manager. With no ad network to
// reach there is nothing to set up: start succeeds, and every load answers with a StandInAd.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.IMediationManager;

public final class TTAdSdk {
    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(Callback callback) {
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return StandInAd.Loader::new;
    }

    /** Preloading fetches ads ahead of time; a stand-in ad needs no fetching. */
    public static IMediationManager getMediationManager() {
        return (activity, requests, parallelNum, requestIntervalS) -> {
        };
    }
}
