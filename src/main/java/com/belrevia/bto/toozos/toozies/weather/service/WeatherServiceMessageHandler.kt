package com.belrevia.bto.toozos.toozies.weather.service

import android.os.Bundle
import com.belrevia.bto.toozos.toozies.base.BaseServiceMessageHandler
import com.belrevia.bto.toozos.toozies.base.ServiceMessageListener
import com.belrevia.bto.toozos.toozies.weather.listeners.WeatherServiceMessageListener

class WeatherServiceMessageHandler(
    private val weatherServiceMessageListener: WeatherServiceMessageListener? = null
) : BaseServiceMessageHandler() {

    /**
     * Setting serviceMessageListener changes only this field. onMessageReceived always dispatches
     * to the constructor's weatherServiceMessageListener.
     */
    override var serviceMessageListener: ServiceMessageListener? = weatherServiceMessageListener

    override fun onMessageReceived(messageType: Int, data: Bundle?) {
        // Message types not listed here are ignored.
        when (messageType) {

            1 -> weatherServiceMessageListener?.onUiAttached()
            // Type 4 requires a bundle; data!! throws if none is sent.
            4 -> weatherServiceMessageListener?.onCityChanged(
                data!!
            )
            0 -> weatherServiceMessageListener?.onUiDetached()
            5 -> weatherServiceMessageListener?.onUnitChanged()
            7 -> weatherServiceMessageListener?.onRequestData()
        }
    }

    /**
     * Outgoing types 2, 3 and 6 match the cases handled in WeatherUIMessageHandler.
     */
    fun sendCurrentWeather(data: Bundle) {
        messageChannel.sendMessage(2, data)
    }

    fun sendWeatherList(data: Bundle) {
        messageChannel.sendMessage(3, data)
    }

    fun sendErrorMessage(data: Bundle) {
        messageChannel.sendMessage(6, data)
    }
}
