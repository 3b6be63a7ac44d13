/*
 * Holds one native download model as public mutable fields, read through the NativeDownloadModel
 * getters; isReady is true only while state equals STATE_READY, and the with-setters return the
 * same instance so calls chain.
 */
package nativemodel;

import com.bytedance.sdk.component.utils.mq;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeModel implements NativeDownloadModel {
    /**
     * Both state constants are public static and not final, so reassigning STATE_READY changes
     * what isReady compares against.
     */
    public static int STATE_DEFAULT = 0;
    public static int STATE_READY = 1;
    public int state = STATE_DEFAULT;
    public long modelId = 0L;
    public int type = 0;
    public String name = "";
    public String icon = "";
    /**
     * Stays null until setExtra parses a valid JSON object.
     */
    public JSONObject extra = null;
    public String packageName = "";
    public String key = "";

    public boolean isReady() {
        return state == STATE_READY;
    }

    public int getType() {
        return this.type;
    }

    public long getId() {
        return this.modelId;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * Text that is not a JSON object is logged and leaves extra as it was.
     */
    public void setExtra(String extra) {
        try {
            this.extra = new JSONObject(extra);
        } catch (JSONException e) {
            mq.d(e);
        }
    }

    /**
     * Example: new NativeModel().withState(STATE_READY).withType(2) gives isReady true and getType
     * 2.
     */
    public NativeModel withState(int state) {
        this.state = state;
        return this;
    }

    public NativeModel withType(int type) {
        this.type = type;
        return this;
    }
}
