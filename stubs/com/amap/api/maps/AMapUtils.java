// Stand-in for AMap's map SDK (com.amap.api.maps, not served by Maven Central), a native OpenGL renderer that
// needs a phone and a key: see MapView.
package com.amap.api.maps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.NaviPara;

import java.util.List;

import standin.StandInCities;

public class AMapUtils {
    /** Metres between the two points. */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        return (float) StandInCities.distance(start.latitude, start.longitude, end.latitude, end.longitude);
    }

    /** Square metres inside the polygon, on a local flat projection around its first point. */
    public static float calculateArea(List<LatLng> points) {
        if (points.size() < 3) {
            return 0f;
        }
        LatLng origin = points.get(0);
        double metresPerDegree = Math.PI * 6371008.8 / 180;
        double cos = Math.cos(Math.toRadians(origin.latitude));
        double twiceArea = 0;
        for (int i = 0; i < points.size(); i++) {
            LatLng a = points.get(i);
            LatLng b = points.get((i + 1) % points.size());
            double ax = (a.longitude - origin.longitude) * cos * metresPerDegree;
            double ay = (a.latitude - origin.latitude) * metresPerDegree;
            double bx = (b.longitude - origin.longitude) * cos * metresPerDegree;
            double by = (b.latitude - origin.latitude) * metresPerDegree;
            twiceArea += ax * by - bx * ay;
        }
        return (float) Math.abs(twiceArea / 2);
    }

    /** Hands the target to the AMap app's navigation, through its URI scheme. */
    public static void openAMapNavi(NaviPara para, Context context) {
        LatLng target = para.getTargetPoint();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + context.getPackageName() + "&lat=" + target.latitude + "&lon=" + target.longitude
                + "&dev=0&style=" + para.getNaviStyle()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
