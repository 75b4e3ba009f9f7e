/*
 * Describes the weather toozie to the toozie framework: its title, icons, card colour, fragment
 * and service classes. Any custom data is stored as a JSON string.
 */
package com.belrevia.bto.toozos.toozies.weather

import com.google.gson.Gson
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozapps.toozie.ToozieApplicationInfo
import com.belrevia.bto.toozos.toozies.weather.service.WeatherService

/**
 * With no data, Gson writes the JSON literal null, so readers of that string must handle it.
 */
class WeatherToozieApplicationInfo(data: WeatherToozieCustomData? = null) :
    ToozieApplicationInfo(
        R.string.weather_toozie_title,
        R.drawable.ic_weather_toozie_icon,
        R.drawable.ic_toozie_weather,
        R.drawable.ic_weather_toozie_icon,
        R.color.weather_toozie_card_color,
        WeatherToozieFragment::class.java,
        WeatherService::class.java,
        false,
        Gson().toJson(data)
    )
