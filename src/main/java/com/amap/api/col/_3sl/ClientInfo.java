/*
 * Holds client and device descriptors in static volatile fields, with static setters and getters
 * that any thread can call without locking. Most string setters ignore null and keep the previous
 * value, while setUserAgent and setChannel store whatever they receive, and the numeric setters
 * store any value. Each field is visible across threads on its own, but nothing groups several
 * writes, so a reader can see some fields updated and others not yet. initState moves from -1 to 4
 * only through markInitialized.
 */
package com.amap.api.col._3sl;

public abstract class ClientInfo {

    /**
     * Strings start empty rather than null, so the getters return an empty string until a setter
     * runs.
     */
    public static volatile String appKey = "";
    public static volatile String userAgent = "";
    public static volatile String channel = "";
    public static volatile String token = "";
    public static volatile String serviceName = "";
    public static volatile String sessionId = "";
    public static volatile String appId = "";
    public static volatile String region = "";

    public static volatile String versionName = "";
    public static volatile String buildNumber = "";
    public static volatile String hardwareModel = "";
    public static volatile String osVersion = "";
    /**
     * Starts at 0; setNetworkType stores any int without a range check.
     */
    public static volatile int networkType = 0;
    public static volatile long lastUpdateTime = 0;
    public static volatile String carrierName = "";
    public static volatile String deviceModel = "";
    public static volatile String appVersion = "";
    public static volatile String packageName = "";
    /**
     * Stays -1 until markInitialized sets it to 4, and no other method shown here writes it;
     * getInitState reads it without taking initLock.
     */
    public static volatile byte initState = -1;
    public static volatile String hostName = "";

    public static final Object initLock = new Object();

    /**
     * Null is ignored, so once a value is set it cannot be cleared back to null; most of the
     * string setters below use the same guard.
     */
    public static void setOsVersion(String osVersion) {
        if (osVersion != null) {
            ClientInfo.osVersion = osVersion;
        }
    }

    public static void setDeviceModel(String deviceModel) {
        if (deviceModel != null) {
            ClientInfo.deviceModel = deviceModel;
        }
    }

    public static void setCarrierName(String carrierName) {
        if (carrierName != null) {
            ClientInfo.carrierName = carrierName;
        }
    }

    /**
     * Stored as given, with no check for zero, negative or decreasing times.
     */
    public static void setLastUpdateTime(long lastUpdateTime) {
        ClientInfo.lastUpdateTime = lastUpdateTime;
    }

    public static String getAppId() {
        return ClientInfo.appId;
    }

    public static String getRegion() {
        return ClientInfo.region;
    }

    public static void setAppVersion(String appVersion) {
        if (appVersion != null) {
            ClientInfo.appVersion = appVersion;
        }
    }

    public static void setPackageName(String packageName) {
        if (packageName != null) {
            ClientInfo.packageName = packageName;
        }
    }

    public static void setAppId(String appId) {
        if (appId != null) {
            ClientInfo.appId = appId;
        }
    }

    public static String getDeviceModel() {
        return ClientInfo.deviceModel;
    }

    public static String getServiceName() {
        return ClientInfo.serviceName;
    }

    public static void setBuildNumber(String buildNumber) {
        if (buildNumber != null) {
            ClientInfo.buildNumber = buildNumber;
        }
    }

    public static void setVersionName(String versionName) {
        if (versionName != null) {
            ClientInfo.versionName = versionName;
        }
    }

    public static void setServiceName(String service) {
        if (service != null) {
            ClientInfo.serviceName = service;
        }
    }

    /**
     * Unlike most setters here, there is no null check, so passing null replaces the value and
     * readers of userAgent may get null.
     */
    public static void setUserAgent(String userAgent) {
        ClientInfo.userAgent = userAgent;
    }

    public static void setSessionId(String sessionId) {
        if (sessionId != null) {
            ClientInfo.sessionId = sessionId;
        }
    }

    public static void setHardwareModel(String hardwareModel) {
        if (hardwareModel != null) {
            ClientInfo.hardwareModel = hardwareModel;
        }
    }

    public static void setHostName(String hostName) {
        if (hostName != null) {
            ClientInfo.hostName = hostName;
        }
    }

    public static void setToken(String token) {
        if (token != null) {
            ClientInfo.token = token;
        }
    }

    public static void setRegion(String region) {
        if (region != null) {
            ClientInfo.region = region;
        }
    }

    public static String getHardwareModel() {
        return ClientInfo.hardwareModel;
    }

    public static void setNetworkType(int networkType) {
        ClientInfo.networkType = networkType;
    }

    public static byte getInitState() {
        return ClientInfo.initState;
    }

    public static int getNetworkType() {
        return ClientInfo.networkType;
    }

    public static void setAppKey(String appKey) {
        if (appKey != null) {
            ClientInfo.appKey = appKey;
        }
    }

    public static String getPackageName() {
        return ClientInfo.packageName;
    }

    public static String getHostName() {
        return ClientInfo.hostName;
    }

    public static String getAppVersion() {
        return ClientInfo.appVersion;
    }

    /**
     * Also has no null check: null is stored as it is.
     */
    public static void setChannel(String channel) {
        ClientInfo.channel = channel;
    }

    public static String getBuildNumber() {
        return ClientInfo.buildNumber;
    }

    public static String getToken() {
        return ClientInfo.token;
    }

    public static String getSessionId() {
        return ClientInfo.sessionId;
    }

    /**
     * A single volatile write, so repeated calls leave the same value, and no method shown here
     * sets it back to -1.
     */
    public static void markInitialized() {
        ClientInfo.initState = 4;
    }

}
