/*
 * Serializable snapshot holding already formatted date and temperature text, wind speed, optional
 * sunrise and sunset, and an integer icon.
 */
package com.belrevia.bto.toozos.toozies.weather.models

import java.io.Serializable

class FrameWeatherModel(
    val date: String,
    val temp: String,
    val windSpeed: Double,
    val sunriseDate: Long?,
    val sunsetDate: Long?,
    val icon: Int
) : Serializable{
}
