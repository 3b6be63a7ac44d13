// Stand-in for the ByteDance downloader's delegate activity (com.ss.android.downloadlib.activity.TTDelegateActivity,
// the ad SDK's; not served by Maven Central), which asks the user for permissions and answers through the
// callback registered under the key. This host shows no such activity: the request is dropped and the callback
// stays registered.
package com.ss.android.downloadlib.activity;

public class TTDelegateActivity {
    public static void O0oooŷO0oooـŷ(String key, String[] permissions) {
    }
}
