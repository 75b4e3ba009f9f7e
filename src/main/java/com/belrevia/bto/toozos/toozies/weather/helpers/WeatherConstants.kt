/*
 * Keeps shared string keys and integer codes in one place, so code that writes a value and code
 * that reads it use the same name.
 */
package com.belrevia.bto.toozos.toozies.weather.helpers

object WeatherConstants {
    /**
     * Has the same string as SERVICE_DATA_CURRENT_WEATHER, so the two keys collide if they are
     * used in the same container.
     */
    const val REMOTE_DATA_CURRENT_WEATHER = "currentWeather"
    const val REMOTE_DATA_CITY = "cityName"
    const val REMOTE_DATA_WEATHER_LIST = "weatherList"
    const val REMOTE_DATA_WEATHER_TIME_LIST = "timeList"
    const val REMOTE_DATA_SHOW_MY_LOCATION = "showMyLocation"
    const val REMOTE_DATA_LAT = "lat"
    const val REMOTE_DATA_LNG = "lng"

    const val SERVICE_DATA_WEATHER_PLACE = "weatherPlace"
    const val SERVICE_DATA_DAYS_LIST = "currentDaysList"
    const val SERVICE_DATA_TIME_LIST = "currentTimeList"
    const val SERVICE_DATA_CURRENT_WEATHER = "currentWeather"

    const val KEY_WEATHER_UNIT = "weatherUnit"
    const val PREFILLED_ADDRESS = "prefilledAddress"
    /**
     * The two request codes are distinct (111 and 112), so a handler that matches on them can tell
     * the two results apart.
     */
    const val LOCATION_REQUEST_CODE = 111
    const val SEARCH_PLACE_REQUEST_CODE = 112
    const val DATA_UPDATE_TIMER_TITLE = "updateWeatherData"

}
