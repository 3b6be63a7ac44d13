/*
 * Declares a builder for configuring a download task and calling start on it; its setters supply
 * the Android context, file name, chunk size, headers, ad data, notification settings, download
 * listener and error callback.
 */
package app.download;

import ads.AdData;
import download.callback.DownloadListener;
import model.DownloadInfo;
import model.DownloadTask;
import app.download.model.DownloadController;
import app.download.callback.ErrorCallback;
import app.download.callback.NotificationConfig;

import android.content.Context;

/**
 * Setters return the builder so calls can be chained; clearCache, start, setPriority, setWifiOnly
 * and the queries return no builder and end a chain.
 */
public interface DownloadTaskBuilder {

    /**
     * The size is a long, so chunk sizes beyond the int range can be given.
     */
    DownloadTaskBuilder setChunkSize(long chunkSize);

    DownloadTaskBuilder setContext(Context context);

    DownloadTaskBuilder setDownloadListener(DownloadListener downloadListener);

    DownloadTaskBuilder setFileName(String fileName);

    DownloadTaskBuilder setHeaders(DownloadController headers);

    DownloadTaskBuilder setAdData(AdData adData);

    DownloadTaskBuilder setNotification(NotificationConfig notification);

    /**
     * Unlike the other callback setters, this one takes an int id and a DownloadTask rather than a
     * callback object.
     */
    DownloadTaskBuilder setRetryCallback(int id, DownloadTask task);

    DownloadTaskBuilder setErrorCallback(ErrorCallback errorCallback);

    DownloadTaskBuilder setDownloadInfo(DownloadInfo downloadInfo);

    void clearCache();

    void start();

    void setPriority(int priority);

    void setWifiOnly(boolean wifiOnly);

    long getLastUseTime();

    boolean hasFlag(int flag);

    boolean isEnabled();
}
