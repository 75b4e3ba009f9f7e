// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): a route's travel time.
package com.here.android.mpa.routing;

public class RouteTta {
    private final int duration;

    public RouteTta(int duration) {
        this.duration = duration;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
