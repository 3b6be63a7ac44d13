/*
 * Holds the settings and state of one download task in a single mutable object and exposes them
 * through the TaskConfig interface. Values come in through the nested Builder, through the
 * setters, or by writing the public fields directly, and task code reads them back through the
 * interface getters. A few interface methods change state rather than read it: disableRetry,
 * disableRange and markFinished each move one flag in one direction, while canResume works out its
 * answer from extraData and host each time it is called. No method validates or synchronizes
 * anything, so the last write to a field wins.
 */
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

public class TaskParams implements TaskConfig {

    public TaskListener listener;
    public String mimeType;
    public String downloadUrl;
    public String fileName;
    public String tempName;
    /**
     * chunkLength, totalBytes, threadCount and offset have no initializer, so they read 0 until
     * set.
     */
    public long chunkLength;
    public long totalBytes;
    public int threadCount;
    public long offset;
    public sy connection;
    public Map headerMap;
    /**
     * allowNetwork starts true, so a task built without calling allowNetwork or setAllowNetwork
     * reports isAllowNetwork true; only an explicit false turns it off.
     */
    public boolean allowNetwork = true;
    public int statusCode;
    public String redirectUrl;
    public boolean ready;
    public String host;
    public DownloadFileInfo config;
    /**
     * Priority defaults to 1, not 0; getPriority returns whatever was stored, so no range is
     * enforced here.
     */
    public int priority = 1;
    public String filePath;
    public String tempPath;
    /**
     * supportsRange starts true; disableRange can clear it, and setSupportsRange or
     * Builder.supportsRange can set it either way.
     */
    public boolean supportsRange = true;
    public String userAgent;
    public String referer;
    public String cookie;
    /**
     * resumeSupported has no setter on TaskParams; only Builder.resumeSupported or a direct field
     * write moves it off its true default.
     */
    public boolean resumeSupported = true;
    public boolean completed;
    /**
     * maxRetries defaults to 2 and changes only through Builder.maxRetries or a direct write;
     * getMaxRetries returns it as stored, without looking at allowRetry.
     */
    public int maxRetries = 2;
    public String checksum;
    public boolean allowRetry = true;
    public boolean cancelled;
    public boolean segmentable = true;
    /**
     * keepPartial has no setter and no builder method, so isKeepPartial returns false unless code
     * writes this public field.
     */
    public boolean keepPartial;
    /**
     * setFinished can set this true or false, while markFinished can only set it true.
     */
    public boolean finished = false;
    public String tag;
    /**
     * extraData and extraJson are separate objects: extraData is what canResume reads, extraJson
     * is only handed back by getExtraJson, and setting one leaves the other as it was.
     */
    public JSONObject extraData;
    public JSONObject extraJson;
    /**
     * chunks and responseHeaders keep the reference passed in, so later changes to the caller's
     * list show up through getChunks and getResponseHeaders.
     */
    public List chunks;
    public List responseHeaders;
    public String cacheDir;
    /** The key the task cache filed this task under (see TaskCacheManager.startDownload). */
    public String key;
    /** The extra parameters NativeModelCache.updateTaskParams hands the task. */
    public String params;

    /**
     * Setters that return this can be chained; those declared void, such as setRedirectUrl,
     * setCacheDir and setTotalBytes, cannot, which is why the Builder wraps every setter and
     * returns itself instead.
     */
    public TaskParams setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public TaskParams setOffset(long offset) {
        this.offset = offset;
        return this;
    }

