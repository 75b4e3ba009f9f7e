// Stands in for the HERE SDK (com.here.android.mpa, served by no registry): a latitude/longitude
// in degrees with an altitude in metres.
package com.here.android.mpa.common;

import java.io.Serializable;

public class GeoCoordinate implements Serializable {
    private static final double EARTH_RADIUS_METRES = 6371000;

    private final double latitude;
    private final double longitude;
    private double altitude;

    public GeoCoordinate(double latitude, double longitude) {
        this(latitude, longitude, 0);
    }

    /**
     * The HERE SDK throws IllegalArgumentException for a latitude outside ±90 or a longitude
     * outside ±180; this stub accepts any values.
     */
    public GeoCoordinate(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    /** Great-circle (haversine) distance in metres. */
    public double distanceTo(GeoCoordinate other) {
        double dLat = Math.toRadians(other.latitude - latitude);
        double dLng = Math.toRadians(other.longitude - longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(latitude))
                * Math.cos(Math.toRadians(other.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
