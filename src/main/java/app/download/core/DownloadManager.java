/*
 * Acts as the entry point for downloads: building it wires the downloader, module registry and
 * settings together. Start, release, enqueue and wifi-only requests are each wrapped in a Runnable
 * on TaskExecutor, so these methods return before the task repository acts. Listeners go to that
 * repository directly. Info lookups go to the downloader by url and name, or to the registry
 * provider for deep lookups without a name.
 */
package app.download.core;

import app.download.callback.NotificationConfig;
import app.download.callback.ErrorCallback;

import depend.TrafficMonitor;
import listener.ReserveWifiPauseListener;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.h.b;

import session.DownloadSession;
import core.TaskExecutor;
import ads.AdData;
import model.DownloadInfo;
import app.download.model.DownloadController;
import model.DownloadTask;
import download.callback.DownloadListener;
import download.interceptor.DownloadCallback;
import option.OptionStore;
import nativemodel.NativeModelCache;
import registry.ModuleRegistry;
import settings.DefaultSettings;
import ui.dialog.AlertDialogFactory;
import ui.dialog.ConfigHolder;
import ui.dialog.ContextConfigProvider;
import config.DownloadEventAdapter;

public class DownloadManager {
    public OptionStore optionStore;

    public final DownloadCallback callback;
    /**
     * Stamped when the manager is built; it changes afterwards only through refreshLastUpdateTime
     * or a direct write to this public field.
     */
    public long lastUpdateTime = System.currentTimeMillis();

    /**
     * Fetched once during construction; every listener and task call below goes through this
     * reference.
     */
    public final TaskCacheManager repository = TaskCacheManager.getInstance();

    public DownloadManager(Context context) {
        // Java runs the field initializers (repository, session, timestamp) before this body, so
        // they exist during initDownloader, but callback stays null until the next line.
        initDownloader(context);
        callback = ObjectFactory.createCallback();
    }

    public static volatile DownloadManager sInstance;

    /**
     * Overwrites any existing instance unconditionally; later getInstance calls then return this
     * one.
     */
    public static DownloadManager setInstance(DownloadManager instance) {
        sInstance = instance;
        return instance;
    }

    /**
     * Built on the first call, with that call's context.
     */
    public static DownloadManager getInstance(Context context) {
        // The unlocked check skips locking once built; the second check under the class lock keeps
        // two racing first callers from both constructing and rerunning initDownloader.
        if (sInstance == null) {
            synchronized (DownloadManager.class) {
                if (sInstance == null) {
                    setInstance(new DownloadManager(context));
                }
            }
        }
        return sInstance;
    }

    /**
     * One session per manager, handed out whatever url is asked for.
     */
    public final DownloadSession session = new DownloadSessionImpl();

    public DownloadSession getDownloadSession(String url) {
        // The returned listener is discarded; this call only makes sure the hub instance exists.
        DownloadHub.getInstance().getListener();
        return session;
    }

    public b getDownloadInfo(String url, String name, boolean deep) {
        // Only an empty or null name with deep set goes to the registry; for example, name "" with
        // deep false still asks the downloader with that empty name.
        if (TextUtils.isEmpty(name) && deep) {
            return resolveDownloadInfo(url);
        }
        return h.hc(app.download.DownloadHub.getContext()).hc(url, name);
    }

    public void addRequest(DownloadListener listener) {
        getRepository().addListener(listener);
    }

    public void removeRequest(DownloadListener listener) {
        getRepository().removeListener(listener);
    }

