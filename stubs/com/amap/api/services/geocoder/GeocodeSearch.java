// Stand-in for AMap's search SDK (com.amap.api.services, not served by Maven Central): geocoding, an online
// service that this host can't reach. Answers come from the city list in standin.StandInCities: an address that
// names a listed city (or, failing that, the query's city) gives that city's centre, any other gives an empty
// list; a point gives the address of the nearest listed city. Both answer with code 1000 on the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import standin.StandInCities;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        StandInCities.City city = StandInCities.find(query.locationName);
        if (city == null) {
            city = StandInCities.find(query.city);
        }
        List<GeocodeAddress> addresses = new ArrayList<>();
        if (city != null) {
            addresses.add(new GeocodeAddress(new LatLonPoint(city.latitude, city.longitude), city.address(),
                    city.city, city.province, "中国"));
        }
        final GeocodeResult result = new GeocodeResult(addresses);
        handler.post(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        StandInCities.City city = StandInCities.nearest(query.point.getLatitude(), query.point.getLongitude());
        final RegeocodeResult result = new RegeocodeResult(
                new RegeocodeAddress(city.address(), city.city, city.province, "中国"));
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
