// Stand-in for the ByteDance AppLog SDK (com.bytedance.bdtracker, its minified internals; not served by
// Maven Central): tells the running tracker that the app's foreground setting is about to change;
// no tracker runs here.
package com.bytedance.bdtracker;

import app.config.AppConfig;

public class o2 {
    public static void b(AppConfig config) {
    }
}
