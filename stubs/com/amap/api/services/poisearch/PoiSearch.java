// Stand-in for AMap's search SDK (com.amap.api.services, not served by Maven Central), an online service that
// this host can't reach. Searches answer from the city list in standin.StandInCities: a keyword search inside a
// city the list holds finds one POI, named after the keyword, at that city's centre; a city it doesn't hold
// finds none (code 1000 and an empty list, as the service answers). Results arrive on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

import standin.StandInCities;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> pois = new ArrayList<>();
        StandInCities.City city = StandInCities.find(query.city.isEmpty() ? query.keyword : query.city);
        if (city != null) {
            pois.add(new PoiItem(city.name + "-" + query.keyword, new LatLonPoint(city.latitude, city.longitude),
                    city.city + query.keyword, city.address()));
        }
        final PoiResult result = new PoiResult(pois);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public static class Query {
        final String keyword;
        final String city;

        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword;
            this.city = city == null ? "" : city;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
