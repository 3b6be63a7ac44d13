package depend;

import org.json.JSONObject;

/**
 * The downloader's switches from the host's remote config.
 */
public interface RemoteConfig {
    JSONObject getConfig();
}
