// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): gestures on the map
// view. The stand-in's view reports taps and one-finger drags (pans, which move the map).
package com.here.android.mpa.mapping;

import android.graphics.PointF;
import com.here.android.mpa.common.ViewObject;
import java.util.ArrayList;
import java.util.List;

public class MapGesture {
    public interface OnGestureListener {
        void onPanStart();

        void onPanEnd();

        void onMultiFingerManipulationStart();

        void onMultiFingerManipulationEnd();

        boolean onMapObjectsSelected(List<ViewObject> objects);

        boolean onTapEvent(PointF point);

        boolean onDoubleTapEvent(PointF point);

        void onPinchLocked();

        boolean onPinchZoomEvent(float scaleFactor, PointF point);

        void onRotateLocked();

        boolean onRotateEvent(float rotateAngle);

        boolean onTiltEvent(float angle);

        boolean onLongPressEvent(PointF point);

        void onLongPressRelease();

        boolean onTwoFingerTapEvent(PointF point);
    }

    private final List<OnGestureListener> listeners = new ArrayList<>();
    private boolean tiltEnabled = true;
    private boolean panning;

    public boolean isTiltEnabled() {
        return tiltEnabled;
    }

    public void setTiltEnabled(boolean tiltEnabled) {
        this.tiltEnabled = tiltEnabled;
    }

    /**
     * Priority and deliverAllEvents are ignored in this stub, so listeners are offered events in
     * the order they were added. In the HERE SDK, the priority orders the listeners, and
     * deliverAllEvents lets a listener also get events that others consumed.
     */
    public void addOnGestureListener(OnGestureListener listener, int priority, boolean deliverAllEvents) {
        listeners.add(listener);
    }

    /** Offered to each listener until one consumes it. */
    void tap(PointF point) {
        for (OnGestureListener listener : new ArrayList<>(listeners)) {
            if (listener.onTapEvent(point)) {
                return;
            }
        }
    }

    void pan(Map map, float dx, float dy) {
        if (!panning) {
            panning = true;
            for (OnGestureListener listener : new ArrayList<>(listeners)) {
                listener.onPanStart();
            }
        }
        map.pan(dx, dy);
    }

    void release() {
        if (panning) {
            panning = false;
            for (OnGestureListener listener : new ArrayList<>(listeners)) {
                listener.onPanEnd();
            }
        }
    }
}
