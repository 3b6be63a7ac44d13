/*
 * Holds the settings one analytics client is started with, as public mutable fields with getters,
 * a few chainable with-style setters and a second set of odd-named methods that forward to those
 * setters. The constructor fixes the app id, stores the secret and sets the flush interval, batch
 * size, debug logging and background flush. Every other field keeps its declared initializer or
 * the Java default. Nothing here validates or locks the values, so any caller holding the object
 * can change them. getDbName is the only getter that derives a value instead of returning a field
 * or null.
 */
package app.config;

import android.accounts.Account;
import android.text.TextUtils;

import com.bytedance.applog.DynamicValueCallback;
import com.bytedance.applog.store.kv.KVStoreConfig;
import com.bytedance.bdtracker.o2;
import com.bytedance.bdtracker.r;
import com.bytedance.bdtracker.t5;
import com.bytedance.bdtracker.z;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

import listeners.ConfigListener;
import store.StorageHandle;

public class AppConfig {
    /**
     * Final and set once by the constructor; getDbName also uses it to build the default database
     * name.
     */
    public final String appId;
    public String appKey;
    public String appSecret;
    public boolean debug;
    public String serverUrl;
    public String deviceId;
    public int batchSize;
    /**
     * Starts true; withInitialized is the only method here that changes it.
     */
    public boolean initialized = true;
    public Account account;
    public boolean cacheEnabled = false;
    public int userId;
    /**
     * Set by withLogLevel with any int; no range check is made.
     */
    public int logLevel = 0;
    public String host;
    public boolean reportEnabled = true;
    public boolean autoTrack;
    public boolean crashEnabled = false;
    public boolean realtime = true;
    public boolean batchEnabled = true;
    public boolean encrypt;
    public boolean dedup = true;
    public boolean gzip = true;
    public boolean async = true;
    public boolean profile = false;
    public boolean autoCollect = false;
    public boolean verbose = false;
    public boolean proxied = false;
    /**
     * Set only by markStarted, directly or through its odd-named forwarder; no method here resets
     * it to false.
     */
    public boolean started = false;
    public String appName;
    public boolean sandbox;
    public boolean sendOnExit = true;
    public String sessionId = null;
    public String channel;
    public String eventFilter = null;
    public boolean ignoreCase = true;
    public boolean consent = false;
    public boolean optOut = false;
    public boolean persistent = true;
    public boolean secure = true;
    public String deviceName;
    public boolean compress = true;
    public boolean dryRun = false;
    public boolean testMode = false;
    /**
     * Written only by setForeground, which calls o2.b with this config before the new value is
     * stored.
     */
    public boolean foreground = false;
    public boolean background = false;
    public boolean crossProcess = false;
    public boolean notify = true;
    public int flushInterval;
    public String versionName;
    public List whiteList;
    public Map headers = null;
    public DynamicValueCallback dynamicValues = null;
    public String tag;
    public boolean checkNet = true;
    public boolean autoFlush = true;
    public boolean locationEnabled = true;
    public boolean anonymous;
    public boolean imei = true;
    public ConfigListener listener;
    public AppInfo encryptConfig;
    public String baseUrl;
    public String processName;
    public int timeout;
    public int retryCount;
    public int retryDelay = 0;
    /**
     * Final reference with initial capacity 4; getBlockedEvents returns this same set, so entries
     * added through the getter change this config.
     */
    public final Set blockedEvents = new HashSet(4);
    public String sdkVersion;
    public String customUrl;
    public SSLSocketFactory sslFactory;
    public String dbName;
    public Map extraParams;
    public KVStoreConfig kvConfig;
    public boolean debugLog;
    public boolean flushOnBackground;
    public z storage;
    public boolean logEnabled;

