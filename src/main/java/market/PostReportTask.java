/*
 * Posts the package name, encrypted, to a URL decoded from the remote config.
 * ReportResponseCallback then starts the download or falls back to the market details page.
 */
package market;

import codec.ConfigDecoder;
import app.download.DownloadHub;
import model.ModelData;

import android.content.Context;

import com.dream.baselib.utils.JsonUtils;

import org.json.JSONObject;

public final class PostReportTask implements Runnable {
    public final Context context;
    public final ModelData modelData;
    public final String packageName;

    public PostReportTask(String packageName, Context context, ModelData modelData) {
        this.packageName = packageName;
        this.context = context;
        this.modelData = modelData;
    }

    @Override
    public void run() {
        JSONObject remoteConfigJson = DownloadHub.getRemoteConfigJson();
        String optString = remoteConfigJson.optString("s");
        // extra is created here and shared with the callback, which adds to it before reporting.
        JSONObject extra = new JSONObject();
        String url = ConfigDecoder.decode(remoteConfigJson.optString("x"), optString);
        JSONObject body = new JSONObject();
        JsonUtils.put(body, "t", "v");
        JsonUtils.put(body, "p", this.packageName);
        // The body is {"t":"v","p":packageName}. It is turned into bytes with the default charset,
        // and the whole length is encrypted.
        byte[] bytes = body.toString().getBytes();
        byte[] encrypted = DownloadHub.getEncryptor().encrypt(bytes, bytes.length);
        DownloadHub.getSessionTracker().post(url, encrypted, "application/octet-stream;tt-data=a", 0, new ReportResponseCallback(this, extra));
    }
}
