/*
 * Caches download models, their bindings, their listeners and native models in concurrent maps
 * keyed by a long id, shared through one process-wide instance. Native models are also written to
 * ModelStorage: loadModelsAsync fills the map from storage once on a background task, and
 * addNativeModel and removeModels write through to storage. Native-model lookups scan the map by
 * type, package name, key or id. buildModelData gathers a model with its binding and listener and
 * substitutes defaults for missing ones. Lookups made before the background load finishes see only
 * models added in memory.
 */
package nativemodel;

import core.TaskExecutor;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.h.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.DefaultModelBinding;
import model.DefaultModelListener;
import model.DownloadModel;
import model.ModelBinding;
import model.ModelListener;
import monitor.Reporter;
import model.ModelData;
import app.download.task.TaskParams;
import com.dream.baselib.utils.JsonUtils;

import org.json.JSONObject;

/**
 * 缓存model
 */
public class NativeModelCache {

    /**
     * INSTANCE is created when this holder class is first initialized and is public and not final.
     */
    public abstract static class SingletonHolder {
        public static NativeModelCache INSTANCE = new NativeModelCache();

        public static NativeModelCache getInstance() {
            return INSTANCE;
        }
    }

    public static NativeModelCache getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Volatile so the unlocked check in the loading task sees a true written by another thread.
     */
    public volatile boolean initialized = false;
    public final ConcurrentHashMap<Long, DownloadModel> models = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, ModelBinding> bindings = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, ModelListener> listeners = new ConcurrentHashMap<>();
    /**
     * Only nativeModels is mirrored in ModelStorage; the other three maps exist only in memory.
     */
    public final ConcurrentHashMap<Long, NativeDownloadModel> nativeModels = new ConcurrentHashMap<>();

