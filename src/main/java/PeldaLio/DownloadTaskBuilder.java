package PeldaLio;

import task.AdData;
import task.DownloadListener;
import task.DownloadTask;
import task.Headers;
import callback.ErrorCallback;
import callback.Notification;

import android.content.Context;

/**
 * Setters return the builder so calls can be chained; clearCache, start, setPriority, setWifiOnly
 * and the queries return no builder and end a chain.
 */
public interface DownloadTaskBuilder {

    DownloadTaskBuilder setChunkSize(long chunkSize);

    DownloadTaskBuilder setContext(Context context);

    DownloadTaskBuilder setDownloadListener(DownloadListener downloadListener);

    DownloadTaskBuilder setFileName(String fileName);

    DownloadTaskBuilder setHeaders(Headers headers);

    DownloadTaskBuilder setInterceptor(AdData adData);

    DownloadTaskBuilder setNotification(Notification notification);

    DownloadTaskBuilder setRetryCallback(int retryCount, DownloadTask task);

    DownloadTaskBuilder setTaskInfo(ErrorCallback errorCallback);

    void clearCache();

    void start();

    void setPriority(int priority);

    void setWifiOnly(boolean wifiOnly);

    long getContentLength();

    boolean hasFlag(int flag);

    boolean isEnabled();
}
