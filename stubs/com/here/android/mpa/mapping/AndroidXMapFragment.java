// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): a fragment whose view
// draws nothing; its size gives the map's visible area, and its taps and drags go to MapGesture.
package com.here.android.mpa.mapping;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.here.android.mpa.common.ApplicationContext;
import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.common.OnEngineInitListener;

public class AndroidXMapFragment extends Fragment {
    private final Map map = new Map();
    private final MapGesture mapGesture = new MapGesture();
    private boolean initialized;

    public void init(OnEngineInitListener listener) {
        MapEngine.getInstance().init(new ApplicationContext(requireContext()), error -> {
            initialized = error == OnEngineInitListener.Error.NONE;
            listener.onEngineInitializationCompleted(error);
        });
    }

    /** Null until init succeeded. */
    public Map getMap() {
        return initialized ? map : null;
    }

    /** Null until init succeeded. */
    public MapGesture getMapGesture() {
        return initialized ? mapGesture : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only single taps and one-finger drags are passed on. The HERE SDK's map also handles
        // pinch zoom, rotation, double taps and long presses, which do nothing in this stub.
        GestureDetector detector = new GestureDetector(inflater.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                mapGesture.tap(new PointF(event.getX(), event.getY()));
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent first, MotionEvent event, float dx, float dy) {
                mapGesture.pan(map, dx, dy);
                return true;
            }
        });
        map.view = new View(inflater.getContext()) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                detector.onTouchEvent(event);
                if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    mapGesture.release();
                }
                return true;
            }
        };
        return map.view;
    }
}
