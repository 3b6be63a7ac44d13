package market;

import android.content.Context;
import android.net.Uri;

import app.download.DownloadHub;
import launch.LaunchEnv;
import launch.ResultCallback;
import model.ModelData;
import launch.OpenResult;

/**
 * Static entry points. All but openUrl(String) forward straight to MarketLauncher.
 */
public abstract class DownloadFacade {
    public static OpenResult openApp(Context context, String packageName) {
        return MarketLauncher.openApp(context, packageName);
    }

    public static OpenResult openUrl(Context context, String url, ResultCallback resultCallback) {
        return MarketLauncher.openUrl(context, url, resultCallback);
    }

    /**
     * Same as openUrl(Context, String) called with the hub's Context.
     */
    public static OpenResult openUrl(String url) {
        return openUrl(DownloadHub.getContext(), url);
    }

    /**
     * No Context is passed here. MarketLauncher.openUrl(String, ResultCallback) receives only the url and
     * the callback.
     */
    public static OpenResult openUrl(String url, ResultCallback resultCallback) {
        return MarketLauncher.openUrl(url, resultCallback);
    }

    public static OpenResult openAppAndReport(Context context, ModelData modelData, String packageName) {
        return MarketLauncher.openAppAndReport(context, modelData, packageName);
    }

    public static boolean isInstalled(Context context, String packageName) {
        return MarketLauncher.isInstalled(context, packageName);
    }

    public static OpenResult openUrlOrApp(LaunchEnv env, String packageName, String url) {
        return MarketLauncher.openUrlOrApp(env, packageName, url);
    }

    public static OpenResult openUrl(Context context, String url) {
        return MarketLauncher.openUrl(context, url);
    }

    /**
     * MarketLauncher.openUri is also what the response callbacks use to open the details
     * page.
     */
    public static OpenResult openUri(Context context, Uri uri) {
        return MarketLauncher.openUri(context, uri);
    }
}
