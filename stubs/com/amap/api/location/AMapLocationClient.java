// Stand-in for AMap's location SDK (com.amap.api.location, not served by Maven Central), which needs a phone's
// GPS and AMap's location servers. This host has neither: the device's position is the Java system property
// `location.latlng` ("latitude,longitude"; default 39.9042,116.4074, the centre of Beijing), read at each fix,
// with the address of the nearest city in standin.StandInCities. A value that holds no point gives an error fix
// (code 12). Fixes arrive on the main looper after startLocation, one or one per interval until stopLocation.
// As in the SDK, the user's privacy answers are kept on the device, and a client can't be made before the user
// has agreed (updatePrivacyShow and updatePrivacyAgree).
package com.amap.api.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import standin.StandInCities;

public class AMapLocationClient {
    public static final String DEFAULT_LATLNG = "39.9042,116.4074";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(currentFix());
            }
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (!privacy(context).getBoolean("agree", false) || !privacy(context).getBoolean("show", false)) {
            throw new Exception("隐私合规校验失败: updatePrivacyShow and updatePrivacyAgree must be called with true first");
        }
    }

    private static SharedPreferences privacy(Context context) {
        return context.getSharedPreferences("amap_privacy", Context.MODE_PRIVATE);
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacy(context).edit().putBoolean("show", isContains && isShow).apply();
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacy(context).edit().putBoolean("agree", isAgree).apply();
    }

    /** The key identifies the app to AMap's servers, which this host doesn't reach. */
    public static void setApiKey(String key) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(fix);
        handler.post(fix);
    }

    public void stopLocation() {
        handler.removeCallbacks(fix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentFix() {
        String value = System.getProperty("location.latlng", DEFAULT_LATLNG);
        String[] parts = value.split(",");
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            StandInCities.City city = StandInCities.nearest(latitude, longitude);
            return new AMapLocation(0, "success", latitude, longitude, city.address(), city.city, city.province, "中国");
        } catch (RuntimeException e) {
            return new AMapLocation(12, "no location fix: location.latlng=" + value, 0.0, 0.0, "", "", "", "");
        }
    }
}
