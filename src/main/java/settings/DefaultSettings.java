package settings;

import app.download.DownloadHub;

import java.util.function.Supplier;

import org.json.JSONObject;

/**
 * The downloader's global switches: the host's remote config, read anew at each lookup.
 */
public class DefaultSettings implements Supplier<JSONObject> {
    public static final DefaultSettings INSTANCE = new DefaultSettings();

    public static DefaultSettings getDefault() {
        return INSTANCE;
    }

    /** Whether a finished APK's versionCode is filled in (VersionCodeFiller): on unless "fill_version_code" is 0. */
    public static boolean isFillVersionCodeEnabled() {
        return DownloadHub.getRemoteConfigJson().optInt("fill_version_code", 1) == 1;
    }

    @Override
    public JSONObject get() {
        return DownloadHub.getRemoteConfigJson();
    }
}
