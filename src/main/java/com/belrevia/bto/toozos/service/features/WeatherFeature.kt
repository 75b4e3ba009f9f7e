/*
 * Feature for the "weather" authority; it passes the URI path and query unchanged to the weather
 * service's start call.
 */
package com.belrevia.bto.toozos.service.features

import android.content.Context

import com.belrevia.bto.toozos.toozies.weather.service.WeatherService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WeatherFeature @Inject constructor(private val appContext: Context) :
    Feature {

    override val authority: String = "weather"

    override fun run(path: String, query: String?) {
        WeatherService.start(appContext, path, query)
    }
}
