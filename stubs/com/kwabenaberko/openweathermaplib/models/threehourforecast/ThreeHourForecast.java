// Stand-in for openweathermaplib's ThreeHourForecast (com.kwabenaberko.openweathermaplib, not served by any registry): a place's 5-day forecast in 3-hour steps, shaped as the
// server's answer.
package com.kwabenaberko.openweathermaplib.models.threehourforecast;

import java.util.List;

public class ThreeHourForecast {
    private List<ThreeHourForecastWeather> list;
    private City city;

    public List<ThreeHourForecastWeather> getList() {
        return list;
    }

    public City getCity() {
        return city;
    }
}
