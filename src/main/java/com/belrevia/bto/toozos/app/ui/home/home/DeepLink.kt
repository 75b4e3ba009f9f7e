/*
 * Path strings for deep-link actions; SHOW_CLOCK is the only one without a trailing slash.
 */
package com.belrevia.bto.toozos.app.ui.home.home

object DeepLink {

    const val NAVIGATE_TO = "/navigate_to/"
    const val SHOW_DEMO_GALLERY = "/show_demo_gallery/"
    const val SHOW_CLOCK = "/show_clock"
    const val OPEN_WEATHER_FOR = "/open_weather_for/"

}
