/*
 * Keeps the download tasks of the process in one lazily created instance: a map of running tasks
 * and a list of released tasks that can be started again for a later download. startDownload finds
 * a running task by either the raw url or a key derived from it, depending on the remote
 * filter_download_url_key switch, and restarts it; otherwise it reuses an idle task or builds a
 * new DownloadTaskHandler and files it under that same key. releaseTask moves a task whose flag
 * matches back to the idle list and, at most once per five minutes, drops idle tasks that are
 * disabled and have gone unused for five minutes. Listener notifications are posted to the main
 * looper, so listeners run on the main thread.
 */
package app.download.core;

import app.download.callback.ErrorCallback;
import app.download.callback.NotificationConfig;

import app.download.DownloadHub;
import app.download.DownloadTaskBuilder;
import app.download.handler.DownloadTaskHandler;
import app.download.handler.UrlKeyHelper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.h.b;
import com.ss.android.socialbase.downloader.uo.d;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import download.callback.DownloadListener;
import ads.AdData;
import app.download.model.DownloadController;
import model.DownloadInfo;
import model.DownloadTask;

import app.download.task.TaskParams;

/**
 * Download task cache manager.
 * Manages idle tasks and active tasks, implements task reuse plus expired cleanup.
 */
public class TaskCacheManager {

    /** Idle tasks: released tasks kept for reuse. */
    public final List idleTasks;
    /** Active tasks, keyed by download url or by its url key. */
    public final Map activeTasks;
    /** Main thread handler for callbacks. */
    public final Handler mainHandler;
    /** Listeners, held directly or through a SoftReference. */
    public final CopyOnWriteArrayList listeners;
    /**
     * Volatile, so a thread that reads it as non-null outside the lock in getInstance also sees
     * the fields the constructor set.
     */
    public static volatile TaskCacheManager instance;
    /**
     * Milliseconds of the last cleanupIfDue pass; it starts at 0, so the first call after creation
     * always passes the five-minute gate.
     */
    public long lastCleanupTime;

