/*
 * Holds one ad entry as public mutable fields, read through the AdData getters and a few setters.
 * The nested Builder creates a single AdItem up front and writes each with-call straight into it.
 * build then hands back that same object. Code that sets the public fields directly, uses the
 * setters or goes through the Builder all changes the same state.
 */
package app.download.task;

import ads.AdData;

import org.json.JSONObject;

public class AdItem implements AdData {

    // ====================
    // Core Properties
    // ====================

    public String name;
    public String type;
    public String source;
    public String label;
    public String token;
    public String message;
    public JSONObject response;

    // ====================
    // Payload
    // ====================

    public transient Object payload;

    // ====================
    // Status Flags
    // ====================

    public boolean enabled = true;
    /**
     * Defaults: enabled starts true and visible false, so an item built without withEnabled or
     * withVisible is enabled but not shown.
     */
    public boolean visible = false;

    /**
     * Left at 0 unless withPriority or setPriority assigns it.
     */
    public int priority;
    public String slot;
    public String format;

    // ====================
    // Config
    // ====================

    public String region;
    public JSONObject config;

    @Override
    public String getName() { return name; }
    @Override
    public String getToken() { return token; }
    @Override
    public String getFormat() { return format; }
    @Override
    public String getMessage() { return message; }
    @Override
    public JSONObject getResponse() { return response; }

    @Override
    public String getSource() { return source; }

    @Override
    public String getSlot() { return slot; }

    @Override
    public String getRegion() { return region; }
    @Override
    public JSONObject getConfig() { return config; }

    @Override
    public int getPriority() { return priority; }
    @Override
    public boolean isEnabled() { return enabled; }
    public void setRegion(String region) { this.region = region; }
    public void setConfig(JSONObject config) { this.config = config; }
    public void setToken(String token) { this.token = token; }
    /**
     * payload is the only field marked transient, so serializers that honour that modifier, such
     * as Java's built-in serialization, leave it out.
     */
    public void setPayload(Object payload) {
        this.payload = payload;
    }
    public void setResponse(JSONObject response) {
        this.response = response;
    }

    @Override
    public Object getPayload() {
        return payload;
    }

    @Override
    public String getType() { return type; }

    @Override
    public String getLabel() { return label; }

    @Override
    public boolean isVisible() { return visible; }

    /**
     * Only setPriority and setMessage among the setters are interface overrides; setRegion,
     * setConfig, setToken, setPayload and setResponse exist on AdItem alone.
     */
    @Override
    public void setPriority(int priority) { this.priority = priority; }

    @Override
    public void setMessage(String message) { this.message = message; }

    /**
     * The Builder owns one AdItem from construction and never replaces it, so every with-call
     * edits that instance in place and builder steps can come in any order, with a later call to
     * the same method overwriting an earlier one.
     */
    public static final class Builder {
        /**
         * Public, so callers can also read or change the item being built without going through
         * the with-methods.
         */
        public AdItem model = new AdItem();

        public Builder withName(String name) {
            model.name = name;
            return this;
        }

        public Builder withToken(String token) {
            model.token = token;
            return this;
        }

        public Builder withPayload(Object payload) {
            model.payload = payload;
            return this;
        }

        public Builder withSource(String source) {
            model.source = source;
            return this;
        }

        public Builder withType(String type) {
            model.type = type;
            return this;
        }

        // The value is not stored.
        public Builder withPlaceholder(String placeholder) {
            return this;
        }

        public Builder withMessage(String message) {
            model.message = message;
            return this;
        }

        public Builder withLabel(String label) {
            model.label = label;
            return this;
        }

        public Builder withPriority(int priority) {
            model.priority = priority;
            return this;
        }

        public Builder withRegion(String region) {
            model.region = region;
            return this;
        }

        public Builder withConfig(JSONObject config) {
            model.config = config;
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            model.enabled = enabled;
            return this;
        }

        // The value is not stored.
        public Builder withFlag(boolean loading) {
            return this;
        }

        public Builder withVisible(boolean visible) {
            model.visible = visible;
            return this;
        }

        public Builder withSlot(String slot) {
            model.slot = slot;
            return this;
        }

        public Builder withFormat(String format) {
            model.format = format;
            return this;
        }

        public Builder withResponse(JSONObject response) {
            model.response = response;
            return this;
        }

        /**
         * Returns the same object on every call rather than a copy: two build calls give one
         * shared item, and a with-call made after build still changes the item already handed out.
         * No check is made, so unset String and JSONObject fields stay null.
         */
        public AdItem build() {
            return model;
        }
    }
}
