// Stand-in for a helper of the AMap SDK's internals (com.amap.api.col._3sl, not served by Maven Central) that the
// internal classes kept in src/main/java/com/amap/api/col/_3sl call.
package com.amap.api.col._3sl;

import android.graphics.PointF;
import android.view.MotionEvent;

public final class MotionUtil {
    /** The centre of the event's fingers. */
    public static PointF getFocus(MotionEvent event) {
        float x = 0f;
        float y = 0f;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        return new PointF(x / count, y / count);
    }
}