    /**
     * Field initializers run before this body, so the values set here only replace Java defaults;
     * appId and appSecret are taken as given, with no null or empty check.
     */
    public AppConfig(String appId, String appSecret) {
        this.kvConfig = KVStoreConfig.DEFAULT_CONFIG;
        this.appId = appId;
        this.appSecret = appSecret;
        this.flushInterval = 2000;
        this.batchSize = 6;
        this.debugLog = false;
        this.flushOnBackground = true;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public String getServerUrl() {
        return this.serverUrl;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    public String getAppSecret() {
        return this.appSecret;
    }

    public String getProcessName() {
        return this.processName;
    }

    // Without an explicit name, the database name is derived from the app id.
    public String getDbName() {
        // TextUtils.isEmpty treats both null and a zero-length name as unset; for example a dbName
        // of "events.db" is returned unchanged, while an unset name yields r.a(appId) followed by
        // the fixed "@bd_tea_agent.db" suffix.
        return TextUtils.isEmpty(this.dbName) ? r.a(this.appId) + "@bd_tea_agent.db" : this.dbName;
    }

    public Map getExtraParams() {
        return this.extraParams;
    }

    /**
     * Returns the storage field through the StorageHandle type; it stays null until a caller
     * assigns storage.
     */
    public StorageHandle getStorageHandle() {
        return this.storage;
    }

    public int getFlushInterval() {
        return this.flushInterval;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public List getWhiteList() {
        return this.whiteList;
    }

    public Map getHeaders() {
        return this.headers;
    }

    public DynamicValueCallback getDynamicValues() {
        return this.dynamicValues;
    }

    public Callback getLaunchCallback() {
        return null;
    }

    public KVStoreConfig getKvConfig() {
        return this.kvConfig;
    }

    public String getAppName() {
        return this.appName;
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set getBlockedEvents() {
        return this.blockedEvents;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public DataHandler getDataHandler() {
        return null;
    }

    public int getUserId() {
        return this.userId;
    }

    public ConfigListener getListener() {
        return this.listener;
    }

    public t5 getEventSink() {
        return null;
    }

    public SessionTracker getSessionTracker() {
        return null;
    }

    public boolean isAutoTrack() {
        return this.autoTrack;
    }

    public int getLogLevel() {
        return this.logLevel;
    }

    public String getSdkVersion() {
        return this.sdkVersion;
    }

    public CrashHandler getCrashHandler() {
        return null;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getCustomUrl() {
        return this.customUrl;
    }

    public SSLSocketFactory getSslFactory() {
        return this.sslFactory;
    }

    public String getHost() {
        return this.host;
    }

    public int getRetryDelay() {
        return this.retryDelay;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public String getEventFilter() {
        return this.eventFilter;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public AppInfo getEncryptConfig() {
        return this.encryptConfig;
    }

    public String getBaseUrl() {
        return this.baseUrl;
    }

    public String getTag() {
        return this.tag;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public boolean isCrashEnabled() {
        return this.crashEnabled;
    }

    public boolean isReportEnabled() {
        return this.reportEnabled;
    }

    public boolean isRealtime() {
        return this.realtime;
    }

    public boolean isCompress() {
        return this.compress;
    }

    public boolean isOptOut() {
        return this.optOut;
    }

    public boolean isSendOnExit() {
        return this.sendOnExit;
    }

    public boolean isDedup() {
        return this.dedup;
    }

    public boolean isStarted() {
        return this.started;
    }

    public boolean isLogEnabled() {
        return this.logEnabled;
    }

    public boolean isDebugLog() {
        return this.debugLog;
    }

    public boolean isProxied() {
        return this.proxied;
    }

    public boolean isDryRun() {
        return this.dryRun;
    }

    public boolean isProfile() {
        return this.profile;
    }

    public boolean isBatchEnabled() {
        return this.batchEnabled;
    }

    public boolean isConsent() {
        return this.consent;
    }

    public boolean isAutoCollect() {
        return this.autoCollect;
    }

    public boolean isCheckNet() {
        return this.checkNet;
    }

    public boolean isImeiEnabled() {
        return this.imei;
    }

    public boolean isAsync() {
        return this.async;
    }

    public boolean isVerbose() {
        return this.verbose;
    }

    public boolean isPersistent() {
        return this.persistent;
    }

    public boolean isGzip() {
        return this.gzip;
    }

    public boolean isFlushOnBackground() {
        return this.flushOnBackground;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public boolean isForeground() {
        return this.foreground;
    }

    public boolean isLocationEnabled() {
        return this.locationEnabled;
    }

    public boolean isEncrypt() {
        return this.encrypt;
    }

    public boolean isBackground() {
        return this.background;
    }

    public boolean isNotify() {
        return this.notify;
    }

    public boolean isCrossProcess() {
        return this.crossProcess;
    }

    public boolean isAutoFlush() {
        return this.autoFlush;
    }

    public boolean isAnonymous() {
        return this.anonymous;
    }

    /**
     * Like the other with-methods and markStarted, this mutates this object and returns it, so
     * calls can be chained and no new config is created.
     */
    public AppConfig withInitialized(boolean initialized) {
        this.initialized = initialized;
        return this;
    }

    public AppConfig markStarted() {
        this.started = true;
        return this;
    }

    public AppConfig withAsync(boolean async) {
        this.async = async;
        return this;
    }

    public AppConfig withVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public AppConfig withLogLevel(int logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    public AppConfig withCustomUrl(String customUrl) {
        // Null or empty input is ignored and the earlier value stays; e.g. withCustomUrl("a")
        // followed by withCustomUrl(null) leaves customUrl as "a".
        if (!TextUtils.isEmpty(customUrl)) {
            this.customUrl = customUrl;
        }
        return this;
    }

    public AppConfig withEncryptConfig(int code) {
        // Whatever AppInfo.fromCode returns for this code replaces the previous encryptConfig.
        this.encryptConfig = AppInfo.fromCode(code);
        return this;
    }

    public String getAppId() {
        return this.appId;
    }

    public Account getAccount() {
        return this.account;
    }

    public boolean isIgnoreCase() {
        return this.ignoreCase;
    }

    /**
     * Unlike the with-methods this returns void and cannot be chained.
     */
    public void setRealtime(boolean realtime) {
        this.realtime = realtime;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public boolean isSandbox() {
        return this.sandbox;
    }

    public boolean isTestMode() {
        return this.testMode;
    }

    public void setForeground(boolean foreground) {
        // o2.b runs first, so it sees this config with the previous foreground value still in
        // place.
        o2.b(this);
        this.foreground = foreground;
    }

    // AdSparkManager sets these by obfuscated (InitConfig) names; each is joined to the
    // setter above of the same argument shape (the boolean ones in the order AdSparkManager calls
    // them: its debug flag to verbose, then async, realtime and, once AppLog runs, foreground).
    public AppConfig oOOOOǡoOOOOՔǡ(int i) {
        return withLogLevel(i);
    }

    public AppConfig oOO0ǛoOO0ĝǛ(boolean z) {
        return withVerbose(z);
    }

    public AppConfig oO0oOǖoO0oOฒǖ(boolean z) {
        return withAsync(z);
    }

    /**
     * Returns void like setRealtime, so unlike the neighbouring forwarders it cannot be chained.
     */
    public void oO0ooǗoO0ooԍǗ(boolean z) {
        setRealtime(z);
    }

    /**
     * Takes no argument: it can only set started to true, never clear it.
     */
    public AppConfig oOoooĚoOoooюĚ() {
        return markStarted();
    }

    /**
     * Forwards to setForeground, so the o2.b call happens here too before the flag changes.
     */
    public void oOO00ǚoOO00ྰǚ(boolean z) {
        setForeground(z);
    }

    /**
     * Declares no methods; it is the declared return type of getLaunchCallback.
     */
    public interface Callback {
    }
}
