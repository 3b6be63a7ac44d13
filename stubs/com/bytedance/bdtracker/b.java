// Stand-in for the ByteDance AppLog SDK (com.bytedance.bdtracker, its minified internals; not served by
// Maven Central): looks up an AppLog instance by app id. This host runs only the one app.config.AppLog holds.
package com.bytedance.bdtracker;

import app.config.AppLog;
import app.config.AppService;

public class b {
    public static AppService a(String appId) {
        return appId.equals(AppLog.getService().getAppId()) ? AppLog.getService() : null;
    }
}
