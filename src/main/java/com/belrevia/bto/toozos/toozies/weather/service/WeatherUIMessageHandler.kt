/*
 * Receives service replies on the main thread and turns them into IWeatherListener calls.
 * handleMessage picks the payload by message type and Bundle key. The two private helpers turn a
 * serialized list into a typed list and drop elements of other types. Messages of any other type
 * are ignored.
 */
package com.belrevia.bto.toozos.toozies.weather.service

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.belrevia.bto.toozos.toozies.weather.helpers.WeatherMessageTypes
import com.belrevia.bto.toozos.toozies.weather.listeners.IWeatherListener
import com.belrevia.bto.toozos.toozies.weather.models.WeatherDayModel
import com.belrevia.bto.toozos.toozies.weather.models.WeatherModel
import java.io.Serializable

/**
 * Bound to the main looper, so listener callbacks run on the main thread whichever thread sent the
 * message.
 */
class WeatherUIMessageHandler : Handler(Looper.getMainLooper()) {

    var listener: IWeatherListener? = null

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        when (msg.what) {
            WeatherMessageTypes.MSG_LIST -> {
                // Both lists come from one message and are delivered in order, forecast days first
                // and then time slots. A missing or non-list key yields an empty list rather than
                // an error.
                val weatherList = getWeatherList(msg.data.getSerializable("weatherList"))
                listener?.onFiveDaysForecastResponse(weatherList)

                val timeList = getTimeList(msg.data.getSerializable("timeList"))
                listener?.onTimesForecastResponse(timeList)
            }

            WeatherMessageTypes.MSG_CURRENT -> {
                // Unlike the list keys, this cast is unchecked: a missing key or a value of
                // another type throws.
                val currentWeather = msg.data.getSerializable("currentWeather") as WeatherModel
                listener?.onCurrentWeatherResponse(currentWeather)
            }

            WeatherMessageTypes.MSG_ERROR -> {
                // The error Bundle's contents are not read, so the listener gets the same message
                // whatever the cause.
                listener?.onErrorResponse("")
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Keeps only WeatherModel elements; e.g. a list of two WeatherModel and one String returns the
     * two models.
     */
    private fun getTimeList(timeList: Serializable?): ArrayList<WeatherModel> {

        val list: List<*>? = timeList as? List<*>
        return if (list != null) {
            val filteredList = ArrayList<WeatherModel>()
            for (element in list) {
                if (element is WeatherModel) {
                    filteredList.add(element)
                }
            }
            filteredList
        } else {
            ArrayList()
        }
    }

    /**
     * Filters the same way as getTimeList but for WeatherDayModel; a null or non-List input gives
     * a new empty list.
     */
    private fun getWeatherList(weatherList: Serializable?): List<WeatherDayModel> {
        val list: List<*>? = weatherList as? List<*>
        return if (list != null) {
            val filteredList = ArrayList<WeatherDayModel>()
            for (element in list) {
                if (element is WeatherDayModel) {
                    filteredList.add(element)
                }
            }
            filteredList
        } else {
            ArrayList()
        }
    }
}
