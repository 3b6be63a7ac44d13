// Stand-in for Umeng's common SDK (com.umeng.commonsdk, not served by Maven Central): analytics
// set-up and the device's OAID, which needs a phone's identifier service. This host has none, so
// getOaid answers null, as a device without an OAID provider does.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /** Analytics reports to Umeng's servers, which this host can't reach: nothing to set up. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid(null);
    }
}
