/*
 * Looks up a market link for a package. It decodes a host, a path and a query key from the hub's
 * remote config, then sends a GET to the resulting https URL with the package name as the query
 * value. DetailsResponseCallback handles the response and reads this task's fields and the shared
 * extra object.
 */
package market;

import codec.ConfigDecoder;
import app.download.DownloadHub;
import model.ModelData;

import android.content.Context;
import android.net.Uri;

import com.bytedance.sdk.component.utils.mq;

import org.json.JSONObject;

public final class MarketOpenTask implements Runnable {
    public final Context context;
    public final ModelData modelData;
    public final String packageName;

    public MarketOpenTask(String packageName, Context context, ModelData modelData) {
        this.packageName = packageName;
        this.context = context;
        this.modelData = modelData;
    }

    @Override
    public void run() {
        JSONObject remoteConfigJson = DownloadHub.getRemoteConfigJson();
        JSONObject extra = new JSONObject();
        try {
            String optString = remoteConfigJson.optString("s");
            String host = ConfigDecoder.decode(remoteConfigJson.optString("bw"), optString);
            String path = ConfigDecoder.decode(remoteConfigJson.optString("bx"), optString);
            String queryKey = ConfigDecoder.decode(remoteConfigJson.optString("by"), optString);
            Uri.Builder builder = new Uri.Builder();
            // appendPath encodes the decoded path as a single segment, so a slash inside it is
            // escaped rather than splitting the path.
            builder.scheme("https").authority(host).appendPath(path).appendQueryParameter(queryKey, this.packageName);
            DownloadHub.getSessionTracker().request("GET", builder.build().toString(), null, new DetailsResponseCallback(this, extra));
        } catch (Exception e) {
            // Any failure while decoding or building the request reports code 4 and sends no
            // request. No market page is opened on this path.
            mq.d(e);
            MarketLauncher.reportMarketEvent(this.modelData, extra, 4, 9, "market://details?id=" + this.packageName);
        }
    }
}
