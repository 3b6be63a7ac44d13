// Stand-in for the ByteDance AppLog SDK (an internal package of it, not served by Maven Central):
// the preset server settings per region code. This host reaches no region, so every code gives
// an empty AppInfo.
package presets;

import app.config.AppInfo;

public class AppInfoPresets {
    public static AppInfo forCode(int code) {
        return new AppInfo.Builder().build();
    }
}
