package market;

import android.content.Context;
import android.net.Uri;

import app.download.DownloadHub;
import launch.LaunchEnv;
import launch.ResultCallback;
import model.ModelData;
import launch.OpenResult;

/**
 * Static entry points. All but createTaskWithContext forward straight to MarketLauncher.
 */
public abstract class DownloadFacade {
    public static OpenResult findTask(Context context, String packageName) {
        return MarketLauncher.findTask(context, packageName);
    }

    public static OpenResult createTaskWithCallback(Context context, String url, ResultCallback resultCallback) {
        return MarketLauncher.createTaskWithCallback(context, url, resultCallback);
    }

    /**
     * Same as getTask called with the hub's Context.
     */
    public static OpenResult createTaskWithContext(String url) {
        return getTask(DownloadHub.getContext(), url);
    }

    /**
     * No Context is passed here. MarketLauncher.createTaskForCallback receives only the url and
     * the callback.
     */
    public static OpenResult createTaskWithContextCallback(String url, ResultCallback resultCallback) {
        return MarketLauncher.createTaskForCallback(url, resultCallback);
    }

    public static OpenResult createTaskWithListener(Context context, ModelData modelData, String packageName) {
        return MarketLauncher.createTaskWithListener(context, modelData, packageName);
    }

    public static boolean isInstalled(Context context, String packageName) {
        return MarketLauncher.isInstalled(context, packageName);
    }

    public static OpenResult createTaskForEnv(LaunchEnv env, String packageName, String url) {
        return MarketLauncher.createTaskForEnv(env, packageName, url);
    }

    public static OpenResult getTask(Context context, String url) {
        return MarketLauncher.getTask(context, url);
    }

    /**
     * MarketLauncher.createTaskFromUri is also what the response callbacks use to open the details
     * page.
     */
    public static OpenResult createTaskFromUri(Context context, Uri uri) {
        return MarketLauncher.createTaskFromUri(context, uri);
    }
}