    /**
     * Double-checked locking: the unlocked test skips the monitor once the instance exists, and
     * the second test inside the lock keeps two racing first callers from each building one.
     */
    public static TaskCacheManager getInstance() {
        if (instance == null) {
            synchronized (TaskCacheManager.class) {
                if (instance == null) {
                    instance = new TaskCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Both collections are concurrent types, so lookups from any thread and iteration during
     * notification do not throw ConcurrentModificationException.
     */
    public TaskCacheManager() {
        this.idleTasks = new CopyOnWriteArrayList<>();
        this.activeTasks = new ConcurrentHashMap<>();
        this.listeners = new CopyOnWriteArrayList();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns null at once for an empty map or empty url, without reading the remote config.
     */
    public DownloadTaskHandler getTask(String url) {
        Map tasks = this.activeTasks;
        if (tasks != null && tasks.size() != 0 && !TextUtils.isEmpty(url)) {
            DownloadTaskBuilder task;
            // The lookup key follows the remote switch: when filter_download_url_key is 1 the url
            // is mapped through toKey, otherwise, or when it yields no key, it is used as is, as
            // startDownload stores it. Only DownloadTaskHandler tasks are returned; anything else yields null.
            String urlKey = DownloadHub.getRemoteConfigJson().optInt("filter_download_url_key", 0) == 1 ? UrlKeyHelper.getInstance().toKey(url) : null;
            if (!TextUtils.isEmpty(urlKey)) {
                task = (DownloadTaskBuilder) this.activeTasks.get(urlKey);
            } else {
                task = (DownloadTaskBuilder) this.activeTasks.get(url);
            }
            if (task instanceof DownloadTaskHandler) {
                return (DownloadTaskHandler) task;
            }
        }
        return null;
    }

    /**
     * Same as the next overload with no error callback; both pass a null notification config.
     */
    public void setupTask(String url, long chunkSize, int priority, AdData config, DownloadController controller) {
        this.configureTask(url, chunkSize, priority, config, controller, null, null);
    }

    public void setupTask(String url, long chunkSize, int priority, AdData config, DownloadController controller,
            ErrorCallback errorCallback) {
        this.configureTask(url, chunkSize, priority, config, controller, null, errorCallback);
    }

    /**
     * Only updates a task already stored under the key; when none is found, nothing is created or
     * remembered. toKey runs even when the switch is off, but its result is used only when the
     * switch is on.
     */
    public void configureTask(
            String url,
            long chunkSize,
            int priority,
            AdData config,
            DownloadController controller,
            NotificationConfig notificationConfig,
            ErrorCallback errorCallback
    ) {
        if (!TextUtils.isEmpty(url)) {

            // Feature flag: filter_download_url_key
            boolean filterEnabled = DownloadHub.getRemoteConfigJson().optInt("filter_download_url_key", 0) == 1;
            String urlKey = UrlKeyHelper.getInstance().toKey(url);
            DownloadTaskBuilder task;
            if (filterEnabled && !TextUtils.isEmpty(urlKey)) {
                task = (DownloadTaskBuilder) this.activeTasks.get(urlKey);
            } else {
                task = (DownloadTaskBuilder) this.activeTasks.get(url);
            }

            if (task != null) {
                // Each setter returns the builder, so all six values are applied to the same task
                // in this order.
                task.setChunkSize(chunkSize)
                        .setAdData(config)
                        .setHeaders(controller)
                        .setNotification(notificationConfig)
                        .setErrorCallback(errorCallback)
                        .setPriority(priority);
            }

        }
    }

    /**
     * Picks a task in three tiers: a running task under the chosen key is restarted, else an idle
     * task is reused, else a new one is created. With the switch on and toKey giving a key, that
     * key is used in every tier; with it off, the raw url is used. A null info or empty url does
     * nothing.
     */
    public void startDownload(
            Context context,
            int id,
            DownloadTask downloadTask,
            DownloadInfo info
    ) {
        if (info != null && !TextUtils.isEmpty(info.getUrl())) {

            // Feature flag: filter_download_url_key
            boolean filterEnabled = DownloadHub.getRemoteConfigJson().optInt("filter_download_url_key", 0) == 1;
            UrlKeyHelper keyHelper = UrlKeyHelper.getInstance();
            String urlKey = keyHelper.toKey(info.getUrl());
            DownloadTaskBuilder task;
            if (filterEnabled && !TextUtils.isEmpty(urlKey)) {
                task = (DownloadTaskBuilder) this.activeTasks.get(urlKey);
                // Fills in the key on the params only when it has none, so a key set by the caller
                // is kept.
                if (info instanceof TaskParams) {
                    TaskParams params = (TaskParams) info;
                    if (TextUtils.isEmpty(params.getKey())) {
                        params.setKey(urlKey);
                    }
                }
            } else {
                task = (DownloadTaskBuilder) this.activeTasks.get(info.getUrl());
            }

            if (task != null) {
                task.setContext(context)
                        .setRetryCallback(id, downloadTask)
                        .setDownloadInfo(info)
                        .start();
            } else if (!this.idleTasks.isEmpty()) {
                // With the switch on, reuse is keyed; with it off, the idle task is filed under
                // the raw url by obtainTask.
                if (filterEnabled) {
                    if (!TextUtils.isEmpty(urlKey)) {
                        this.obtainIdleTaskAndStart(context, id, downloadTask, info, urlKey);
                    } else {
                        // When the url yields no key, a key is built from the whole info; if that
                        // is empty too, the task is reused under the raw url instead.
                        String builtKey = keyHelper.buildKey(info);
                        if (TextUtils.isEmpty(builtKey)) {
                            this.obtainTask(context, id, downloadTask, info);
                            return;
                        }

                        this.obtainIdleTaskAndStart(context, id, downloadTask, info, builtKey);
                        // Here the key is written after the task has started, whereas on the
                        // urlKey path it is set before any start.
                        if (info instanceof TaskParams) {
                            TaskParams params = (TaskParams) info;
                            if (TextUtils.isEmpty(params.getKey())) {
                                params.setKey(builtKey);
                            }
                        }
                    }
                } else {
                    this.obtainTask(context, id, downloadTask, info);
                }

            } else {
                // No idle task is left, so a new DownloadTaskHandler is created under the same key
                // rules as the reuse branch.
                if (filterEnabled) {
                    if (!TextUtils.isEmpty(urlKey)) {
                        this.createTask(context, id, downloadTask, info, urlKey);
                        return;
                    }

                    urlKey = keyHelper.buildKey(info);
                    if (!TextUtils.isEmpty(urlKey)) {
                        this.createTask(context, id, downloadTask, info, urlKey);

                        if (info instanceof TaskParams) {
                            TaskParams params = (TaskParams) info;
                            if (TextUtils.isEmpty(params.getKey())) {
                                params.setKey(urlKey);
                            }
                        }

                        return;
                    }
                }

                // Reached when the switch is off or when neither toKey nor buildKey gives a key;
                // the task is then stored under the raw url.
                this.createAndPutTask(context, id, downloadTask, info);
            }
        }
    }

    /**
     * Synchronized so the size check and remove(0) run as one step against the other synchronized
     * methods; if the list emptied after startDownload's check, a new task is created instead.
     */
    public final synchronized void obtainIdleTaskAndStart(
            Context context,
            int id,
            DownloadTask downloadTask,
            DownloadInfo info,
            String key
    ) {
        if (this.idleTasks.size() <= 0) {
            this.createTask(context, id, downloadTask, info, key);
        } else {
            // Idle tasks are taken oldest first, since releaseTask appends to the end.
            DownloadTaskBuilder task = (DownloadTaskBuilder) this.idleTasks.remove(0);
            task.setContext(context)
                    .setRetryCallback(id, downloadTask)
                    .setDownloadInfo(info)
                    .setFileName(key)
                    .start();
            this.activeTasks.put(key, task);
            // Records the key against the url in UrlKeyHelper; releaseTask undoes this with
            // removeKey when the task goes back to idle.
            UrlKeyHelper.getInstance().putKey(key, info.getUrl());
        }
    }

    /**
     * Like obtainIdleTaskAndStart, but the task is filed under the raw url and no file name or key
     * mapping is set.
     */
    public final synchronized void obtainTask(Context context, int id, DownloadTask downloadTask, DownloadInfo info) {
        if (this.idleTasks.size() <= 0) {
            this.createAndPutTask(context, id, downloadTask, info);
        } else {
            DownloadTaskBuilder task = (DownloadTaskBuilder) this.idleTasks.remove(0);
            task.setContext(context)
                    .setRetryCallback(id, downloadTask)
                    .setDownloadInfo(info)
                    .start();
            this.activeTasks.put(info.getUrl(), task);
        }
    }

    /**
     * A null info returns without creating anything; otherwise the task is started before it is
     * put into the map.
     */
    public final void createTask(Context context, int id, DownloadTask downloadTask, DownloadInfo info, String key) {
        if (info == null) {
            return;
        }

        // Created as DownloadTaskHandler so that getTask can return it.
        DownloadTaskBuilder task = new DownloadTaskHandler();
        task.setContext(context)
                .setRetryCallback(id, downloadTask)
                .setDownloadInfo(info)
                .setFileName(key)
                .start();
        // Replaces any task already stored under the key in the map.
        this.activeTasks.put(key, task);
        UrlKeyHelper.getInstance().putKey(key, info.getUrl());
    }

    public final void createAndPutTask(
            Context context,
            int id,
            DownloadTask downloadTask,
            DownloadInfo info
    ) {
        // ConcurrentHashMap rejects a null key, so the url must be non-null; startDownload checks
        // that it is non-empty before calling.
        if (info != null) {

            DownloadTaskBuilder task = new DownloadTaskHandler();
            task.setContext(context)
                    .setRetryCallback(id, downloadTask)
                    .setDownloadInfo(info)
                    .start();
            this.activeTasks.put(info.getUrl(), task);
        }
    }

    /**
     * When the call with fix_listener_oom returns true, the listener is wrapped in a SoftReference
     * so the collector may clear it; otherwise it is held strongly. Null is ignored, and adding
     * the same listener twice stores two entries.
     */
    public void addListener(DownloadListener listener) {
        if (listener != null) {
            if (d.b().hc("fix_listener_oom", false)) {
                this.listeners.add(new SoftReference(listener));
            } else {
                this.listeners.add(listener);
            }
        }

    }

    /** Drops the listener, whether it was held directly or through a SoftReference. */
    public void removeListener(DownloadListener listener) {
        // The loop walks a snapshot of the list, so removing entries inside it is allowed, and
        // each matching entry, duplicates included, is removed.
        for (Object entry : this.listeners) {
            if (entry == listener || entry instanceof SoftReference && ((SoftReference) entry).get() == listener) {
                this.listeners.remove(entry);
            }
        }
    }

    /**
     * Posting defers delivery to the main thread; listeners added or removed before the runnable
     * runs are the ones it sees.
     */
    public void notifyEvent(final b info, final String msg) {
        this.mainHandler.post(new Runnable() {
            public void run() {
                for (Iterator iterator = TaskCacheManager.this.listeners.iterator(); iterator.hasNext(); ) {
                    Object entry = iterator.next();
                    // An entry whose SoftReference has been cleared gives null, fails both tests
                    // and is skipped, but stays in the list.
                    if (entry instanceof DownloadListener) {
                        ((DownloadListener) entry).onDownloadEvent(info, msg);
                    } else if (entry instanceof SoftReference
                            && ((SoftReference) entry).get() instanceof DownloadListener) {
                        ((DownloadListener) ((SoftReference) entry).get()).onDownloadEvent(info, msg);
                    }
                }

            }
        });
    }

    public void notifyComplete(final b info, final String msg) {
        this.mainHandler.post(new Runnable() {
            public void run() {
                // Walks the listeners without dispatching anything to them.
                for (Iterator iterator = TaskCacheManager.this.listeners.iterator(); iterator.hasNext(); ) {
                    Object entry = iterator.next();
                    if (!(entry instanceof DownloadListener) && entry instanceof SoftReference) {
                        SoftReference reference = (SoftReference) entry;
                        if (reference.get() instanceof DownloadListener) {
                            reference.get();
                        }
                    }
                }

            }
        });
    }

    public void notifyStart(
            final DownloadInfo info,
            final DownloadController controller,
            final AdData config
    ) {
        this.mainHandler.post(new Runnable() {
            public void run() {
                // Walks the listeners without dispatching anything to them.
                for (Iterator iterator = TaskCacheManager.this.listeners.iterator(); iterator.hasNext(); ) {
                    Object entry = iterator.next();
                    if (!(entry instanceof DownloadListener) && entry instanceof SoftReference) {
                        SoftReference reference = (SoftReference) entry;
                        if (reference.get() instanceof DownloadListener) {
                            reference.get();
                        }
                    }
                }

            }
        });
    }

    public void notifyRetry(final b info) {
        this.mainHandler.post(new Runnable() {
            public void run() {
                // Walks the listeners without dispatching anything to them.
                for (Iterator iterator = TaskCacheManager.this.listeners.iterator(); iterator.hasNext(); ) {
                    Object entry = iterator.next();
                    if (!(entry instanceof DownloadListener) && entry instanceof SoftReference) {
                        SoftReference reference = (SoftReference) entry;
                        if (reference.get() instanceof DownloadListener) {
                            reference.get();
                        }
                    }
                }

            }
        });
    }

    public void notifyError(
            final b info,
            final com.ss.android.socialbase.downloader.u.d error,
            final String msg
    ) {
        this.mainHandler.post(new Runnable() {
            public void run() {
                // Walks the listeners without dispatching anything to them.
                for (Iterator iterator = TaskCacheManager.this.listeners.iterator(); iterator.hasNext(); ) {
                    Object entry = iterator.next();
                    if (!(entry instanceof DownloadListener) && entry instanceof SoftReference) {
                        SoftReference reference = (SoftReference) entry;
                        if (reference.get() instanceof DownloadListener) {
                            reference.get();
                        }
                    }
                }

            }
        });
    }

    /**
     * The key is looked up like a url: the switch decides between toKey's result and the key as
     * given. A task goes back to idle only when hasFlag accepts the flag; an empty key or unknown
     * task does nothing.
     */
    public void releaseTask(String key, int flag) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        JSONObject json = DownloadHub.getRemoteConfigJson();
        boolean filterFlag = json.optInt("filter_download_url_key", 0) == 1;
        String urlKey = UrlKeyHelper.getInstance().toKey(key);
        DownloadTaskBuilder task;

        if (filterFlag && !TextUtils.isEmpty(urlKey)) {
            task = (DownloadTaskBuilder) this.activeTasks.get(urlKey);
        } else {
            task = (DownloadTaskBuilder) this.activeTasks.get(key);
        }

        if (task != null) {
            if (task.hasFlag(flag)) {
                // Added to idle before leaving the map, so the task is always held by one of the
                // two collections.
                this.idleTasks.add(task);

                if (filterFlag && !TextUtils.isEmpty(urlKey)) {
                    this.activeTasks.remove(urlKey);
                    UrlKeyHelper.getInstance().removeKey(urlKey);
                } else {
                    this.activeTasks.remove(key);
                }
            }

            // Runs for every task found, even one that stayed active.
            cleanupIfDue();
        }
    }

    /**
     * Expired tasks are gathered first and removed with one removeAll, so the idle list is changed
     * once per pass; clearCache runs on each before removal.
     */
    public final void cleanExpiredTasks() {
        long now = System.currentTimeMillis();
        List<DownloadTaskBuilder> expired = new ArrayList<>();
        for (Iterator iterator = this.idleTasks.iterator(); iterator.hasNext(); ) {

            DownloadTaskBuilder task = (DownloadTaskBuilder) iterator.next();
            // 5L * 60L * 1000L is 300000 ms, five minutes. A disabled task expires once now is
            // more than that past getLastUseTime(); e.g. now 1000000 and 600000 gives 400000, so
            // it expires.
            if (!task.isEnabled() && now - task.getLastUseTime() > 5L * 60L * 1000L) {
                task.clearCache();
                expired.add(task);
            }
        }

        if (!expired.isEmpty()) {
            this.idleTasks.removeAll(expired);
        }

    }

    /**
     * Gate on elapsed time: with lastCleanupTime 800000 and now 1000000 the gap is 200000, under
     * 300000, so it returns; at now 1100001 it runs and stores the new time first.
     */
    public final void cleanupIfDue() {
        long now = System.currentTimeMillis();
        if (now - this.lastCleanupTime < 5L * 60L * 1000L) {
            return;
        }
        this.lastCleanupTime = now;
        // The timestamp is updated even when the idle list is empty, so the next chance comes five
        // minutes later.
        if (!this.idleTasks.isEmpty()) {
            this.cleanExpiredTasks();
        }
    }

    /** Get the main thread handler. */
    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Uses the same key choice as releaseTask; an unknown url or empty url leaves every task
     * unchanged.
     */
    public void setWifiOnly(String url, boolean wifiOnly) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        boolean filterFlag = DownloadHub.getRemoteConfigJson().optInt("filter_download_url_key", 0) == 1;
        String urlKey = UrlKeyHelper.getInstance().toKey(url);
        DownloadTaskBuilder task;

        if (filterFlag && !TextUtils.isEmpty(urlKey)) {
            task = (DownloadTaskBuilder) this.activeTasks.get(urlKey);
        } else {
            task = (DownloadTaskBuilder) this.activeTasks.get(url);
        }

        if (task != null) {
            task.setWifiOnly(wifiOnly);
        }
    }
}
