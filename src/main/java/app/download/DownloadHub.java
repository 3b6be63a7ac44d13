/*
 * Keeps the download module's shared collaborators and the application context in static fields,
 * so every caller reads the same instances. The setters store whatever they are given, including
 * null. Some getters return their field unchanged. Others build and cache a default implementation
 * on first use. The context has to be registered through initContext or initContextIfNeeded before
 * getContext or getSaveDir is called, because both depend on it.
 */
package app.download;

import depend.DbHelper;
import depend.Downloader;
import depend.RetryPolicy;
import depend.TaskHandler;
import depend.RemoteConfig;
import depend.ConnectionState;
import depend.TaskInfo;
import depend.FileHelper;
import depend.TrafficMonitor;
import depend.TaskQueue;
import depend.EventBus;
import depend.EventLogger;
import depend.SessionTracker;
import depend.NetworkHelper;
import depend.AppHelper;
import depend.SpeedCalculator;
import depend.SpeedStats;
import depend.AlertDialogCreator;
import depend.Encryptor;
import model.DownloadTask;
import logging.Logger;
import impl.DefaultTaskHandler;
import impl.DefaultAlertDialogCreator;
import registry.ModuleRegistry;
import listener.ProgressListener;
import listener.EventLog;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.u.d;

import java.io.File;

import org.json.JSONObject;

/**
 * 下载中心类，管理下载相关的配置和状态
 *
 */
public abstract class DownloadHub {

    public static Context appContext;
    public static Downloader downloader;
    public static TaskHandler taskHandler;
    public static RemoteConfig remoteConfig;
    public static DbHelper dbHelper;

    /**
     * Fallback used by getRemoteConfigJson when no remote config or config object is available; it
     * starts empty, so optString lookups on it return the defaults the caller supplies.
     */
    public static final JSONObject defaultConfig = new JSONObject();
    public static SpeedCalculator speedCalculator;
    public static EventBus eventBus;
    /**
     * Default task options; getDefaultOptions fills this with a task built by an unconfigured
     * builder when it is null.
     */
    public static DownloadTask downloadOptions;
    public static SessionTracker sessionTracker;
    public static Logger logger;
    public static TrafficMonitor trafficMonitor;
    public static TaskQueue taskQueue;
    public static ProgressListener progressListener;
    public static AlertDialogCreator alertDialogCreator;
    public static RetryPolicy retryPolicy;
    public static Encryptor encryptor;

    public static SessionTracker getSessionTracker() {
        return sessionTracker;
    }

    public static Encryptor getEncryptor() {
        return encryptor;
    }

    /**
     * Passing null makes getLogger build a fresh no-op logger on its next call; the task handler,
     * dialog creator and default options behave the same way.
     */
    public static void setLogger(Logger logger) {
        DownloadHub.logger = logger;

    }

    public static void setSessionTracker(SessionTracker sessionTracker) {
        DownloadHub.sessionTracker = sessionTracker;

    }

    public static void setTrafficMonitor(TrafficMonitor trafficMonitor) {
        DownloadHub.trafficMonitor = trafficMonitor;
    }

    public static void setDbHelper(DbHelper dbHelper) {
        DownloadHub.dbHelper = dbHelper;
    }

    public static void setAlertDialogCreator(AlertDialogCreator alertDialogCreator) {
        DownloadHub.alertDialogCreator = alertDialogCreator;
    }

    public static void setTaskQueue(TaskQueue taskQueue) {
        DownloadHub.taskQueue = taskQueue;
    }

    public static void setRemoteConfig(RemoteConfig remoteConfig) {
        DownloadHub.remoteConfig = remoteConfig;
    }

    public static void setTaskHandler(TaskHandler taskHandler) {
        DownloadHub.taskHandler = taskHandler;
    }

    public static void setDownloader(Downloader downloader) {
        DownloadHub.downloader = downloader;
    }

    public static void setDownloadOptions(DownloadTask task) {
        DownloadHub.downloadOptions = task;
    }

    /**
     * Unlike initContextIfNeeded, this always overwrites an existing context and throws for a null
     * context or one whose getApplicationContext is null; only the application context is kept.
     */
    public static void initContext(Context applicationContext) {
        if (applicationContext == null || applicationContext.getApplicationContext() == null) {
            throw new IllegalArgumentException("Context is null");
        }
        DownloadHub.appContext = applicationContext.getApplicationContext();
    }

    /**
     * Pure delegation to the registry singleton; this class keeps no state for it.
     */
    public static void clearTaskTag(String host) {
        ModuleRegistry.getInstance().clearTaskTag(host);
    }

    public static TaskQueue getTaskQueue() {
        return taskQueue;
    }

    public static void logEvent(EventLog log) {
        ModuleRegistry.getInstance().logEvent(log);
    }


    public static EventLogger getEventLogger() {
        return null;
    }

