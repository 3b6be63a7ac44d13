package ads;

import org.json.JSONObject;

/**
 * The ad a download comes from, as the task cache hands it to a download task (AdItem implements it).
 */
public interface AdData {
    String getName();

    String getToken();

    String getFormat();

    String getMessage();

    JSONObject getResponse();

    String getSource();

    String getSlot();

    String getRegion();

    JSONObject getConfig();

    int getPriority();

    boolean isEnabled();

    Object getPayload();

    String getType();

    String getLabel();

    boolean isVisible();

    void setPriority(int priority);

    void setMessage(String message);
}
