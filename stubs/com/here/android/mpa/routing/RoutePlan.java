// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): the waypoints and
// options a route is calculated from.
package com.here.android.mpa.routing;

import java.util.ArrayList;
import java.util.List;

public class RoutePlan {
    private final List<RouteWaypoint> waypoints = new ArrayList<>();
    private RouteOptions routeOptions = new RouteOptions();

    public void addWaypoint(RouteWaypoint waypoint) {
        waypoints.add(waypoint);
    }

    public int getWaypointCount() {
        return waypoints.size();
    }

    public RouteWaypoint getWaypoint(int index) {
        return waypoints.get(index);
    }

    public void setRouteOptions(RouteOptions routeOptions) {
        this.routeOptions = routeOptions;
    }

    public RouteOptions getRouteOptions() {
        return routeOptions;
    }
}
