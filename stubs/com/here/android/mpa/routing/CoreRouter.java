// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): the route is the
// straight line through the plan's waypoints, handed to the listener from the main looper so that
// it can still be cancelled until then.
package com.here.android.mpa.routing;

import android.os.Handler;
import android.os.Looper;
import com.here.android.mpa.common.GeoCoordinate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CoreRouter {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;
    private Router.Listener<List<RouteResult>, RoutingError> listener;

    public void calculateRoute(RoutePlan plan, Router.Listener<List<RouteResult>, RoutingError> listener) {
        this.listener = listener;
        pending = () -> {
            pending = null;
            if (plan.getWaypointCount() < 2) {
                listener.onCalculateRouteFinished(null, RoutingError.INVALID_PARAMETERS);
                return;
            }
            List<GeoCoordinate> points = new ArrayList<>();
            for (int i = 0; i < plan.getWaypointCount(); i++) {
                points.add(plan.getWaypoint(i).getOriginalPosition());
            }
            Route route = new Route(points, plan.getRouteOptions().getTransportMode());
            listener.onProgress(100);
            listener.onCalculateRouteFinished(Collections.singletonList(new RouteResult(route)), RoutingError.NONE);
        };
        handler.post(pending);
    }

    public boolean isBusy() {
        return pending != null;
    }

    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
            listener.onCalculateRouteFinished(null, RoutingError.ROUTING_CANCELLED);
        }
    }
}
