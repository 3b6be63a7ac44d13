// Stand-in for AMap's map SDK (com.amap.api.maps, not served by Maven Central), a native OpenGL renderer that
// needs a phone and a key: see MapView.
package com.amap.api.maps.model;

public final class NaviPara {
    private LatLng targetPoint;
    private int naviStyle;

    public void setTargetPoint(LatLng targetPoint) { this.targetPoint = targetPoint; }
    public LatLng getTargetPoint() { return targetPoint; }
    public void setNaviStyle(int naviStyle) { this.naviStyle = naviStyle; }
    public int getNaviStyle() { return naviStyle; }
}
