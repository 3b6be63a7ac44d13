package market;

import model.ModelData;
import launch.OpenResult;
import event.EventSender;

import com.dream.baselib.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reports the outcome of opening an app, a link or a market page for a download model.
 */
public abstract class MarketResultHandler {
    public static void handle(OpenResult result, ModelData modelData, boolean fallback) {
        JSONObject params = new JSONObject();
        JsonUtils.put(params, "opened", result.opened);
        JsonUtils.put(params, "target", result.target);
        JsonUtils.put(params, "fallback", fallback);
        JsonUtils.put(params, "model_id", modelData != null ? modelData.modelId : 0L);
        EventSender.getInstance().sendEvent("open_result", params, null);
    }
}
