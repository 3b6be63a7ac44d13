// Stand-in for AMap's location SDK (com.amap.api.location, not served by Maven Central): the client's options.
// The stand-in reads the interval and the one-fix flag; the others only matter to a real device.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    long interval = 2000L;
    boolean onceLocation = false;

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) { return this; }
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { return this; }
    public AMapLocationClientOption setInterval(long interval) { this.interval = interval; return this; }
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) { this.onceLocation = onceLocation; return this; }
    public AMapLocationClientOption setNeedAddress(boolean needAddress) { return this; }
}
