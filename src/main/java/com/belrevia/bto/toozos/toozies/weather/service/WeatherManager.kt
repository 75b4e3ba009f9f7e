/*
 * Wraps an OpenWeatherMap helper in one shared instance that fetches current weather and
 * three-hour forecasts, by city name or by coordinates, and hands the results to a single
 * listener. Each request callback maps the library's response into a WeatherModel or a list of
 * WeatherDayModel and calls the listener on success, or calls onErrorResponse with the throwable's
 * message on failure. Parsing a forecast also refills weatherTodayList, so that list always
 * reflects the latest forecast parsed. Units come from WeatherUtils.weatherUnit whenever the
 * helper is rebuilt, and changeWeatherUnit applies a unit to the current helper.
 */
package com.belrevia.bto.toozos.toozies.weather.service

import com.kwabenaberko.openweathermaplib.implementation.OpenWeatherMapHelper
import com.kwabenaberko.openweathermaplib.implementation.callbacks.CurrentWeatherCallback
import com.kwabenaberko.openweathermaplib.implementation.callbacks.ThreeHourForecastCallback
import com.kwabenaberko.openweathermaplib.models.currentweather.CurrentWeather
import com.kwabenaberko.openweathermaplib.models.threehourforecast.ThreeHourForecast
import com.belrevia.bto.toozos.toozies.weather.helpers.WeatherUnit
import com.belrevia.bto.toozos.toozies.weather.helpers.WeatherUtils
import com.belrevia.bto.toozos.toozies.weather.listeners.IWeatherListener
import com.belrevia.bto.toozos.toozies.weather.models.WeatherDayModel
import com.belrevia.bto.toozos.toozies.weather.models.WeatherModel
import java.util.Date
import timber.log.Timber

/**
 * This is WeatherManager class that contains the logic of OpenWeatherMap API.
 */
class WeatherManager {
    /**
     * Nullable only until init runs initWeatherApi; every request goes through a safe call on it.
     */
    private var helper: OpenWeatherMapHelper? = null
    private val openWeatherMapApiKey = "YOUR_OPENWEATHERMAP_API_KEY"
    /**
     * The single receiver for all results and errors; while it is null, responses are dropped.
     */
    var listener: IWeatherListener? = null
    /**
     * Holds up to the first five slots of the most recently parsed forecast and is cleared at the
     * start of each parse.
     */
    var weatherTodayList: ArrayList<WeatherModel> = ArrayList()

    /**
     * The helper is built during construction, so requests can be made as soon as getInstance
     * returns.
     */
    init {
        Timber.d("Weather init")
        initWeatherApi()
    }

    /**
     * Gets [WeatherModel] of the current weather.
     * @param cityName Name, state and country code of the user location. Example of weatherByCityName: London, GB.
     * @see IWeatherListener.onCurrentWeatherResponse(weatherModel: WeatherModel?)
     */
    fun getWeatherByCityName(cityName: String) {

        // Issues two independent requests whose callbacks can arrive in either order, and each
        // failure reports its own error.
        helper?.getCurrentWeatherByCityName(cityName, object : CurrentWeatherCallback {
            override fun onSuccess(currentWeather: CurrentWeather) {
                listener?.onCurrentWeatherResponse(getWeatherModel(currentWeather))
            }

            override fun onFailure(throwable: Throwable) {
                listener?.onErrorResponse(throwable.message)
            }
        })

        helper?.getThreeHourForecastByCityName(cityName, object : ThreeHourForecastCallback {
            override fun onSuccess(threeHourForecast: ThreeHourForecast?) {
                listener?.onFiveDaysForecastResponse(getWeatherModel(threeHourForecast))
            }

            override fun onFailure(throwable: Throwable?) {
                listener?.onErrorResponse(throwable?.message)
            }
        })

        // Swaps in a fresh helper after both requests are sent, re-reading
        // WeatherUtils.weatherUnit for calls made afterwards.
        initWeatherApi()
    }

    /**
     * Gets the five days forecast based on user location coordinates.
     * @param latitude Latitude of the user location.
     * @param longitude Longitude of the user location.
     * @see IWeatherListener.onFiveDaysForecastResponse(weatherModelList: List<WeatherDayModel>)
     */
    fun getFiveDaysForecastByLocation(latitude: Double, longitude: Double) {
        helper?.getThreeHourForecastByGeoCoordinates(
            latitude,
            longitude,
            object : ThreeHourForecastCallback {
                override fun onSuccess(threeHourForecast: ThreeHourForecast?) {
                    listener?.onFiveDaysForecastResponse(getWeatherModel(threeHourForecast))
                }

                override fun onFailure(throwable: Throwable?) {
                    listener?.onErrorResponse(throwable?.message)
                }
            }
        )
    }

    /**
     * Gets current weather based on user location coordinates.
     * @param latitude Latitude of the user location.
     * @param longitude Longitude of the user location.
     */
    fun getCurrentWeatherByLocation(latitude: Double, longitude: Double) {
        helper?.getCurrentWeatherByGeoCoordinates(
            latitude,
            longitude,
            object : CurrentWeatherCallback {
                override fun onSuccess(currentWeather: CurrentWeather) {
                    listener?.onCurrentWeatherResponse(getWeatherModel(currentWeather))
                }

                override fun onFailure(throwable: Throwable) {
                    listener?.onErrorResponse(throwable.message)
                }
            }
        )
    }

