/*
 * Offers static report methods that take an event name, a label and an optional JSON extra. The
 * shorter forms fill the missing parts with null and pass through reportEventFull.
 */
package event;

import app.download.DownloadHub;

import org.json.JSONObject;

// The arguments are ignored; each report only queries the hub.
public abstract class EventReporter {
    public static void reportEventName(String str) {
        // The single-string form puts the name in the second slot and passes null as the first
        // argument.
        reportEventFull(null, str, null);
    }

    public static void reportAdEventAlt(String str, String str2, JSONObject jSONObject) {
        DownloadHub.getTaskInfo();
    }

    public static void reportAdEvent(String str, String str2, JSONObject jSONObject) {
        DownloadHub.getTaskInfo();
    }

    public static void reportEventNoExtra(String str, String str2) {
        reportEventFull(str, str2, null);
    }

    public static void reportEventFull(String str, String str2, JSONObject jSONObject) {
        DownloadHub.getTaskInfo();
    }
}
