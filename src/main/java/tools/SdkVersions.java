/*
 * Tells whether the device runs API level 33 (TIRAMISU) or newer.
 */
package tools;

import android.os.Build;

public final class SdkVersions {

    public static boolean isAndroid13OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
