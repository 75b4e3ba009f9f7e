/*
 * Three display states, in ordinal order CURRENT, TODAY, WEEK.
 */
package com.belrevia.bto.toozos.toozies.weather.helpers

enum class WeatherFrameState {
    CURRENT,
    TODAY,
    WEEK;
}
