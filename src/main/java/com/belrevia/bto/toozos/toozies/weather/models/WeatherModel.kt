/*
 * Serializable weather reading whose date is in Unix seconds. The time getter renders it on a
 * 12-hour clock, while dateString is supplied by the caller and is not derived from date.
 */
package com.belrevia.bto.toozos.toozies.weather.models

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WeatherModel(
    val description: String,
    var cityName: String,
    val temperature: Double,
    val wind: Double,
    val humidity: Double,
    val date: Long,
    val sunrise: Long?,
    val sunset: Long?,
    val dateString: String,
    val icon: String
) : Serializable {

    val dateAsDate: Date get() = Date(date * 1000)
    val time: String get() {
        // Hour without a leading zero, then an AM/PM marker, for example "3 PM".
        val format = SimpleDateFormat("h a", Locale("en"))
        return format.format(Date(date * 1000))
    }
}
