package com.amap.api.col._3sl;

/**
 * Process-wide client values kept in static fields. Each field is read and written on its own, and
 * there is no combined snapshot.
 */
public abstract class ClientInfo {

    /**
     * Fields start as empty strings, and most setters ignore null, so these normally stay
     * non-null.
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
    public static volatile int networkType = 0;
    public static volatile long lastUpdateTime = 0;
    public static volatile String carrierName = "";
    public static volatile String deviceModel = "";
    public static volatile String appVersion = "";
    public static volatile String packageName = "";
    /**
     * -1 until markInitialized sets it to 4.
     */
    public static volatile byte initState = -1;
    public static volatile String hostName = "";

    /**
     * Shared lock object for callers.
     */
    public static final Object initLock = new Object();

    public static void setOsVersion(String osVersion1) {
        if (osVersion1 != null) {
            ClientInfo.osVersion = osVersion1;
        }
    }

    public static void setDeviceModel(String deviceModel1) {
        if (deviceModel1 != null) {
            ClientInfo.deviceModel = deviceModel1;
        }
    }

    public static void setCarrierName(String carrierName1) {
        if (carrierName1 != null) {
            ClientInfo.carrierName = carrierName1;
        }
    }

    /**
     * Stored as given, with no check on range or order.
     */
    public static void setLastUpdateTime(long lastUpdateTime1) {
        ClientInfo.lastUpdateTime = lastUpdateTime1;
    }

    public static String getAppId() {
        return ClientInfo.appId;
    }

    public static String getRegion() {
        return ClientInfo.region;
    }

    public static void setAppVersion(String appVersion1) {
        if (appVersion1 != null) {
            ClientInfo.appVersion = appVersion1;
        }
    }

    public static void setPackageName(String packageName1) {
        if (packageName1 != null) {
            ClientInfo.packageName = packageName1;
        }
    }

    public static void setAppId(String appId1) {
        if (appId1 != null) {
            ClientInfo.appId = appId1;
        }
    }

    public static String getDeviceModel() {
        return ClientInfo.deviceModel;
    }

    public static String getServiceName() {
        return ClientInfo.serviceName;
    }

    public static void setBuildNumber(String buildNumber1) {
        if (buildNumber1 != null) {
            ClientInfo.buildNumber = buildNumber1;
        }
    }

    public static void setVersionName(String versionName1) {
        if (versionName1 != null) {
            ClientInfo.versionName = versionName1;
        }
    }

    public static void setServiceName(String service) {
        if (service != null) {
            ClientInfo.serviceName = service;
        }
    }

    /**
     * Unlike most setters, this one accepts null, so userAgent can become null.
     */
    public static void setUserAgent(String userAgent1) {
        ClientInfo.userAgent = userAgent1;
    }

    public static void setSessionId(String sessionId1) {
        if (sessionId1 != null) {
            ClientInfo.sessionId = sessionId1;
        }
    }

    public static void setHardwareModel(String hardwareModel1) {
        if (hardwareModel1 != null) {
            ClientInfo.hardwareModel = hardwareModel1;
        }
    }

    public static void setHostName(String hostName1) {
        if (hostName1 != null) {
            ClientInfo.hostName = hostName1;
        }
    }

    public static void setToken(String token1) {
        if (token1 != null) {
            ClientInfo.token = token1;
        }
    }

    public static void setRegion(String region1) {
        if (region1 != null) {
            ClientInfo.region = region1;
        }
    }

    public static String getHardwareModel() {
        return ClientInfo.hardwareModel;
    }

    /**
     * Stored as given, with no range check.
     */
    public static void setNetworkType(int networkType1) {
        ClientInfo.networkType = networkType1;
    }

    public static byte getInitState() {
        return ClientInfo.initState;
    }

    public static int getNetworkType() {
        return ClientInfo.networkType;
    }

    public static void setAppKey(String appKey1) {
        if (appKey1 != null) {
            ClientInfo.appKey = appKey1;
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
     * Accepts null as well, so channel can become null.
     */
    public static void setChannel(String channel1) {
        ClientInfo.channel = channel1;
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
     * Only this method changes initState from -1, and it always sets 4.
     */
    public static void markInitialized() {
        ClientInfo.initState = 4;
    }

}
