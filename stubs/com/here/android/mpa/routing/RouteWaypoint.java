// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): a stop of a route plan.
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;

public class RouteWaypoint {
    private final GeoCoordinate originalPosition;

    public RouteWaypoint(GeoCoordinate originalPosition) {
        this.originalPosition = originalPosition;
    }

    public GeoCoordinate getOriginalPosition() {
        return originalPosition;
    }
}
