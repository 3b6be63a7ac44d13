/*
 * Handles the response of the details lookup started by MarketOpenTask. A usable market URL in the
 * body launches the market with it. Any other outcome opens the plain details page for the package
 * and reports the event.
 */
package market;

import network.RequestCallback;

import android.net.Uri;
import android.text.TextUtils;

import com.dream.baselib.utils.JsonUtils;

import org.json.JSONObject;

public class DetailsResponseCallback implements RequestCallback {
    public final JSONObject extra;
    public final MarketOpenTask task;

    public DetailsResponseCallback(MarketOpenTask task, JSONObject extra) {
        this.task = task;
        this.extra = extra;
    }

    @Override
    public void onSuccess(String body) {
        // The body, the parsed data and the URL must each be non-empty. If any one is empty,
        // control falls through to the fallback below.
        if (!TextUtils.isEmpty(body)) {
            String data = MarketLauncher.parseResponse(body);
            if (!TextUtils.isEmpty(data)) {
                String marketUrl = MarketLauncher.parseMarketUrl(data);
                if (!TextUtils.isEmpty(marketUrl)) {
                    MarketLauncher.launchMarket(this.task.context, this.task.modelData, this.task.packageName, marketUrl);
                    return;
                }
            }
        }
        // Fall back to the plain market details page.
        MarketResultHandler.handle(MarketLauncher.openUri(this.task.context, Uri.parse("market://details?id=" + this.task.packageName)), this.task.modelData, true);
        // Code 10 marks a response that gave no URL, while onFailure reports 11. Both pass 9 as
        // the second code.
        MarketLauncher.reportMarketEvent(this.task.modelData, this.extra, 10, 9, "market://details?id=" + this.task.packageName);
    }

    @Override
    public void onFailure(Throwable error) {
        MarketResultHandler.handle(MarketLauncher.openUri(this.task.context, Uri.parse("market://details?id=" + this.task.packageName)), this.task.modelData, true);
        // A null error records the literal text "null" as the message.
        JsonUtils.put(this.extra, "ttdownloader_message", error != null ? error.getMessage() : "null");
        MarketLauncher.reportMarketEvent(this.task.modelData, this.extra, 11, 9, "market://details?id=" + this.task.packageName);
    }
}
