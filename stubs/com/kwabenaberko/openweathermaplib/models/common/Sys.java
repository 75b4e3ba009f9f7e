// Stand-in for openweathermaplib's Sys (com.kwabenaberko.openweathermaplib, not served by any registry): country code and sun times (Unix seconds), as the server's "sys".
package com.kwabenaberko.openweathermaplib.models.common;

public class Sys {
    private String country;
    private Long sunrise;
    private Long sunset;

    public Sys() {
    }

    public Sys(String country, Long sunrise, Long sunset) {
        this.country = country;
        this.sunrise = sunrise;
        this.sunset = sunset;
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
