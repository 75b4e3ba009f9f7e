// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): a step of a route, at a
// waypoint, with the icon of the turn made there.
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoCoordinate;
import java.io.Serializable;

public class Maneuver implements Serializable {
    public enum Icon {
        START, END, GO_STRAIGHT, KEEP_MIDDLE, KEEP_RIGHT, LIGHT_RIGHT, QUITE_RIGHT, HEAVY_RIGHT, UTURN_RIGHT,
        KEEP_LEFT, LIGHT_LEFT, QUITE_LEFT, HEAVY_LEFT, UTURN_LEFT, ENTER_HIGHWAY_RIGHT_LANE,
        ENTER_HIGHWAY_LEFT_LANE, LEAVE_HIGHWAY_RIGHT_LANE, LEAVE_HIGHWAY_LEFT_LANE, HIGHWAY_KEEP_RIGHT,
        HIGHWAY_KEEP_LEFT, ROUNDABOUT_1, ROUNDABOUT_2, ROUNDABOUT_3, ROUNDABOUT_4, ROUNDABOUT_5, ROUNDABOUT_6,
        ROUNDABOUT_7, ROUNDABOUT_8, ROUNDABOUT_9, ROUNDABOUT_10, ROUNDABOUT_11, ROUNDABOUT_12, FERRY
    }

    private final Icon icon;
    private final GeoCoordinate coordinate;
    private final double distanceFromStart;

    Maneuver(Icon icon, GeoCoordinate coordinate, double distanceFromStart) {
        this.icon = icon;
        this.coordinate = coordinate;
        this.distanceFromStart = distanceFromStart;
    }

    public Icon getIcon() {
        return icon;
    }

    public GeoCoordinate getCoordinate() {
        return coordinate;
    }

    /** Metres along the route. */
    public double getDistanceFromStart() {
        return distanceFromStart;
    }
}
