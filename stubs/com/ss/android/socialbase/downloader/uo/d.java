// Stand-in for the ByteDance downloader's settings (com.ss.android.socialbase.downloader.uo.d, the ad SDK's
// minified download engine; not served by Maven Central): switches read from a JSON object, one download's own
// settings first (h.b.settings), then the global ones that setGlobal installs (the host's remote config).
package com.ss.android.socialbase.downloader.uo;

import java.util.function.Supplier;

import org.json.JSONObject;

import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.h.b;

public class d {
    public static volatile Supplier<JSONObject> global = JSONObject::new;

    public final JSONObject json;

    public d(JSONObject json) {
        this.json = json;
    }

    public static void setGlobal(Supplier<JSONObject> settings) {
        global = settings;
    }

    public static d b() {
        return new d(null);
    }

    public static d d(int downloadId) {
        b info = h.byId(downloadId);
        return new d(info != null ? info.settings : null);
    }

    public static d d(JSONObject json) {
        return new d(json);
    }

    public int d(String key, int defaultValue) {
        return source(key).optInt(key, defaultValue);
    }

    public boolean hc(String key, boolean defaultValue) {
        return source(key).optInt(key, defaultValue ? 1 : 0) == 1;
    }

    JSONObject source(String key) {
        if (json != null && json.has(key)) {
            return json;
        }
        JSONObject settings = global.get();
        return settings != null ? settings : new JSONObject();
    }
}
