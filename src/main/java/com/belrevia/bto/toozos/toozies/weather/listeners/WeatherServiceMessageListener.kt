/*
 * Adds callbacks to the base service listener for city changes (with a Bundle), unit changes, data
 * requests and destroy requests.
 */
package com.belrevia.bto.toozos.toozies.weather.listeners

import android.os.Bundle
import com.belrevia.bto.toozos.toozies.base.ServiceMessageListener

interface WeatherServiceMessageListener : ServiceMessageListener {
    fun onCityChanged(data: Bundle)

    fun onUnitChanged()

    fun onRequestData()

    fun onDestroyRequested()
}
