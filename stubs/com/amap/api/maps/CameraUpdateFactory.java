// Stand-in for AMap's map SDK (com.amap.api.maps, not served by Maven Central), a native OpenGL renderer that
// needs a phone and a key: see MapView.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
