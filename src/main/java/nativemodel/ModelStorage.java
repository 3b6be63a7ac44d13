/*
 * Stores native download models as JSON text and reads them back. save writes one NativeModel
 * under the decimal form of its modelId. loadAll rebuilds every stored entry into a map keyed by
 * id. delete drops entries by those same decimal keys. All three reach the file through
 * preferences(), which asks DownloadHub for its context on each call. Writes use apply(), so they
 * are not waited for.
 */
package nativemodel;

import app.download.DownloadHub;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.component.utils.mq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps NativeModelCache's native models on the device (SharedPreferences of DownloadHub's context), one JSON
 * text under each model's id.
 */
public class ModelStorage {
    public static final ModelStorage INSTANCE = new ModelStorage();

    public static ModelStorage getInstance() {
        return INSTANCE;
    }

    SharedPreferences preferences() {
        return DownloadHub.getContext().getSharedPreferences("native_download_models", Context.MODE_PRIVATE);
    }

    /** A stored text that doesn't parse is logged and skipped. */
    public Map<Long, NativeDownloadModel> loadAll() {
        Map<Long, NativeDownloadModel> models = new HashMap<>();
        // Each stored value is turned back into text with String.valueOf and parsed as JSON; the
        // preference keys are not used, so the id comes from inside the JSON.
        for (Object value : preferences().getAll().values()) {
            try {
                JSONObject json = new JSONObject(String.valueOf(value));
                // The opt getters fall back to their defaults when a field is missing, so a
                // partial record still loads.
                NativeModel model = new NativeModel().withState(json.optInt("state")).withType(json.optInt("type"));
                model.modelId = json.optLong("modelId");
                model.name = json.optString("name");
                model.icon = json.optString("icon");
                model.packageName = json.optString("packageName");
                model.key = json.optString("key");
                model.extra = json.optJSONObject("extra");
                // Keyed by getId(); when an id turns up twice, the entry read last wins.
                models.put(model.getId(), model);
            } catch (JSONException e) {
                mq.d(e);
            }
        }
        return models;
    }

    public void save(NativeDownloadModel model) {
        // Only NativeModel carries the fields written here; any other NativeDownloadModel is
        // skipped without a trace.
        if (!(model instanceof NativeModel)) {
            return;
        }
        NativeModel it = (NativeModel) model;
        try {
            // putOpt leaves extra out when it is null, and loadAll then reads it back as null
            // through optJSONObject.
            JSONObject json = new JSONObject().put("modelId", it.modelId).put("state", it.state).put("type", it.type)
                    .put("name", it.name).put("icon", it.icon).put("packageName", it.packageName).put("key", it.key)
                    .putOpt("extra", it.extra);
            // The key is modelId in decimal, the form delete expects in its ids.
            preferences().edit().putString(String.valueOf(it.modelId), json.toString()).apply();
        } catch (JSONException e) {
            mq.d(e);
        }
    }

    /**
     * The ids must be in the decimal form save writes. All removals go through one editor and are
     * applied together.
     */
    public void delete(List<String> ids) {
        SharedPreferences.Editor editor = preferences().edit();
        for (String id : ids) {
            editor.remove(id);
        }
        editor.apply();
    }
}