    /**
     * Takes description and icon from the first weather entry, so an empty weather array throws.
     * cityName joins name and country, e.g. London and GB give "London, GB", and dateString is
     * left empty.
     */
    fun getWeatherModel(currentWeather: CurrentWeather): WeatherModel {
        return WeatherModel(
            description = currentWeather.weather[0].description,
            cityName = "${currentWeather.name}, ${currentWeather.sys.country}",
            temperature = currentWeather.main.temp,
            wind = currentWeather.wind.speed,
            humidity = currentWeather.main.humidity,
            date = currentWeather.dt,
            sunrise = currentWeather.sys.sunrise,
            sunset = currentWeather.sys.sunset,
            dateString = "",
            icon = currentWeather.weather[0].icon
        )
    }

    /**
     * Groups forecast slots into days by day of month, keeping the highest temperature as dayTemp
     * and the lowest as nightTemp, each with the icon of that slot. A null forecast returns an
     * empty list.
     */
    fun getWeatherModel(threeHourForecast: ThreeHourForecast?): List<WeatherDayModel> {
        val weatherList = ArrayList<WeatherModel>()
        val weatherDayModelList = ArrayList<WeatherDayModel>()

        var weatherDayModel: WeatherDayModel? = null
        threeHourForecast?.apply {
            var currentDate: Date? = null
            this.list.forEach {
                val weatherModel = WeatherModel(
                    description = it.weatherArray[0].description,
                    cityName = "${threeHourForecast.city.name}, ${it.sys.country}",
                    temperature = it.main.temp,
                    wind = it.wind.speed,
                    humidity = it.main.humidity,
                    date = it.dt,
                    sunrise = it.sys.sunrise,
                    sunset = it.sys.sunset,
                    dateString = it.dtTxt,
                    icon = it.weatherArray[0].icon
                )

                // Runs only for the first slot, resetting weatherTodayList so it reflects this
                // forecast alone.
                if (currentDate == null) {
                    currentDate = Date(it.dt * 1000L)
                    weatherTodayList.clear()
                }

                // Keeps the first five slots, e.g. 00:00 through 12:00 when slots are three hours
                // apart.
                if (weatherTodayList.size < 5) {
                    weatherTodayList.add(weatherModel)
                }

                // same day of month: update the day's highest and lowest temperature
                if (weatherDayModel != null && weatherDayModel!!.dateAsDate.date == weatherModel.dateAsDate.date) {
                    if (it.main.temp > weatherDayModel!!.dayTemp) {
                        weatherDayModel!!.dayTemp = it.main.temp
                        weatherDayModel!!.dayIcon = it.weatherArray[0].icon
                    }

                    if (it.main.temp < weatherDayModel!!.nightTemp) {
                        weatherDayModel!!.nightTemp = it.main.temp
                        weatherDayModel!!.nightIcon = it.weatherArray[0].icon
                    }
                } else {
                    // A new day of month starts a group seeded with this slot's temperature as
                    // both max and min. The same object stays in the list, so later updates
                    // through weatherDayModel change the listed entry.
                    weatherDayModel = WeatherDayModel(
                        date = it.dt,
                        dayTemp = it.main.temp,
                        nightTemp = it.main.temp,
                        dayIcon = it.weatherArray[0].icon,
                        nightIcon = it.weatherArray[0].icon
                    )
                    weatherDayModelList.add(weatherDayModel!!)
                }

                weatherList.add(weatherModel)
            }
        }

        // Drops the first and last day groups; e.g. slots spanning six calendar days give six
        // groups and four are returned, while a single group leaves an empty list.
        if (weatherDayModelList.isNotEmpty()) {
            weatherDayModelList.removeAt(0) // remove today
        }
        if (weatherDayModelList.isNotEmpty()) {
            weatherDayModelList.removeAt(weatherDayModelList.size - 1) // remove last
        }

        return weatherDayModelList
    }

    /**
     * Sets the temperature unit.
     * @param weatherUnit Unit as [WeatherUnit] to be set.
     * @see [WeatherUnit]
     * @see [WeatherUtils]
     */
    fun changeWeatherUnit(weatherUnit: WeatherUnit) {
        // Any unit other than CELSIUS maps to imperial. This changes only the current helper, and
        // initWeatherApi re-applies WeatherUtils.weatherUnit, so a different unit set here is
        // replaced after getWeatherByCityName.
        if (weatherUnit == WeatherUnit.CELSIUS) {
            helper?.setUnits("metric")
        } else {
            helper?.setUnits("imperial")
        }
    }

    /**
     * Creates a new helper with English language and the unit held in WeatherUtils.weatherUnit;
     * called from init and after each city-name request.
     */
    private fun initWeatherApi() {
        helper = OpenWeatherMapHelper(openWeatherMapApiKey)
        helper!!.setLang("en")
        changeWeatherUnit(WeatherUtils.weatherUnit)
    }

    companion object {

        /**
         * Created eagerly when the companion is initialized, so its init builds the helper on
         * first access.
         */
        private val instance: WeatherManager = WeatherManager()

        fun getInstance(): WeatherManager {

            return instance
        }
    }
}