    public static RetryPolicy getRetryPolicy() {
        // An empty anonymous implementation, so callers get the interface's default behaviour
        // instead of null; it is cached and reused on later calls.
        if (retryPolicy == null) {
            retryPolicy = new RetryPolicy() {
            };
        }
        return retryPolicy;
    }

    public static FileHelper getFileHelper() {
        return null;
    }

    public static EventBus getEventBus() {
        if (eventBus == null) {
            eventBus = new EventBus() {
            };
        }
        return eventBus;
    }

    /**
     * Stores a context only when none is held yet and quietly ignores a null argument or a null
     * application context, so unlike initContext it never throws and never replaces an earlier
     * context.
     */
    public static void initContextIfNeeded(Context context) {
        if (DownloadHub.appContext != null) {
            return;
        }
        if (context == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            DownloadHub.appContext = applicationContext;
        }
    }


    public static Logger getLogger() {
        if (logger == null) {
            // Fallback logger whose d method discards both the throwable and the message.
            logger = new Logger() {
                @Override
                public void d(Throwable throwable, String msg) {

                }
            };
        }
        return logger;
    }

    public static String getVersion() {
        return "1.7.0";
    }

    public static NetworkHelper getNetworkHelper() {
        return null;
    }

    public static AppHelper getAppHelper() {
        return null;
    }


    /**
     * True only when all five of these fields have been set to non-null values; the context, task
     * handler and the lazily built defaults are not part of this check.
     */
    public static boolean isInitialized() {
        return sessionTracker != null
                && downloader != null
                && remoteConfig != null
                && trafficMonitor != null
                && dbHelper != null;
    }

    public static TrafficMonitor getTrafficMonitor() {
        return trafficMonitor;
    }

    public static SpeedCalculator getSpeedCalculator() {
        if (speedCalculator == null) {
            speedCalculator = new SpeedCalculator() {
            };
        }
        return speedCalculator;
    }


    public static JSONObject getRemoteConfigJson() {
        // Returns the shared empty defaultConfig when either the remote config or the object it
        // returns is null; on the non-null path getConfig is called twice.
        return remoteConfig != null && remoteConfig.getConfig() != null ? remoteConfig.getConfig() : defaultConfig;
    }

    public static TaskHandler getTaskHandler() {
        if (taskHandler == null) {
            // DefaultTaskHandler stays in place until setTaskHandler replaces it, and a null set
            // brings it back on the next call.
            taskHandler = new DefaultTaskHandler();
        }
        return taskHandler;
    }


    public static DownloadTask getDefaultOptions() {
        if (downloadOptions == null) {
            downloadOptions = new DownloadTask.Builder().build();
        }
        return downloadOptions;
    }


    public static SpeedStats getSpeedStats() {
        return null;
    }

    public static String getSaveDir() {
        try {
            // getContext throws when no context was registered; the catch below turns that into a
            // null result.
            int targetVersion = getContext().getApplicationInfo().targetSdkVersion;
            // Android 10+ 分区存储生效时使用应用专属下载目录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (targetVersion == Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy() || targetVersion > Build.VERSION_CODES.Q)) {
                // Example: on an API 29 device whose target is 29 without legacy storage, or whose
                // target is above 29, this branch is taken. A target of 29 with legacy storage, or
                // any lower target, falls through to the shared path. If getExternalFilesDir
                // returns null, the dereference throws and the method returns null.
                return getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
            // Builds the shared external storage root plus a folder name. The name comes from the
            // default_save_dir_name key of the remote config JSON, or from the literal fallback
            // when that key is absent.
            return Environment.getExternalStorageDirectory().getPath() + File.separator + getRemoteConfigJson().optString("default_save_dir_name", "ByteDownload");
        } catch (Throwable th) {
            // Any failure yields null instead of propagating, so callers must handle a missing
            // path.
            return null;
        }
    }


    public static TaskInfo getTaskInfo() {
        return null;
    }


    public static DbHelper getDbHelper() {
        return dbHelper;
    }


    public static Context getContext() {
        // Throws instead of returning null, so every caller relies on an earlier initContext or
        // initContextIfNeeded call.
        if (appContext == null) {
            throw new IllegalArgumentException("Context is null");
        }
        return appContext;
    }


    public static ConnectionState getConnectionState() {
        return null;
    }

    public static Downloader getDownloader() {
        return downloader;
    }

    // 获取下载进度监听器
    public static ProgressListener getProgressListener() {
        if (progressListener == null) {
            // Fallback listener that ignores every event it receives.
            progressListener = new ProgressListener() {
                @Override
                public void onEvent(b downloadInfo, d listener, int eventType) {

                }
            };
        }
        return progressListener;
    }

    public static AlertDialogCreator getAlertDialogCreator() {
        if (alertDialogCreator == null) {
            // DefaultAlertDialogCreator is cached until a setter replaces it.
            alertDialogCreator = new DefaultAlertDialogCreator();
        }
        return alertDialogCreator;
    }
}
