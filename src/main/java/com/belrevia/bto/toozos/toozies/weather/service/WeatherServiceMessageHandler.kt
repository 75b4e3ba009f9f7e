/*
 * Bridges the service side of a message channel. Incoming message types from the UI are routed to
 * the constructor's WeatherServiceMessageListener. Outgoing results go through the inherited
 * messageChannel as Bundles tagged with the current, list or error type. With no listener,
 * incoming messages are ignored.
 */
package com.belrevia.bto.toozos.toozies.weather.service

import android.os.Bundle
import com.belrevia.bto.toozos.toozies.base.BaseServiceMessageHandler
import com.belrevia.bto.toozos.toozies.base.ServiceMessageListener
import com.belrevia.bto.toozos.toozies.weather.helpers.WeatherMessageTypes
import com.belrevia.bto.toozos.toozies.weather.listeners.WeatherServiceMessageListener

class WeatherServiceMessageHandler(
    private val weatherServiceMessageListener: WeatherServiceMessageListener? = null
) : BaseServiceMessageHandler() {

    /**
     * Setting serviceMessageListener changes only this field. onMessageReceived always dispatches
     * to the constructor's weatherServiceMessageListener.
     */
    override var serviceMessageListener: ServiceMessageListener? = weatherServiceMessageListener

    /**
     * Unknown message types match no branch and are ignored.
     */
    override fun onMessageReceived(messageType: Int, data: Bundle?) {
        when (messageType) {

            WeatherMessageTypes.MSG_CONNECTED -> weatherServiceMessageListener?.onUiAttached()
            // Only a city change carries a payload; a null data Bundle throws at the !! before the
            // listener is called.
            WeatherMessageTypes.MSG_CITY_CHANGED -> weatherServiceMessageListener?.onCityChanged(
                data!!
            )
            WeatherMessageTypes.MSG_DISCONNECTED -> weatherServiceMessageListener?.onUiDetached()
            WeatherMessageTypes.MSG_UNIT_CHANGED -> weatherServiceMessageListener?.onUnitChanged()
            WeatherMessageTypes.MSG_REQUEST_DATA -> weatherServiceMessageListener?.onRequestData()
        }
    }

    /**
     * Each sender only tags the Bundle with a type. The caller builds the content, including the
     * keys the UI handler reads, such as currentWeather, weatherList and timeList.
     */
    fun sendCurrentWeather(data: Bundle) {
        messageChannel.sendMessage(WeatherMessageTypes.MSG_CURRENT, data)
    }

    fun sendWeatherList(data: Bundle) {
        messageChannel.sendMessage(WeatherMessageTypes.MSG_LIST, data)
    }

    fun sendErrorMessage(data: Bundle) {
        messageChannel.sendMessage(WeatherMessageTypes.MSG_ERROR, data)
    }
}
