/*
 * Maps stored integer codes to units: 1 is Celsius and 2 is Fahrenheit.
 */
package com.belrevia.bto.toozos.toozies.weather.helpers

enum class WeatherUnit(val value: Int) {
    CELSIUS(1), FAHRENHEIT(2);

    companion object {
        private val map = values().associateBy(WeatherUnit::value)

        /**
         * Returns null for any other code, for example 0.
         */
        fun fromInt(type: Int): WeatherUnit? {
            return map[type];
        }
    }
}
