// Stand-in for openweathermaplib's Coord (com.kwabenaberko.openweathermaplib, not served by any registry): a place's coordinates, as the server's "coord".
package com.kwabenaberko.openweathermaplib.models.common;

public class Coord {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
