/*
 * Holds the integer codes that tell messages apart on the wire. They are grouped by range: 1–3 for
 * UI lifecycle, 11–17 for routing, 21–22 for navigation, 31–33 for location and 40 for the result
 * screen. Values must stay unique, because receivers tell messages apart by this number.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages

/**
 * Codes carried in BaseNavigationMessage.messageType.
 */
object NavigationMessageTypes {
    const val UI_ATTACHED : Int= 1
    const val UI_DETACHED : Int= 2
    const val DESTROY : Int= 3
    const val ROUTE_CALCULATION_REQUEST : Int= 11
    const val ROUTE_CALCULATION_SUCCESS : Int= 12
    const val ROUTE_CALCULATION_SUCCESS_CHUNK : Int= 13
    const val ROUTE_CALCULATION_FAIL : Int= 14
    const val ROUTE_TOO_FAR : Int= 15
    const val ROUTE_CHOSEN : Int= 16
    const val ROUTE_RECALCULATED : Int= 17
    const val NAVIGATION_RESULT : Int= 21
    const val NAVIGATION_SESSION: Int = 22
    const val START_LOCATION_UPDATES : Int= 31
    const val LAST_LOCATION_REQUEST : Int= 32
    const val LOCATION_UPDATE : Int= 33
    const val NAVIGATION_RESULT_FINISH_CLICKED : Int= 40
}
