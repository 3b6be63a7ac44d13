package app.download.handler;

import ads.AdData;
import app.download.callback.ErrorCallback;
import app.download.callback.NotificationConfig;
import app.download.config.TaskConfig;
import app.download.model.DownloadController;
import download.callback.DownloadListener;
import model.DownloadInfo;
import model.DownloadTask;
import app.download.DownloadHub;
import app.download.DownloadTaskBuilder;

import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.h.b;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The download task TaskCacheManager files under a url or its key: start() has the engine load the url into
 * DownloadHub's save dir (under the task's own file name, else the url's), and the task is bound to the ids of
 * the callers that started it.
 */
public class DownloadTaskHandler implements DownloadTaskBuilder {
    public Context context;
    public DownloadListener downloadListener;
    /** The key the cache filed the task under. */
    public String fileName;
    public long chunkSize;
    public AdData adData;
    public DownloadController headers;
    public NotificationConfig notification;
    public ErrorCallback errorCallback;
    public DownloadInfo downloadInfo;
    public final Map<Integer, DownloadTask> bindings = Collections.synchronizedMap(new HashMap<>());
    public int priority;
    public boolean wifiOnly;
    /** The engine's download, once started. */
    public b info;
    public long lastUseTime;

    @Override
    public DownloadTaskBuilder setChunkSize(long chunkSize) {
        this.chunkSize = chunkSize;
        return this;
    }

    @Override
    public DownloadTaskBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public DownloadTaskBuilder setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    @Override
    public DownloadTaskBuilder setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    @Override
    public DownloadTaskBuilder setHeaders(DownloadController headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public DownloadTaskBuilder setAdData(AdData adData) {
        this.adData = adData;
        return this;
    }

    @Override
    public DownloadTaskBuilder setNotification(NotificationConfig notification) {
        this.notification = notification;
        return this;
    }

    @Override
    public DownloadTaskBuilder setRetryCallback(int id, DownloadTask task) {
        bindings.put(id, task);
        return this;
    }

    @Override
    public DownloadTaskBuilder setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
        return this;
    }

    @Override
    public DownloadTaskBuilder setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        return this;
    }

    /** Forgets the download and the callers bound to it. */
    @Override
    public void clearCache() {
        bindings.clear();
        downloadInfo = null;
        info = null;
    }

    @Override
    public void start() {
        lastUseTime = System.currentTimeMillis();
        if (context == null || downloadInfo == null) {
            return;
        }
        DownloadHub.initContextIfNeeded(context);
        TaskConfig config = downloadInfo instanceof TaskConfig ? (TaskConfig) downloadInfo : null;
        info = h.hc(context).d(downloadInfo.getUrl(), DownloadHub.getSaveDir(), config != null ? config.getFileName() : null);
        if (config != null) {
            if (config.getMimeType() != null) {
                info.mimeType = config.getMimeType();
            }
            info.settings = config.getExtraData();
            info.extra = config.getExtraJson() != null ? config.getExtraJson().toString() : null;
        }
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    /** When the task was last started. */
    @Override
    public long getLastUseTime() {
        return lastUseTime;
    }

    /** Whether the caller with this id started the task. */
    @Override
    public boolean hasFlag(int flag) {
        return bindings.containsKey(flag);
    }

    /** Whether its download is still loading. */
    @Override
    public boolean isEnabled() {
        return info != null && (info.w() == b.WAITING || info.w() == b.RUNNING);
    }
}