    public TaskParams setAllowNetwork(boolean allowNetwork) {
        this.allowNetwork = allowNetwork;
        return this;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public TaskParams setAllowRetry(boolean allowRetry) {
        this.allowRetry = allowRetry;
        return this;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public TaskParams setThreadCount(int threadCount) {
        this.threadCount = threadCount;
        return this;
    }

    public TaskParams setListener(TaskListener listener) {
        this.listener = listener;
        return this;
    }

    public TaskParams setChunks(List chunks) {
        this.chunks = chunks;
        return this;
    }

    public TaskParams setHeaderMap(Map headerMap) {
        this.headerMap = headerMap;
        return this;
    }

    /**
     * Plain store with no sign check; a negative or zero total is kept and returned by
     * getTotalBytes as given.
     */
    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public TaskParams setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public TaskParams setReferer(String referer) {
        this.referer = referer;
        return this;
    }

    public TaskParams setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public TaskParams setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    public TaskParams setResponseHeaders(List responseHeaders) {
        this.responseHeaders = responseHeaders;
        return this;
    }

    public void setChunkLength(long chunkLength) {
        this.chunkLength = chunkLength;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSupportsRange(boolean supportsRange) {
        this.supportsRange = supportsRange;
    }

    public TaskParams setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public TaskParams setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public TaskParams setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public TaskParams setTempName(String tempName) {
        this.tempName = tempName;
        return this;
    }

    public TaskParams setHost(String host) {
        this.host = host;
        return this;
    }

    public TaskParams setCompleted(boolean completed) {
        this.completed = completed;
        return this;
    }

    public TaskParams setCookie(String cookie) {
        this.cookie = cookie;
        return this;
    }

    /**
     * Only records the flag for isCancelled; nothing in this class acts on it.
     */
    public TaskParams setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
        return this;
    }

    public String getTempPath() {
        return this.tempPath;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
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
     * Clears allowRetry so isAllowRetry reports false; a later setAllowRetry(true) is the only way
     * back.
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
     * Worked out on each call, not cached: d.d is applied to the current extraData and its result
     * goes with the current host to TaskUtils.canResume, so changing either field changes the
     * answer. resumeSupported is not consulted.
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

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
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
     * Clears the same flag that isSupportsRange reads; setSupportsRange(true) would restore it.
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
     * Same effect as setFinished(true), reachable through the TaskConfig interface.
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
     * Interface form of setCookie: it stores the cookie and returns this same object typed as
     * TaskConfig, so callers holding only the interface can still chain.
     */
    @Override
    public TaskConfig cookie(String cookie) {
        return setCookie(cookie);
    }

    /**
     * The task cache keys a task by its download url.
     */
    @Override
    public String getUrl() {
        // Returns the same field as getDownloadUrl, so a later setDownloadUrl also changes what
        // getUrl returns.
        return this.downloadUrl;
    }

    /**
     * key is set and read only through this pair or the public field; nothing else in this class
     * uses it.
     */
    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * params has no getter here, so the value is reachable only through the public field.
     */
    public void setParams(String params) {
        this.params = params;
    }

    /**
     * Each Builder makes its TaskParams as soon as it is created, and every builder method writes
     * into that one instance.
     */
    public static final class Builder {
        /**
         * build hands back this same instance without copying, so builder calls made after build
         * still change the returned task, and two build calls return the same object.
         */
        public TaskParams params = new TaskParams();

        public Builder fileName(String fileName) {
            this.params.setFileName(fileName);
            return this;
        }

        public Builder allowRetry(boolean allowRetry) {
            this.params.setAllowRetry(allowRetry);
            return this;
        }

        public Builder chunkLength(long chunkLength) {
            this.params.setChunkLength(chunkLength);
            return this;
        }

        public Builder downloadUrl(String downloadUrl) {
            this.params.setDownloadUrl(downloadUrl);
            return this;
        }

        public Builder finished(boolean finished) {
            this.params.setFinished(finished);
            return this;
        }

        public Builder threadCount(int threadCount) {
            this.params.setThreadCount(threadCount);
            return this;
        }

        public Builder totalBytes(long totalBytes) {
            this.params.setTotalBytes(totalBytes);
            return this;
        }

        public Builder listener(TaskListener listener) {
            this.params.setListener(listener);
            return this;
        }

        /**
         * TaskParams has no setter for config, so the field is written directly; connection,
         * ready, segmentable, extraData, resumeSupported and maxRetries are set the same way
         * below.
         */
        public Builder config(DownloadFileInfo config) {
            this.params.config = config;
            return this;
        }

        public Builder connection(sy connection) {
            this.params.connection = connection;
            return this;
        }

        public Builder filePath(String filePath) {
            this.params.setFilePath(filePath);
            return this;
        }

        public Builder chunks(List chunks) {
            this.params.setChunks(chunks);
            return this;
        }

        public Builder headerMap(Map headerMap) {
            this.params.setHeaderMap(headerMap);
            return this;
        }

        public Builder allowNetwork(boolean allowNetwork) {
            this.params.setAllowNetwork(allowNetwork);
            return this;
        }

        public Builder extraJson(JSONObject extraJson) {
            this.params.setExtraJson(extraJson);
            return this;
        }

        /**
         * Nothing is checked before returning, so a task with no downloadUrl or with threadCount 0
         * is returned as is.
         */
        public TaskParams build() {
            return this.params;
        }

        public Builder host(String host) {
            this.params.setHost(host);
            return this;
        }

        public Builder ready(boolean ready) {
            this.params.ready = ready;
            return this;
        }

        public Builder redirectUrl(String redirectUrl) {
            this.params.setRedirectUrl(redirectUrl);
            return this;
        }

        public Builder segmentable(boolean segmentable) {
            this.params.segmentable = segmentable;
            return this;
        }

        public Builder statusCode(int statusCode) {
            this.params.setStatusCode(statusCode);
            return this;
        }

        /**
         * Alias for offset: startOffset(1024) and offset(1024) both leave params.offset at 1024.
         */
        public Builder startOffset(long startOffset) {
            return offset(startOffset);
        }

        public Builder tag(String tag) {
            this.params.setTag(tag);
            return this;
        }

        /**
         * Can set the flag back to true after a disableRange on the same instance, since both
         * write supportsRange.
         */
        public Builder supportsRange(boolean supportsRange) {
            this.params.setSupportsRange(supportsRange);
            return this;
        }

        public Builder extraData(JSONObject extraData) {
            this.params.extraData = extraData;
            return this;
        }

        public Builder responseHeaders(List responseHeaders) {
            this.params.setResponseHeaders(responseHeaders);
            return this;
        }

        public Builder tempPath(String tempPath) {
            this.params.setTempPath(tempPath);
            return this;
        }

        public Builder cacheDir(String cacheDir) {
            this.params.setCacheDir(cacheDir);
            return this;
        }

        public Builder userAgent(String userAgent) {
            this.params.setUserAgent(userAgent);
            return this;
        }

        public Builder referer(String referer) {
            this.params.setReferer(referer);
            return this;
        }

        public Builder cookie(String cookie) {
            this.params.setCookie(cookie);
            return this;
        }

        public Builder resumeSupported(boolean resumeSupported) {
            this.params.resumeSupported = resumeSupported;
            return this;
        }

        public Builder tempName(String tempName) {
            this.params.setTempName(tempName);
            return this;
        }

        public Builder completed(boolean completed) {
            this.params.setCompleted(completed);
            return this;
        }

        public Builder checksum(String checksum) {
            this.params.setChecksum(checksum);
            return this;
        }

        /**
         * Writes the field directly, with the same result as TaskParams.setOffset.
         */
        public Builder offset(long offset) {
            this.params.offset = offset;
            return this;
        }

        /**
         * Any int is accepted, including 0 or a negative count; getMaxRetries passes it on
         * unchanged.
         */
        public Builder maxRetries(int maxRetries) {
            this.params.maxRetries = maxRetries;
            return this;
        }

        public Builder mimeType(String mimeType) {
            this.params.setMimeType(mimeType);
            return this;
        }

        /**
         * Sets the flag through setCancelled, so isCancelled reports it; the builder itself starts
         * or stops nothing.
         */
        public Builder cancelled(boolean cancelled) {
            this.params.setCancelled(cancelled);
            return this;
        }
    }

}