    public void startDownload(final Context context, final int id, DownloadTask task, DownloadInfo info) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs later on TaskExecutor, so the caller gets no result or exception from the
                // start itself.
                repositoryOf(DownloadManager.this).startDownload(context, id, task, info);
            }
        });
    }

    public void releaseTask(final String url, final int id) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                repositoryOf(DownloadManager.this).releaseTask(url, id);
            }
        });
    }

    public void enqueueDownload(final String url, final long chunkSize, final int priority, final AdData adData, final DownloadController downloadOptions) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Unlike the two methods below, this uses setupTask, which takes no notification
                // or error settings.
                repositoryOf(DownloadManager.this).setupTask(url, chunkSize, priority, adData, downloadOptions);
            }
        });
    }

    public void enqueueWithNotification(final String url, final long chunkSize, final int priority, final AdData adData, final DownloadController downloadOptions, final NotificationConfig notificationConfig) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Passes null as the error callback; otherwise the same call as in
                // enqueueWithErrorHandler.
                repositoryOf(DownloadManager.this).configureTask(url, chunkSize, priority, adData, downloadOptions, notificationConfig, null);
            }
        });
    }

    public void enqueueWithErrorHandler(final String url, final long chunkSize, final int priority, final AdData adData, final DownloadController downloadOptions, final ErrorCallback errorCallback, final NotificationConfig notificationConfig) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // configureTask takes the notification config before the error callback, the
                // reverse of this method's parameter order.
                repositoryOf(DownloadManager.this).configureTask(url, chunkSize, priority, adData, downloadOptions, notificationConfig, errorCallback);
            }
        });
    }

    public void setWifiOnly(final String url, final boolean wifiOnly) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                repositoryOf(DownloadManager.this).setWifiOnly(url, wifiOnly);
            }
        });
    }

    /**
     * Static accessor that the anonymous Runnables above use to reach the cache.
     */
    public static TaskCacheManager repositoryOf(DownloadManager manager) {
        return manager.getRepository();
    }

    public final TaskCacheManager getRepository() {
        return repository;
    }

    public void flushCache() {
        // Acts only on the TrafficMonitor instance; the task repository is left untouched.
        TrafficMonitor.getInstance().flush();
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public b resolveDownloadInfo(String url) {
        // A null or empty url returns null without consulting the registry.
        if (TextUtils.isEmpty(url)) return null;
        return ModuleRegistry.getProvider().resolveInfo(app.download.DownloadHub.getContext(), url);
    }

    public final void initDownloader(Context context) {
        // The hub's context must be set first, because every later step reads
        // app.download.DownloadHub.getContext().
        app.download.DownloadHub.initContext(context);
        h.hc(app.download.DownloadHub.getContext());

        NativeModelCache.getInstance().loadModelsAsync();

        // Registered against the hub's context, while ContextConfigProvider receives the context
        // passed in.
        ModuleRegistry.getProvider().register(app.download.DownloadHub.getContext(), "misc_config", new AlertDialogFactory(), new ContextConfigProvider(context), new ConfigListener());

        // the same holder goes to the registry and to the downloader
        ConfigHolder configHolder = new ConfigHolder();
        ModuleRegistry.getProvider().setConfigHolder(configHolder);
        // Here the downloader is looked up with the raw context, not the hub's context used above.
        h.hc(context).d(configHolder);

        // The remaining hooks are set only after the config holder is in place.
        ModuleRegistry.getProvider().setListener(new ReserveWifiPauseListener());
        com.ss.android.socialbase.downloader.downloader.b.d(new DownloadEventAdapter());
        ModuleRegistry.getProvider().setDefaultSettings(DefaultSettings.getDefault());
    }

    public OptionStore getOptionStore() {
        // Created on first request and reused afterwards; a store already placed in the public
        // field is returned as is.
        if (optionStore == null) {
            optionStore = ObjectFactory.createOptionStore();
        }
        return optionStore;
    }

    /**
     * Returns the session.
     *
     * @return the value of session
     */
    public DownloadSession getSession() {
        return session;
    }

    /**
     * Returns the callback.
     *
     * @return the value of callback
     */
    public DownloadCallback getCallback() {
        return callback;
    }

    public String getVersion() {
        return app.download.DownloadHub.getVersion();
    }

    public void refreshLastUpdateTime() {
        this.lastUpdateTime = System.currentTimeMillis();
    }
}
