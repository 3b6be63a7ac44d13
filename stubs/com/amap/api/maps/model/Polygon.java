// Stand-in for AMap's map SDK (com.amap.api.maps, not served by Maven Central), a native OpenGL renderer that
// needs a phone and a key: see MapView.
package com.amap.api.maps.model;

public final class Polygon {
    private final String id;

    public Polygon(String id) {
        this.id = id;
    }

    public String getId() { return id; }
    public void remove() { }
}
