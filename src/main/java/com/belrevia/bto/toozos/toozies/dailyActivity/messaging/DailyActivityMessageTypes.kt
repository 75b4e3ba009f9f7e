/*
 * Message codes exchanged between the UI and the service. Incoming and outgoing values never
 * overlap, so dispatch by number stays unambiguous.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.messaging

object DailyActivityMessageTypes {

    //Incoming messages
    const val MSG_DISCONNECTED = 0
    const val MSG_CONNECTED = 1
    const val MSG_CHART_REQUEST = 3
    const val MSG_GET_DATA_REQUEST = 5

    //Outgoing messages
    const val MSG_DAILY_DATA = 2
    const val MSG_CHART_RESPONSE = 4
}
