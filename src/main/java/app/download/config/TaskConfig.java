/*
 * Adds one task's download settings to DownloadInfo. DownloadTaskHandler.start and
 * UrlKeyHelper.buildKey read only the file name, MIME type and the two extras; a DownloadInfo that
 * isn't a TaskConfig gets none of these.
 */
package app.download.config;

import app.download.DownloadFileInfo;
import app.download.TaskListener;

import com.ss.android.socialbase.downloader.c.sy;

import java.util.List;
import java.util.Map;

import model.DownloadInfo;

import org.json.JSONObject;

/**
 * One download task's settings and state (TaskParams holds them); the task cache keys it by its url.
 */
public interface TaskConfig extends DownloadInfo {
    long getTotalBytes();

    /**
     * A null MIME type leaves the engine download's own value in place.
     */
    String getMimeType();

    sy getConnection();

    String getCacheDir();

    long getOffset();

    String getUserAgent();

    String getTempName();

    int getStatusCode();

    String getCookie();

    boolean isCancelled();

    String getRedirectUrl();

    long getChunkLength();

    List getResponseHeaders();

    /**
     * Passed to the engine as the saved file's name; UrlKeyHelper.buildKey hashes it into a key
     * only when it is non-empty.
     */
    String getFileName();

    int getPriority();

    List getChunks();

    void disableRetry();

    boolean isKeepPartial();

    boolean isSupportsRange();

    boolean isAllowRetry();

    boolean canResume();

    boolean isAllowNetwork();

    boolean isReady();

    boolean isResumeSupported();

    String getChecksum();

    int getMaxRetries();

    void disableRange();

    /**
     * Copied to the engine download's extra as JSON text, or null when absent.
     */
    JSONObject getExtraJson();

    boolean isCompleted();

    Map getHeaderMap();

    boolean isSegmentable();

    String getHost();

    String getFilePath();

    boolean isFinished();

    int getThreadCount();

    String getReferer();

    String getDownloadUrl();

    void markFinished();

    String getTag();

    JSONObject getExtraData();

    TaskListener getListener();

    DownloadFileInfo getConfig();

    TaskConfig cookie(String cookie);
}
