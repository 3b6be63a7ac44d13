// Stand-in for a helper of the AMap SDK's internals (com.amap.api.col._3sl, not served by Maven Central) that the
// internal classes kept in src/main/java/com/amap/api/col/_3sl call. Base of MoveGestureDetector: keeps the
// gesture's first event and the spread of its two fingers.
package com.amap.api.col._3sl;

import android.content.Context;
import android.view.MotionEvent;

public abstract class BaseGestureDetector {
    public MotionEvent prevEvent;
    public long touchTime;
    public boolean moved;
    public float currentSpan;
    public float previousSpan;

    public BaseGestureDetector(Context context) {
    }

    public void updateState(MotionEvent event) {
        currentSpan = span(event);
        previousSpan = span(prevEvent);
    }

    public void resetState() {
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        moved = false;
    }

    /** True while a finger rests outside the view (x by y), where a gesture isn't taken. */
    public boolean isValidTouch(MotionEvent event, int x, int y) {
        for (int i = 0; i < event.getPointerCount(); i++) {
            float px = event.getX(i);
            float py = event.getY(i);
            if (px < 0 || py < 0 || px > x || py > y) {
                return true;
            }
        }
        return false;
    }

    public abstract void onTouchStart(int action, MotionEvent event, int x, int y);

    public abstract void onTouchEnd(int action, MotionEvent event);

    private static float span(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }
}
