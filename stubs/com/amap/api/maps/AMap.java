// Stand-in for AMap's map SDK (com.amap.api.maps, not served by Maven Central), a native OpenGL renderer that
// needs a phone and a key: see MapView.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final UiSettings uiSettings = new UiSettings();
    /** Starts over Beijing at zoom 10, as the SDK's map does. */
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.9042, 116.4074), 10f);
    private int count;

    AMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker("Marker" + (++count), options);
    }

    /**
     * The options are ignored, unlike the SDK, whose polygon keeps the points, stroke and fill it
     * was given.
     */
    public Polygon addPolygon(PolygonOptions options) {
        return new Polygon("Polygon" + (++count));
    }

    /** Removes every overlay; nothing is drawn here. */
    public void clear() {
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Ignored here, as are the traffic, indoor, building and my-location calls below; the SDK
     * changes what the map shows.
     */
    public void setMapType(int type) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void showIndoorMap(boolean enabled) {
    }

    public void showBuildings(boolean enabled) {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    /** Nothing renders, so no load, camera, tap or my-location event ever comes. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
