/*
 * Opens apps, deep links and market pages with ACTION_VIEW or launch intents, and reports each
 * outcome. Every open goes through open(), which starts the activity and turns the attempt into an
 * OpenResult saying whether an activity took it. Market opens and app-with-report opens pass that
 * result to MarketResultHandler, which sends an open_result event. A download first reads the
 * market url out of a JSON answer and falls back to the package's details page.
 */
package market;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.dream.baselib.utils.JsonUtils;

import model.ModelData;
import launch.OpenResult;
import app.download.DownloadHub;
import event.EventSender;
import launch.LaunchEnv;
import launch.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens apps, deep links and market pages for the downloader; each open tells whether an activity took it.
 */
public abstract class MarketLauncher {
    /** The "data" text of a lookup's JSON answer, or null. */
    public static String parseResponse(String body) {
        return optString(body, "data");
    }

    /** The "market_url" of that data, or null. */
    public static String parseMarketUrl(String data) {
        return optString(data, "market_url");
    }

    /**
     * Gives null for an empty or invalid JSON text, and for a missing key.
     */
    static String optString(String json, String key) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json).optString(key, null);
        } catch (JSONException e) {
            return null;
        }
    }

    public static void launchMarket(Context context, ModelData modelData, String packageName, String marketUrl) {
        MarketResultHandler.handle(openUri(context, Uri.parse(marketUrl)), modelData, false);
    }

    public static OpenResult openUri(Context context, Uri uri) {
        return open(context, new Intent(Intent.ACTION_VIEW, uri), uri.toString());
    }

    /**
     * Writes the four keys into extra itself, replacing any of the same name, and sends it as a
     * market_event.
     */
    public static void reportMarketEvent(ModelData modelData, JSONObject extra, int code, int type, String uri) {
        JsonUtils.put(extra, "code", code);
        JsonUtils.put(extra, "type", type);
        JsonUtils.put(extra, "uri", uri);
        // A missing model is reported as id 0.
        JsonUtils.put(extra, "model_id", modelData != null ? modelData.modelId : 0L);
        EventSender.getInstance().sendEvent("market_event", extra, null);
    }

    /** Opens the market url of the answer, else the package's details page. */
    public static void startDownload(Context context, String packageName, String body, ModelData modelData, JSONObject extra) {
        String marketUrl = parseMarketUrl(parseResponse(body));
        if (!TextUtils.isEmpty(marketUrl)) {
            launchMarket(context, modelData, packageName, marketUrl);
            return;
        }
        // fallback is true here because the page comes from the package id, not from the answer.
        MarketResultHandler.handle(openUri(context, Uri.parse("market://details?id=" + packageName)), modelData, true);
    }

    /** Opens the installed app. */
    public static OpenResult openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A null launch intent means the package is absent or has no launcher activity; that is
        // reported as not opened, without trying a start.
        return intent != null ? open(context, intent, packageName) : new OpenResult(false, packageName);
    }

    public static OpenResult openUrl(Context context, String url, ResultCallback callback) {
        // The callback gets the same result that is returned, whether or not the link opened.
        OpenResult result = openUrl(context, url);
        if (callback != null) {
            callback.onResult(result);
        }
        return result;
    }

    public static OpenResult openUrl(String url, ResultCallback callback) {
        return openUrl(DownloadHub.getContext(), url, callback);
    }

    public static OpenResult openAppAndReport(Context context, ModelData modelData, String packageName) {
        OpenResult result = openApp(context, packageName);
        MarketResultHandler.handle(result, modelData, false);
        return result;
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that isn't installed,
            // which becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The deep link when one opens, else the installed app. */
    public static OpenResult openUrlOrApp(LaunchEnv env, String packageName, String url) {
        Context context = DownloadHub.getContext();
        // An empty url skips the deep link, and a link that no activity takes falls back to the
        // installed app.
        OpenResult result = TextUtils.isEmpty(url) ? null : openUrl(context, url);
        return result != null && result.opened ? result : openApp(context, packageName);
    }

    /** Opens a deep link. */
    public static OpenResult openUrl(Context context, String url) {
        return openUri(context, Uri.parse(url));
    }

    static OpenResult open(Context context, Intent intent, String target) {
        // NEW_TASK lets a context that is not an activity, such as DownloadHub's, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return new OpenResult(true, target);
        } catch (ActivityNotFoundException e) {
            return new OpenResult(false, target);
        }
    }
}
