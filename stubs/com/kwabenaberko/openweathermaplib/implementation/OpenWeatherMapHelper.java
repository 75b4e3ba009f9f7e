// Stand-in for openweathermaplib's OpenWeatherMapHelper (com.kwabenaberko.openweathermaplib, not served by any
// registry). The weather server cannot be reached from here, so it answers from weather data given to the run: a
// JSON file named by the system property "openweathermap.data", of the form
//   {"apiKey": "...", "current": [<current weather answers>], "forecast": [<5 day / 3 hour forecast answers>]}
// with each answer shaped as the server sends it, in metric units. A city query ("London" or "London, GB") takes
// the answer of that name (and country); coordinates take the nearest one. Where the file names an apiKey, any
// other key is refused as the server refuses it. Results come to the callbacks on the main thread.
package com.kwabenaberko.openweathermaplib.implementation;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.kwabenaberko.openweathermaplib.implementation.callbacks.CurrentWeatherCallback;
import com.kwabenaberko.openweathermaplib.implementation.callbacks.ThreeHourForecastCallback;
import com.kwabenaberko.openweathermaplib.models.common.Coord;
import com.kwabenaberko.openweathermaplib.models.common.Main;
import com.kwabenaberko.openweathermaplib.models.common.Sys;
import com.kwabenaberko.openweathermaplib.models.common.Wind;
import com.kwabenaberko.openweathermaplib.models.currentweather.CurrentWeather;
import com.kwabenaberko.openweathermaplib.models.threehourforecast.City;
import com.kwabenaberko.openweathermaplib.models.threehourforecast.ThreeHourForecast;
import com.kwabenaberko.openweathermaplib.models.threehourforecast.ThreeHourForecastWeather;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.function.Function;

public class OpenWeatherMapHelper {
    public static final String DATA_FILE_PROPERTY = "openweathermap.data";

    private final String apiKey;
    private String units = "standard";

    public OpenWeatherMapHelper(String apiKey) {
        this.apiKey = apiKey;
    }

    /** "metric" (Celsius, m/s), "imperial" (Fahrenheit, mph) or "standard" (Kelvin, m/s). */
    public void setUnits(String units) {
        this.units = units;
    }

    /** Descriptions are given in the data's own language. */
    public void setLang(String lang) {
    }

    public void getCurrentWeatherByCityName(String city, CurrentWeatherCallback callback) {
        answer(() -> convert(byCity(load().current, city, CurrentWeather::getName, w -> w.getSys().getCountry())),
                callback::onSuccess, callback::onFailure);
    }

    public void getCurrentWeatherByGeoCoordinates(double latitude, double longitude, CurrentWeatherCallback callback) {
        answer(() -> convert(nearest(load().current, latitude, longitude, CurrentWeather::getCoord)),
                callback::onSuccess, callback::onFailure);
    }

    public void getThreeHourForecastByCityName(String city, ThreeHourForecastCallback callback) {
        answer(() -> convert(byCity(load().forecast, city, f -> f.getCity().getName(), f -> f.getCity().getCountry())),
                callback::onSuccess, callback::onFailure);
    }

    public void getThreeHourForecastByGeoCoordinates(double latitude, double longitude,
            ThreeHourForecastCallback callback) {
        answer(() -> convert(nearest(load().forecast, latitude, longitude, f -> f.getCity().getCoord())),
                callback::onSuccess, callback::onFailure);
    }

    private static class Data {
        String apiKey;
        List<CurrentWeather> current = new ArrayList<>();
        List<ThreeHourForecast> forecast = new ArrayList<>();
    }

    private Data load() throws IOException {
        String path = System.getProperty(DATA_FILE_PROPERTY);
        if (path == null) throw new IOException("no weather data: the system property " + DATA_FILE_PROPERTY + " is not set");
        Data data;
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        }
        if (data.apiKey != null && !data.apiKey.equals(apiKey)) throw new IOException("Invalid API key");
        return data;
    }

    private static <T> void answer(Callable<T> query, Consumer<T> onSuccess, Consumer<Throwable> onFailure) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            T result = query.call();
            main.post(() -> onSuccess.accept(result));
        } catch (Exception e) {
            main.post(() -> onFailure.accept(new Throwable(e.getMessage(), e)));
        }
    }

    private static <T> T byCity(List<T> answers, String query, Function<T, String> name, Function<T, String> country) {
        String[] parts = query.split(",");
        String wantedName = parts[0].trim();
        String wantedCountry = parts.length > 1 ? parts[parts.length - 1].trim() : null;
        for (T answer : answers) {
            if (wantedName.equalsIgnoreCase(name.apply(answer))
                    && (wantedCountry == null || wantedCountry.equalsIgnoreCase(country.apply(answer)))) {
                return answer;
            }
        }
        throw new IllegalArgumentException("city not found");
    }

    private static <T> T nearest(List<T> answers, double latitude, double longitude, Function<T, Coord> coord) {
        T best = null;
        double bestDistance = Double.MAX_VALUE;
        for (T answer : answers) {
            Coord c = coord.apply(answer);
            double dLon = (c.getLon() - longitude) * Math.cos(Math.toRadians(latitude));
            double distance = (c.getLat() - latitude) * (c.getLat() - latitude) + dLon * dLon;
            if (distance < bestDistance) {
                best = answer;
                bestDistance = distance;
            }
        }
        if (best == null) throw new IllegalArgumentException("no weather data for these coordinates");
        return best;
    }

    private CurrentWeather convert(CurrentWeather weather) {
        convert(weather.getMain(), weather.getWind());
        return weather;
    }

    /** Converts each step's units; a step without its own "sys" takes the city's country and sun times. */
    private ThreeHourForecast convert(ThreeHourForecast forecast) {
        City city = forecast.getCity();
        for (ThreeHourForecastWeather step : forecast.getList()) {
            convert(step.getMain(), step.getWind());
            if (step.getSys() == null) step.setSys(new Sys(city.getCountry(), city.getSunrise(), city.getSunset()));
        }
        return forecast;
    }

    private void convert(Main main, Wind wind) {
        if ("imperial".equals(units)) {
            main.setTemp(main.getTemp() * 9 / 5 + 32);
            // mph with two decimals at most, as the server answers
            wind.setSpeed(Math.round(wind.getSpeed() * 2.2369363 * 100) / 100.0);
        } else if (!"metric".equals(units)) {
            main.setTemp(main.getTemp() + 273.15);
        }
    }
}
