package com.belrevia.bto.toozos.toozies.weather.models

/**
 * A city offered while searching, with its position.
 */
data class AutoSuggestCity(val title: String, val lat: Double, val lng: Double)
