package app.download.core;

import callback.DownloadInterceptor;
import callback.ErrorCallback;

import runtime.GlobalContext;
import PeldaLio.ReserveWifiPauseListener;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.h;
import com.ss.android.socialbase.downloader.h.b;

import session.DownloadSession;
import executor.TaskExecutor;
import model.AdData;
import model.DownloadInfo;
import model.DownloadOptions;
import model.DownloadTask;
import request.RequestListener;
import option.DownloadCallback;
import option.OptionStore;
import ElsaVan.NativeModelCache;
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
     * Starts at construction time. refreshLastUpdateTime is the only other writer.
     */
    public long lastUpdateTime = System.currentTimeMillis();

    public final TaskCacheManager repository = TaskCacheManager.getInstance();

    public DownloadManager(Context context) {
        // initDownloader runs before callback is assigned, so nothing in it can read callback.
        initDownloader(context);
        callback = CallbackFactory.createCallback();
    }

    public static volatile DownloadManager sInstance;

    public static DownloadManager setInstance(DownloadManager instance) {
        sInstance = instance;
        return instance;
    }

    /**
     * Construction is handed to TaskExecutor, so this returns whatever sInstance holds right now.
     * Callers before that task has run get null.
     */
    public static DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DownloadManager.class) {
                if (sInstance == null) {
                    TaskExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            DownloadManager downloadManager = new DownloadManager(context);
                            setInstance(downloadManager);
                        }
                    });
                }
            }
        }
        return sInstance;
    }

    public final DownloadSession session = new DownloadSessionImpl();

    /**
     * The url is not read. Every call returns the same session object, and getListener's result is
     * dropped.
     */
    public DownloadSession getDownloadSession(String url) {
        DownloadHub.getInstance().getListener();
        return session;
    }

    /**
     * Only an empty or null name together with deep goes to resolveDownloadInfo. Every other case
     * looks up by both url and name.
     */
    public b fetchHandler(String url, String name, boolean deep) {
        if (TextUtils.isEmpty(name) && deep) {
            return resolveDownloadInfo(url);
        }
        return h.hc(GlobalContext.getContext()).hc(url, name);
    }

    public void addRequest(RequestListener listener) {
        getRepository().addListener(listener);
    }

    /**
     * Each of these task methods posts its work to TaskExecutor and returns before the cache has
     * acted. A caller cannot rely on the change being visible on return.
     */
    public void startDownload(final Context context, final int id, DownloadTask task, DownloadInfo info) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                repositoryOf(DownloadManager.this).startDownload(context, id, task, info);
            }
        });
    }

    public void releaseTask(final String str, final int i) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                repositoryOf(DownloadManager.this).releaseTask(str, i);
            }
        });
    }

    public void enqueueDownload(final String str, final long j, final int i, final AdData adData, final DownloadOptions downloadOptions) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                repositoryOf(DownloadManager.this).setupTask(str, j, i, adData, downloadOptions);
            }
        });
    }

    public void enqueueWithInterceptor(final String str, final long j, final int i, final AdData adData, final DownloadOptions downloadOptions, final DownloadInterceptor interceptor) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                repositoryOf(DownloadManager.this).enqueueWithInterceptor(str, j, i, adData, downloadOptions, interceptor);
            }
        });
    }

    public void enqueueWithErrorHandler(final String str, final long j, final int i, final AdData adData, final DownloadOptions downloadOptions, final ErrorCallback errorCallback, final DownloadInterceptor interceptor) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                repositoryOf(DownloadManager.this).configureTask(str, j, i, adData, downloadOptions, errorCallback, interceptor);
            }
        });
    }

    public void setTaskFlag(final String str, final boolean flag2) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                repositoryOf(DownloadManager.this).setTaskPaused(str, flag2);
            }
        });
    }

    /**
     * Static accessor that the anonymous Runnables below use to reach the cache.
     */
    public static TaskCacheManager repositoryOf(DownloadManager ad) {
        return ad.getRepository();
    }

    public final TaskCacheManager getRepository() {
        return repository;
    }

    public void flushCache() {
        TrafficMonitor.getInstance().flush();
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public b resolveDownloadInfo(String url) {
        // An empty or null url yields null without calling the provider.
        if (TextUtils.isEmpty(url)) return null;
        return ModuleRegistry.getProvider().resolveInfo(GlobalContext.getContext(), url);
    }

    public final void initDownloader(Context context) {
        // GlobalContext must be set first, because every later step reads
        // GlobalContext.getContext().
        GlobalContext.init(context);
        h.hc(GlobalContext.getContext());

        NativeModelCache.getInstance().loadModelsAsync();

        // The provider must be registered here before the config holder, listener and default
        // settings are attached to it below.
        ModuleRegistry.getProvider().register(GlobalContext.getContext(), "misc_config", new AlertDialogFactory(), new ContextConfigProvider(context), new ConfigListener());

        // the same holder goes to the registry and to the downloader
        ConfigHolder configHolder = new ConfigHolder();
        ModuleRegistry.getProvider().setConfigHolder(configHolder);
        h.hc(context).d(configHolder);

        ModuleRegistry.getProvider().setListener(new ReserveWifiPauseListener());
        com.ss.android.socialbase.downloader.downloader.b.d(new DownloadEventAdapter());
        ModuleRegistry.getProvider().setDefaultSettings(DefaultSettings.getDefault());
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public OptionStore getOptionStore() {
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

    public String getAppName() {
        return GlobalContext.getVersion();
    }

    public void refreshLastUpdateTime() {
        this.lastUpdateTime = System.currentTimeMillis();
    }
}
