// Stand-in for the ByteDance AppLog SDK (com.bytedance.applog, not served by Maven Central):
// the ad-attribution helper, which reports the install to the attribution service. This host
// reaches no such service, so there is nothing to start.
package com.bytedance.applog.attribution;

public final class AttributionHelper {
    public static void init() {
    }
}
