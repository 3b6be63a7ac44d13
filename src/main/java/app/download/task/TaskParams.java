package app.download.task;

import app.download.DownloadFileInfo;
import app.download.TaskListener;
import app.download.config.TaskConfig;
import app.download.util.TaskUtils;

import com.ss.android.socialbase.downloader.c.sy;
import com.ss.android.socialbase.downloader.uo.d;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A mutable holder for one download task's settings and state. Every field is public, so the
 * getters return whatever was last written, either through a setter or directly. No method here
 * checks values against one another. For example, offset is not compared with totalBytes, and
 * threadCount is not checked to be positive.
 */
public class TaskParams implements TaskConfig {

    public TaskListener listener;
    public String mimeType;
    public String downloadUrl;
    public String fileName;
    public String tempName;
    public long chunkLength;
    public long totalBytes;
    public int threadCount;
    public long offset;
    public sy connection;
    public Map headerMap;
    /**
     * Fields with an initializer start permissive: network allowed, range and resume supported,
     * retries allowed with a limit of 2, segmentable, and priority 1. All other numbers start at
     * 0, and all references start at null.
     */
    public boolean allowNetwork = true;
    public int statusCode;
    public String redirectUrl;
    public boolean ready;
    public String host;
    public DownloadFileInfo config;
    public int priority = 1;
    public String filePath;
    public String tempPath;
    public boolean supportsRange = true;
    public String userAgent;
    public String referer;
    public String cookie;
    public boolean resumeSupported = true;
    public boolean completed;
    public int maxRetries = 2;
    public String checksum;
    public boolean allowRetry = true;
    public boolean cancelled;
    public boolean segmentable = true;
    public boolean keepPartial;
    public boolean finished = false;
    public String tag;
    public JSONObject extraData;
    public JSONObject extraJson;
    public List chunks;
    public List responseHeaders;
    public String cacheDir;
    /** The key the task cache filed this task under (see TaskCacheManager.startDownload). */
    public String key;
    /** The extra parameters NativeModelCache.updateTaskParams hands the task. */
    public String params;

    public TaskParams setPriority(int i) {
        this.priority = i;
        return this;
    }

    public TaskParams setOffset(long j) {
        this.offset = j;
        return this;
    }

    public TaskParams setAllowNetwork(boolean z) {
        this.allowNetwork = z;
        return this;
    }

    /**
     * Some setters return void and cannot be chained. The Builder wraps each of these and returns
     * itself.
     */
    public void setRedirectUrl(String str) {
        this.redirectUrl = str;
    }

    public TaskParams setAllowRetry(boolean z) {
        this.allowRetry = z;
        return this;
    }

    public void setCacheDir(String str) {
        this.cacheDir = str;
    }

    public TaskParams setThreadCount(int i) {
        this.threadCount = i;
        return this;
    }

    public TaskParams setListener(TaskListener taskListener) {
        this.listener = taskListener;
        return this;
    }

    /**
     * Stores the caller's list itself. Later changes to that list by the caller are seen through
     * getChunks, and the same holds for the header map and the response headers.
     */
    public TaskParams setChunks(List list) {
        this.chunks = list;
        return this;
    }

    public TaskParams setHeaderMap(Map map) {
        this.headerMap = map;
        return this;
    }

    public void setTotalBytes(long j) {
        this.totalBytes = j;
    }

    public void setExtraJson(JSONObject jSONObject) {
        this.extraJson = jSONObject;
    }

    public void setFinished(boolean z) {
        this.finished = z;
    }

    public TaskParams setFileName(String str) {
        this.fileName = str;
        return this;
    }

    public TaskParams setReferer(String str) {
        this.referer = str;
        return this;
    }

    public TaskParams setTag(String str) {
        this.tag = str;
        return this;
    }

    public TaskParams setStatusCode(int i) {
        this.statusCode = i;
        return this;
    }

    public TaskParams setResponseHeaders(List list) {
        this.responseHeaders = list;
        return this;
    }

    public void setChunkLength(long j) {
        this.chunkLength = j;
    }

    public void setFilePath(String str) {
        this.filePath = str;
    }

    public void setSupportsRange(boolean z) {
        this.supportsRange = z;
    }

    public TaskParams setUserAgent(String str) {
        this.userAgent = str;
        return this;
    }

    public TaskParams setMimeType(String str) {
        this.mimeType = str;
        return this;
    }

