package ElsaVan;

import org.json.JSONObject;

public class NativeModel {
    public static int STATE_DEFAULT = 0;
    public static int STATE_READY = 1;
    public int state = STATE_DEFAULT;
    public long modelId = 0L;
    public int type = 0;
    public String name = "";
    public String icon = "";
    public JSONObject extra = null;

    /**
     * Only state 1 counts as ready.
     */
    public boolean isReady() {
        return state == STATE_READY;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Returns this, so the setters can be chained.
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
