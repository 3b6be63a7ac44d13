package event;

import app.download.util.DownloaderLogger;
import nativemodel.NativeDownloadModel;

import org.json.JSONObject;

/**
 * Sends the downloader's ad events. The ad SDK reports them to its servers; this host has none to reach, so
 * each event goes to the downloader's log with the id of its model.
 */
public class EventSender {
    public static final EventSender INSTANCE = new EventSender();

    public static EventSender getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String tag, JSONObject params, NativeDownloadModel model) {
        DownloaderLogger.getInstance().log("event", tag, params + (model != null ? " model=" + model.getId() : ""));
    }
}
