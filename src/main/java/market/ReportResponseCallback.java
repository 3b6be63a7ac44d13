/*
 * Receives the result of PostReportTask's post. A response body goes straight to
 * MarketLauncher.startDownload with the task's context, package name and model. A failure opens
 * the market details page and reports the error.
 */
package market;

import network.RequestCallback;

import android.net.Uri;

import com.dream.baselib.utils.JsonUtils;

import org.json.JSONObject;

public class ReportResponseCallback implements RequestCallback {
    public final JSONObject extra;
    public final PostReportTask task;

    public ReportResponseCallback(PostReportTask task, JSONObject extra) {
        this.task = task;
        this.extra = extra;
    }

    @Override
    public void onSuccess(String body) {
        MarketLauncher.startDownload(this.task.context, this.task.packageName, body, this.task.modelData, this.extra);
    }

    @Override
    public void onFailure(Throwable error) {
        MarketResultHandler.handle(MarketLauncher.openUri(this.task.context, Uri.parse("market://details?id=" + this.task.packageName)), this.task.modelData, true);
        JsonUtils.put(this.extra, "ttdownloader_message", error != null ? error.getMessage() : "null");
        // Reports codes 7 and 5, unlike the 11 and 9 used by the details lookup, so events from
        // the two request paths stay distinct.
        MarketLauncher.reportMarketEvent(this.task.modelData, this.extra, 7, 5, "market://details?id=" + this.task.packageName);
    }
}
