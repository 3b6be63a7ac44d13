package app.download.core;

import app.download.util.DownloaderLogger;
import download.interceptor.DownloadCallback;
import option.OptionStore;

/**
 * Makes the objects DownloadManager keeps: its callback, which logs each task that passed the interceptor
 * chain, and its option store.
 */
public abstract class ObjectFactory {
    public static DownloadCallback createCallback() {
        return task -> DownloaderLogger.getInstance().log("DownloadManager", "onComplete", String.valueOf(task.getUrl()));
    }

    public static OptionStore createOptionStore() {
        return new OptionStore() {
        };
    }
}
