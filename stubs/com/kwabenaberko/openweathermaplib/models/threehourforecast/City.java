// Stand-in for openweathermaplib's City (com.kwabenaberko.openweathermaplib, not served by any registry): the place of a forecast, as the server's "city".
package com.kwabenaberko.openweathermaplib.models.threehourforecast;

import com.kwabenaberko.openweathermaplib.models.common.Coord;

public class City {
    private String name;
    private Coord coord;
    private String country;
    private Long sunrise;
    private Long sunset;

    public String getName() {
        return name;
    }

    public Coord getCoord() {
        return coord;
    }

    public String getCountry() {
        return country;
    }

    public Long getSunrise() {
        return sunrise;
    }

    public Long getSunset() {
        return sunset;
    }
}