    public TaskParams setDownloadUrl(String str) {
        this.downloadUrl = str;
        return this;
    }

    public TaskParams setTempName(String str) {
        this.tempName = str;
        return this;
    }

    public TaskParams setHost(String str) {
        this.host = str;
        return this;
    }

    public TaskParams setCompleted(boolean z) {
        this.completed = z;
        return this;
    }

    public TaskParams setCookie(String str) {
        this.cookie = str;
        return this;
    }

    public TaskParams setCancelled(boolean z) {
        this.cancelled = z;
        return this;
    }

    public String getTempPath() {
        return this.tempPath;
    }

    public void setChecksum(String str) {
        this.checksum = str;
    }

    @Override
    public long getTotalBytes() {
        return this.totalBytes;
    }

    @Override
    public String getMimeType() {
        return this.mimeType;
    }

    @Override
    public sy getConnection() {
        return this.connection;
    }

    @Override
    public String getCacheDir() {
        return this.cacheDir;
    }

    @Override
    public long getOffset() {
        return this.offset;
    }

    @Override
    public String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public String getTempName() {
        return this.tempName;
    }

    @Override
    public int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public String getCookie() {
        return this.cookie;
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    @Override
    public long getChunkLength() {
        return this.chunkLength;
    }

    @Override
    public List getResponseHeaders() {
        return this.responseHeaders;
    }

    @Override
    public String getFileName() {
        return this.fileName;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    @Override
    public List getChunks() {
        return this.chunks;
    }

    /**
     * This is one-way through the TaskConfig interface. Only setAllowRetry(true) or a direct field
     * write turns retrying back on. maxRetries is left as it was, so callers that check the count
     * without allowRetry will still see the old limit.
     */
    @Override
    public void disableRetry() {
        this.allowRetry = false;
    }

    @Override
    public boolean isKeepPartial() {
        return this.keepPartial;
    }

    @Override
    public boolean isSupportsRange() {
        return this.supportsRange;
    }

    @Override
    public boolean isAllowRetry() {
        return this.allowRetry;
    }

    /**
     * Nothing here is cached; the result is worked out from extraData and host on every call. It
     * does not read the resumeSupported flag, and extraJson plays no part, so setting extraJson
     * alone will not change this answer.
     */
    @Override
    public boolean canResume() {
        return TaskUtils.canResume(d.d(getExtraData()), getHost());
    }

    @Override
    public boolean isAllowNetwork() {
        return this.allowNetwork;
    }

    @Override
    public boolean isReady() {
        return this.ready;
    }

    public void setTempPath(String str) {
        this.tempPath = str;
    }

    @Override
    public boolean isResumeSupported() {
        return this.resumeSupported;
    }

    @Override
    public String getChecksum() {
        return this.checksum;
    }

    @Override
    public int getMaxRetries() {
        return this.maxRetries;
    }

    /**
     * Like disableRetry, this only moves the flag toward false. setSupportsRange(true) is the only
     * setter that restores it.
     */
    @Override
    public void disableRange() {
        this.supportsRange = false;
    }

    @Override
    public JSONObject getExtraJson() {
        return this.extraJson;
    }

    @Override
    public boolean isCompleted() {
        return this.completed;
    }

    @Override
    public Map getHeaderMap() {
        return this.headerMap;
    }

    @Override
    public boolean isSegmentable() {
        return this.segmentable;
    }

    @Override
    public String getHost() {
        return this.host;
    }

    @Override
    public String getFilePath() {
        return this.filePath;
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public int getThreadCount() {
        return this.threadCount;
    }

    @Override
    public String getReferer() {
        return this.referer;
    }

    @Override
    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    /**
     * Sets finished only. completed is a separate flag set through setCompleted, so a task can be
     * finished but not completed, or the other way round.
     */
    @Override
    public void markFinished() {
        this.finished = true;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public JSONObject getExtraData() {
        return this.extraData;
    }

    @Override
    public TaskListener getListener() {
        return this.listener;
    }

    @Override
    public DownloadFileInfo getConfig() {
        return this.config;
    }

    /**
     * The interface form of setCookie. It returns this object typed as TaskConfig, so a chain
     * continues on the same instance.
     */
    @Override
    public TaskConfig cookie(String str) {
        return setCookie(str);
    }

    /**
     * The task cache keys a task by its download url.
     */
    @Override
    public String getUrl() {
        return this.downloadUrl;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String str) {
        this.key = str;
    }

    public void setParams(String str) {
        this.params = str;
    }

    /**
     * Several fields have no setter on TaskParams: config, connection, ready, segmentable,
     * extraData, resumeSupported, and maxRetries. This Builder writes them directly, so apart from
     * a direct field write it is the only way to set them.
     */
    public static final class Builder {
        public TaskParams params = new TaskParams();

        public Builder fileName(String str) {
            this.params.setFileName(str);
            return this;
        }

        public Builder allowRetry(boolean z) {
            this.params.setAllowRetry(z);
            return this;
        }

        public Builder chunkLength(long j) {
            this.params.setChunkLength(j);
            return this;
        }

        public Builder downloadUrl(String str) {
            this.params.setDownloadUrl(str);
            return this;
        }

        public Builder finished(boolean z) {
            this.params.setFinished(z);
            return this;
        }

        public Builder threadCount(int i) {
            this.params.setThreadCount(i);
            return this;
        }

        public Builder totalBytes(long j) {
            this.params.setTotalBytes(j);
            return this;
        }

        public Builder listener(TaskListener taskListener) {
            this.params.setListener(taskListener);
            return this;
        }

        public Builder config(DownloadFileInfo downloadFileInfo) {
            this.params.config = downloadFileInfo;
            return this;
        }

        public Builder connection(sy syVar) {
            this.params.connection = syVar;
            return this;
        }

        public Builder filePath(String str) {
            this.params.setFilePath(str);
            return this;
        }

        public Builder chunks(List list) {
            this.params.setChunks(list);
            return this;
        }

        public Builder headerMap(Map map) {
            this.params.setHeaderMap(map);
            return this;
        }

        public Builder allowNetwork(boolean z) {
            this.params.setAllowNetwork(z);
            return this;
        }

        public Builder extraJson(JSONObject jSONObject) {
            this.params.setExtraJson(jSONObject);
            return this;
        }

        /**
         * Returns the same instance the Builder has been filling, not a copy. Any Builder call
         * made after build() changes the object already handed out, so one Builder should yield
         * one task.
         */
        public TaskParams build() {
            return this.params;
        }

        public Builder host(String str) {
            this.params.setHost(str);
            return this;
        }

        public Builder ready(boolean z) {
            this.params.ready = z;
            return this;
        }

        public Builder redirectUrl(String str) {
            this.params.setRedirectUrl(str);
            return this;
        }

        public Builder segmentable(boolean z) {
            this.params.segmentable = z;
            return this;
        }

        public Builder statusCode(int i) {
            this.params.setStatusCode(i);
            return this;
        }

        /**
         * Another name for offset(long). Both write the same field, so whichever is called last
         * wins.
         */
        public Builder startOffset(long j) {
            return offset(j);
        }

        public Builder tag(String str) {
            this.params.setTag(str);
            return this;
        }

        public Builder supportsRange(boolean z) {
            this.params.setSupportsRange(z);
            return this;
        }

        public Builder extraData(JSONObject jSONObject) {
            this.params.extraData = jSONObject;
            return this;
        }

        public Builder responseHeaders(List list) {
            this.params.setResponseHeaders(list);
            return this;
        }

        public Builder tempPath(String str) {
            this.params.setTempPath(str);
            return this;
        }

        public Builder cacheDir(String str) {
            this.params.setCacheDir(str);
            return this;
        }

        public Builder userAgent(String str) {
            this.params.setUserAgent(str);
            return this;
        }

        public Builder referer(String str) {
            this.params.setReferer(str);
            return this;
        }

        public Builder cookie(String str) {
            this.params.setCookie(str);
            return this;
        }

        public Builder resumeSupported(boolean z) {
            this.params.resumeSupported = z;
            return this;
        }

        public Builder tempName(String str) {
            this.params.setTempName(str);
            return this;
        }

        public Builder completed(boolean z) {
            this.params.setCompleted(z);
            return this;
        }

        public Builder checksum(String str) {
            this.params.setChecksum(str);
            return this;
        }

        /**
         * Writes the field directly instead of through setOffset, but the result is the same.
         */
        public Builder offset(long j) {
            this.params.offset = j;
            return this;
        }

        public Builder maxRetries(int i) {
            this.params.maxRetries = i;
            return this;
        }

        public Builder mimeType(String str) {
            this.params.setMimeType(str);
            return this;
        }

        public Builder cancelled(boolean z) {
            this.params.setCancelled(z);
            return this;
        }
    }

}
