/*
 * Describes one app's identity and deployment values as a plain object, built through its nested
 * Builder or looked up by an int code through the presets class. Each Builder with-method stores
 * its argument and returns the same builder. build copies every Builder field into a new AppInfo
 * through the private constructor, so reassigning a Builder field later doesn't reach objects
 * already built. All fields stay public and non-final, and array and string references are shared
 * rather than copied.
 */
package app.config;

import presets.AppInfoPresets;

public class AppInfo {
    public String appId;
    public String appKey;
    public String appSecret;
    public String[] processNames;
    public String region;
    public String versionName;
    public String cacheKey;
    public String channel;
    public String appName;
    public String debugTag;
    public String applicationName;

    /**
     * Fields start null and nothing is required, so build succeeds with any unset value left null;
     * versionName and debugTag have no with-method and are copied only if assigned directly.
     */
    public static class Builder {
        public String appId;
        public String appKey;
        public String appSecret;
        public String[] processNames;
        public String region;
        public String versionName;
        public String channel;
        public String appName;
        public String applicationName;
        public String debugTag;
        public String cacheKey;

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder withApplicationName(String applicationName) {
            this.applicationName = applicationName;
            return this;
        }

        public Builder withChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder withCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        public Builder withAppName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * Keeps the caller's array itself; later edits to it show through the built AppInfo.
         */
        public Builder withProcessNames(String[] processNames) {
            this.processNames = processNames;
            return this;
        }

        public Builder withAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder withRegion(String region) {
            this.region = region;
            return this;
        }

        public AppInfo build() {
            return new AppInfo(this);
        }
    }

    /**
     * Delegates entirely to AppInfoPresets.forCode; which codes it knows and what it returns
     * otherwise are decided there.
     */
    public static AppInfo fromCode(int code) {
        return AppInfoPresets.forCode(code);
    }

    public String getAppName() {
        return this.appName;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public String getDebugTag() {
        return this.debugTag;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getChannel() {
        return this.channel;
    }

    public String[] getProcessNames() {
        return this.processNames;
    }

    public String getApplicationName() {
        return this.applicationName;
    }

    public String getAppSecret() {
        return this.appSecret;
    }

    public String getRegion() {
        return this.region;
    }

    public String getCacheKey() {
        return this.cacheKey;
    }

    /**
     * Private, so callers go through Builder.build; each value is copied as is, with no defaults
     * or checks.
     */
    private AppInfo(Builder builder) {
        this.appId = builder.appId;
        this.appKey = builder.appKey;
        this.appSecret = builder.appSecret;
        this.processNames = builder.processNames;
        this.region = builder.region;
        this.versionName = builder.versionName;
        this.cacheKey = builder.cacheKey;
        this.channel = builder.channel;
        this.appName = builder.appName;
        this.debugTag = builder.debugTag;
        this.applicationName = builder.applicationName;
    }
}
