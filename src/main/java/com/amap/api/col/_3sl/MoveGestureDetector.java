/*
 * Tracks how the focus point of a touch moves between events and reports it through MoveListener.
 * A copy of an earlier event is held in prevEvent, and updateState compares its focus with the new
 * event's focus to give a per-event delta and a running total. A second finger going down starts
 * tracking, and a lift or cancel ends it and resets state.
 */
package com.amap.api.col._3sl;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public final class MoveGestureDetector extends BaseGestureDetector {
    public static final PointF ZERO_POINT = new PointF();
    public final MoveListener listener;
    public PointF currentFocus;
    public PointF previousFocus;
    public PointF focusDelta;
    public PointF accumulatedDelta;
    public boolean inProgress;

    public MoveGestureDetector(Context context, MoveListener listener) {
        super(context);
        accumulatedDelta = new PointF();
        focusDelta = new PointF();
        this.listener = listener;
    }

    @Override
    public final void updateState(MotionEvent event) {
        super.updateState(event);
        final MotionEvent mle = prevEvent;
        final PointF f1 = MotionUtil.getFocus(event);
        final PointF f2 = MotionUtil.getFocus(mle);
        currentFocus = f1;
        previousFocus = f2;
        PointF delta;
        // If a finger was added or lifted between the two events, that event contributes no
        // movement: the delta becomes the shared (0,0) point.
        if (mle.getPointerCount() != event.getPointerCount()) {
            delta = ZERO_POINT;
        } else {
            // Example: a previous focus of (100,200) and a current focus of (110,195) give a delta
            // of (10,-5), which is also added to the total.
            delta = new PointF(f1.x - f2.x, f1.y - f2.y);
        }
        focusDelta = delta;
        accumulatedDelta.x += delta.x;
        accumulatedDelta.y += delta.y;
    }

    public final PointF getFocusDelta() {
        return focusDelta;
    }

    @Override
    public final void onTouchStart(int value, MotionEvent event, int x, int y) {
        switch (value) {
            case MotionEvent.ACTION_MOVE:
                if (inProgress) {
                    // When the touch stops passing isValidTouch, the flag drops and onMove is
                    // called, with its result stored in moved.
                    inProgress = isValidTouch(event, x, y);
                    if (!inProgress) {
                        moved = listener.onMove(this);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // First finger down then second finger
                this.resetState();
                // The system reuses dispatched events, so a copy is kept as the reference for
                // later deltas.
                prevEvent = MotionEvent.obtain(event);
                touchTime = 0;
                updateState(event);
                inProgress = isValidTouch(event, x, y);
                if (!inProgress) {
                    moved = listener.onMove(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTouchEnd(int value, MotionEvent event) {
        switch (value) {
            case MotionEvent.ACTION_MOVE:
                updateState(event);
                // The previous event advances only when the current span is more than 0.67 of the
                // previous span and onMoveBegin returns true; otherwise the next delta is measured
                // from the older event.
                if (currentSpan / previousSpan > 0.67f && listener.onMoveBegin(this)) {
                    // The old copy is recycled before it is replaced, so it returns to the event
                    // pool.
                    prevEvent.recycle();
                    prevEvent = MotionEvent.obtain(event);
                }
                break;
            // There is no updateState call, so the cancelling
            // event adds nothing to accumulatedDelta.
            case MotionEvent.ACTION_CANCEL:
                if (!inProgress) {
                    listener.onMoveEnd(this);
                }
                this.resetState();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Unlike a cancel, a lifted finger's last position is folded into the deltas
                // before onMoveEnd.
                updateState(event);
                if (!inProgress) {
                    listener.onMoveEnd(this);
                }
                this.resetState();
                break;
            default:
                break;
        }
    }

    @Override
    public final void resetState() {
        super.resetState();
        inProgress = false;
    }

    public interface MoveListener {
        boolean onMoveBegin(MoveGestureDetector detector);

        boolean onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }
}
