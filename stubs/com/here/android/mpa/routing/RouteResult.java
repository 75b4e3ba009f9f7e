// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): one calculated route.
package com.here.android.mpa.routing;

public class RouteResult {
    private final Route route;

    public RouteResult(Route route) {
        this.route = route;
    }

    public Route getRoute() {
        return route;
    }
}
