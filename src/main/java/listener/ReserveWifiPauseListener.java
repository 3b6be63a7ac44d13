/*
 * Turns a reserve-Wi-Fi pause callback into an analytics event: it finds the cached native model
 * for the download, records the source and status codes as JSON, and sends event
 * pause_reserve_wifi with that model.
 */
package listener;

import nativemodel.NativeDownloadModel;
import nativemodel.NativeModelCache;
import event.EventSender;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.downloader.rf;
import com.ss.android.socialbase.downloader.h.b;

import org.json.JSONException;
import org.json.JSONObject;

public class ReserveWifiPauseListener implements rf {
    @Override
    public void d(b downloadInfo, int status, int source) {
        NativeDownloadModel model = NativeModelCache.getInstance().getModelByDownloadInfo(downloadInfo);
        JSONObject params = new JSONObject();
        try {
            params.putOpt("reserve_wifi_source", source);
            params.putOpt("reserve_wifi_status", status);
        } catch (JSONException e) {
            // If a put throws, the event is still sent below with the fields added before the
            // failure.
            mq.d(e);
        }
        EventSender.getInstance().sendEvent("pause_reserve_wifi", params, model);
    }
}
