// Stand-in for openweathermaplib's CurrentWeather (com.kwabenaberko.openweathermaplib, not served by any registry): the current weather at a place, shaped as the server's answer.
package com.kwabenaberko.openweathermaplib.models.currentweather;

import com.kwabenaberko.openweathermaplib.models.common.Coord;
import com.kwabenaberko.openweathermaplib.models.common.Main;
import com.kwabenaberko.openweathermaplib.models.common.Sys;
import com.kwabenaberko.openweathermaplib.models.common.Weather;
import com.kwabenaberko.openweathermaplib.models.common.Wind;
import java.util.List;

/**
 * Gson fills these fields from one current-weather answer in the data file; unit conversion edits
 * it only through its Main and Wind.
 */
public class CurrentWeather {
    private Coord coord;
    private List<Weather> weather;
    private Main main;
    private Wind wind;
    private long dt;
    private Sys sys;
    private String name;

    public Coord getCoord() {
        return coord;
    }

    public List<Weather> getWeather() {
        return weather;
    }

    public Main getMain() {
        return main;
    }

    public Wind getWind() {
        return wind;
    }

    public long getDt() {
        return dt;
    }

    public Sys getSys() {
        return sys;
    }

    public String getName() {
        return name;
    }
}
