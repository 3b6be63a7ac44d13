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
    public static OpenResult findTask(Context context, String str) {
        return MarketLauncher.findTask(context, str);
    }

    public static OpenResult createTaskWithCallback(Context context, String str, ResultCallback resultCallback) {
        return MarketLauncher.createTaskWithCallback(context, str, resultCallback);
    }

    /**
     * Same as getTask called with the hub's Context.
     */
    public static OpenResult createTaskWithContext(String str) {
        return getTask(DownloadHub.getContext(), str);
    }

    /**
     * No Context is passed here. MarketLauncher.createTaskForCallback receives only the string and
     * the callback.
     */
    public static OpenResult createTaskWithContextCallback(String str, ResultCallback resultCallback) {
        return MarketLauncher.createTaskForCallback(str, resultCallback);
    }

    public static OpenResult createTaskWithListener(Context context, ModelData modelData, String str) {
        return MarketLauncher.createTaskWithListener(context, modelData, str);
    }

    public static boolean isInstalled(Context context, String str) {
        return MarketLauncher.isInstalled(context, str);
    }

    public static OpenResult createTaskForEnv(LaunchEnv env, String str, String str2) {
        return MarketLauncher.createTaskForEnv(env, str, str2);
    }

    public static OpenResult getTask(Context context, String str) {
        return MarketLauncher.getTask(context, str);
    }

    /**
     * MarketLauncher.createTaskFromUri is also what the response callbacks use to open the details
     * page.
     */
    public static OpenResult createTaskFromUri(Context context, Uri uri) {
        return MarketLauncher.createTaskFromUri(context, uri);
    }
}
