/*
 * Serializable per-day forecast with a Unix-second date, day and night temperatures, and icon
 * names. Its getters turn the date into a Date or English text on each read, creating a new
 * formatter every time.
 */
package com.belrevia.bto.toozos.toozies.weather.models

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class WeatherDayModel(
    var date: Long,
    var dayTemp: Double,
    var nightTemp: Double,
    var dayIcon: String,
    var nightIcon: String
) : Serializable {

    val dateAsDate: Date get() = Date(date * 1000)
    val dateString: String get() {
        // Day number, then the full English month name, in the default time zone.
        val format = SimpleDateFormat("dd MMMM", Locale("en"))
        return format.format(Date(date * 1000))
    }
    val dateStringForFrame: String get() {
        // Short English weekday name, such as "Mon".
        val format = SimpleDateFormat("EEE", Locale("en"))
        return format.format(Date(date * 1000))
    }
}
