/*
 * Holds the app-wide temperature unit, plus helpers that turn icon names and Unix-second
 * timestamps into drawable ids or display text.
 */
package com.belrevia.bto.toozos.toozies.weather.helpers

import android.content.Context
import android.text.SpannableString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object WeatherUtils {
    /**
     * Any unit other than CELSIUS gives "F".
     */
    val degreeUnit: String
        get() =
            if(weatherUnit == WeatherUnit.CELSIUS)
                "C"
            else
                "F"

    val degreeString: String
        get() = "°"

    /**
     * Shared mutable state read by degreeUnit, so changing it alters every label built afterwards.
     */
    var weatherUnit = WeatherUnit.CELSIUS

    fun getImageResourceId(context: Context, icon: String, forFrame: Boolean): Int {
        // With forFrame true and icon "rain", this looks up ic_weather_frame_rain; getIdentifier
        // returns 0 when no such drawable exists.
        val param = if(forFrame) ":drawable/ic_weather_frame_" else ":drawable/ic_weather_"
        return context.resources.getIdentifier(context.packageName + param + icon, null, null)
    }

    fun getTimeFromMilliseconds(date: Long): SpannableString {
        val format = SimpleDateFormat("HH:mm", Locale("en"))
        // The input is in seconds, so it is scaled to milliseconds and printed as 24-hour HH:mm in
        // the default time zone.
        return SpannableString(format.format(Date(date * 1000)))
    }
}
