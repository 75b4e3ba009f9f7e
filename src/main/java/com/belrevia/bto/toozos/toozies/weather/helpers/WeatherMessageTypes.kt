/*
 * Integer message kinds numbered 0 to 7 with no gaps; each code maps to exactly one kind.
 */
package com.belrevia.bto.toozos.toozies.weather.helpers

object WeatherMessageTypes {
    const val MSG_DISCONNECTED = 0
    const val MSG_CONNECTED = 1
    const val MSG_CURRENT = 2
    const val MSG_LIST = 3
    const val MSG_CITY_CHANGED = 4
    const val MSG_UNIT_CHANGED = 5
    const val MSG_ERROR = 6
    const val MSG_REQUEST_DATA = 7
}
