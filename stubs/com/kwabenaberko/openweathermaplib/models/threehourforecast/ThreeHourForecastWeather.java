// Stand-in for openweathermaplib's ThreeHourForecastWeather (com.kwabenaberko.openweathermaplib, not served by any registry): one 3-hour step of a forecast, as an entry of the
// server's "list".
package com.kwabenaberko.openweathermaplib.models.threehourforecast;

import com.google.gson.annotations.SerializedName;
import com.kwabenaberko.openweathermaplib.models.common.Main;
import com.kwabenaberko.openweathermaplib.models.common.Sys;
import com.kwabenaberko.openweathermaplib.models.common.Weather;
import com.kwabenaberko.openweathermaplib.models.common.Wind;
import java.util.List;

public class ThreeHourForecastWeather {
    private long dt;
    private Main main;
    private List<Weather> weather;
    private Wind wind;
    private Sys sys;
    @SerializedName("dt_txt")
    private String dtTxt;

    public long getDt() {
        return dt;
    }

    public Main getMain() {
        return main;
    }

    public List<Weather> getWeatherArray() {
        return weather;
    }

    public Wind getWind() {
        return wind;
    }

    public Sys getSys() {
        return sys;
    }

    public void setSys(Sys sys) {
        this.sys = sys;
    }

    public String getDtTxt() {
        return dtTxt;
    }
}
