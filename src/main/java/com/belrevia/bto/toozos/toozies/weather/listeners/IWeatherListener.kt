/*
 * Callbacks through which a weather source hands back current conditions, daily forecasts, timed
 * forecasts, or an error text that may be null.
 */
package com.belrevia.bto.toozos.toozies.weather.listeners

import com.belrevia.bto.toozos.toozies.weather.models.WeatherDayModel
import com.belrevia.bto.toozos.toozies.weather.models.WeatherModel
import java.util.ArrayList

interface IWeatherListener {
    fun onCurrentWeatherResponse(weather: WeatherModel)
    fun onFiveDaysForecastResponse(weatherList: List<WeatherDayModel>)
    fun onTimesForecastResponse(weatherList: ArrayList<WeatherModel>)
    fun onErrorResponse(errorText: String?)
}