    public void loadModelsAsync() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Unlocked fast path; the same check is repeated under the lock so two queued
                // tasks cannot both load.
                if (initialized) {
                    return;
                }
                // load the stored models only once
                synchronized (NativeModelCache.class) {
                    if (initialized) {
                        return;
                    }
                    // putAll replaces any in-memory entry that has the same id as a stored one.
                    nativeModels.putAll(ModelStorage.getInstance().loadAll());
                    initialized = true;
                }
            }

        }, true);
    }

    /**
     * Every native model whose package name matches gets the new extra; the returned map holds
     * exactly those models and is empty, not null, when either argument is empty or nothing
     * matches.
     */
    public Map<Long, NativeDownloadModel> setExtraByName(String packageName, String dspextinfo) {
        Map<Long, NativeDownloadModel> ret = new HashMap<Long, NativeDownloadModel>();
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(dspextinfo)) {
            return ret;
        }
        for (NativeDownloadModel model : nativeModels.values()) {
            if (model != null && TextUtils.equals(model.getPackageName(), packageName)) {
                model.setExtra(dspextinfo);
                ret.put(model.getId(), model);
            }
        }
        return ret;
    }

    public void updateTaskParams(String downloadId, String params) {
        if (TextUtils.isEmpty(downloadId) || TextUtils.isEmpty(params))
            return;
        // downloadId is compared against each model's package name, and every matching model that
        // is a TaskParams gets the params.
        for (DownloadModel model : models.values()) {
            if (model instanceof TaskParams)
                if (TextUtils.equals(model.getPackageName(), downloadId)) {
                    ((TaskParams) model).setParams(params);
                }
        }
    }

    /**
     * Binding and listener are never null in the result, but model is null when no model is cached
     * under the id; defaults are created per call and not stored.
     */
    public ModelData buildModelData(long modelId) {
        ModelData bindModel = new ModelData();
        bindModel.modelId = modelId;
        bindModel.model = getModel(modelId);
        ModelBinding binding = getBinding(modelId);
        if (binding == null) {
            binding = new DefaultModelBinding();
        }
        bindModel.binding = binding;
        ModelListener listener = getListener(modelId);
        if (listener == null) {
            listener = new DefaultModelListener();
        }
        bindModel.listener = listener;
        return bindModel;
    }

    /**
     * Leaves nativeModels and ModelStorage untouched.
     */
    public void removeAll(long downloadId) {
        models.remove(downloadId);
        bindings.remove(downloadId);
        listeners.remove(downloadId);
    }

    public ModelListener getListener(long downloadId) {
        return listeners.get(downloadId);
    }

    public void addListener(long downloadId, ModelListener listener) {
        // A null listener is ignored, so an existing entry survives; a non-null one replaces it.
        if (listener != null) {
            listeners.put(downloadId, listener);
        }
    }

    public DownloadModel getModel(long downloadId) {
        return models.get(downloadId);
    }

    public ModelBinding getBinding(long downloadId) {
        return bindings.get(downloadId);
    }

    public void putBinding(long downloadId, ModelBinding allowNetwork) {
        // Same rule as addListener: null keeps the old binding.
        if (allowNetwork != null) {
            bindings.put(downloadId, allowNetwork);
        }
    }

    public void addModel(DownloadModel object) {
        if (object != null) {
            models.put(object.getId(), object);
            // Stamps the info with the model's own id and tag so both agree with the key used in
            // models.
            if (object.getInfo() != null) {
                object.getInfo().setModelId(object.getId());
                object.getInfo().setTag(object.getTag());
            }
        }

    }

    public synchronized void addNativeModel(NativeDownloadModel model) {
        if (model == null) {
            return;
        }
        nativeModels.put(model.getId(), model);
        // Saved after the put, under the instance lock.
        ModelStorage.getInstance().save(model);
    }

    public synchronized void removeModels(List<Long> ids) {
        List<String> extras = new ArrayList<>();
        for (long it : ids) {
            // Ids go to storage as decimal strings, e.g. 42L becomes "42"; an empty list still
            // calls delete.
            extras.add(String.valueOf(it));
            nativeModels.remove(it);
        }
        ModelStorage.getInstance().delete(extras);
    }

    public NativeDownloadModel getNativeModel(long modelId) {
        return nativeModels.get(modelId);
    }

    public NativeDownloadModel getModelByType(int type) {
        // Returns the first match in ConcurrentHashMap iteration order, which is unspecified, so
        // with several models of one type any of them may come back.
        for (NativeDownloadModel it : nativeModels.values()) {
            if (it != null && it.getType() == type) {
                return it;
            }
        }
        return null;
    }

    /**
     * Returns the live map, not a copy; changes made through it skip ModelStorage.
     */
    public ConcurrentHashMap<Long, NativeDownloadModel> getModelMap() {
        return nativeModels;
    }

    /**
     * Tries three passes in order: type equal to info.h(), then the id in the "extra" field of the
     * JSON from info.s(), then package name equal to info.tc().
     */
    public NativeDownloadModel getModelByDownloadInfo(b info) {
        if (info == null) {
            return null;
        }
        for (NativeDownloadModel model : nativeModels.values()) {
            if (model != null && model.getType() == info.h()) {
                return model;
            }
        }
        if (!TextUtils.isEmpty(info.s())) {
            // try by id
            try {
                JSONObject ext = new JSONObject(info.s());
                long id = JsonUtils.getLong(ext, "extra");
                // Example: with s() giving {"extra":42} and no type match, the model with id 42 is
                // returned; if none exists, a report is sent and the package-name pass runs. An id
                // of 0 skips this pass.
                if (id != 0L) {
                    for (NativeDownloadModel model : nativeModels.values()) {
                        if (model != null && model.getId() == id) {
                            return model;
                        }
                    }
                    Reporter.getInstance().report("getNativeModelByInfo");
                }
            } catch (Exception e) {
                // Unparseable JSON falls through to the package-name pass.
                mq.d(e);
            }
        }
        for (NativeDownloadModel model : nativeModels.values()) {
            if (model != null && TextUtils.equals(model.getPackageName(), info.tc())) {
                return model;
            }
        }
        return null;
    }

    public NativeDownloadModel getModelByPackageName(String downloadId) {
        if (TextUtils.isEmpty(downloadId)) {
            return null;
        }
        for (NativeDownloadModel model : nativeModels.values()) {
            // Exact, case-sensitive match; an empty or null argument returns null.
            if (model != null && downloadId.equals(model.getPackageName())) {
                return model;
            }
        }
        return null;
    }

    public NativeDownloadModel getModelByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        for (NativeDownloadModel model : nativeModels.values()) {
            // Exact match on key; an empty or null key returns null.
            if (model != null && key.equals(model.getKey())) {
                return model;
            }
        }
        return null;
    }
}
