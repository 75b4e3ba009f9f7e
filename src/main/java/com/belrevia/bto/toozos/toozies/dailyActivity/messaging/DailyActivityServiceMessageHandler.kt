/*
 * Service-side end of the daily activity messaging. Incoming codes are routed to a listener, and
 * the two send methods push results back over the channel inherited from the base handler.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.messaging

import android.os.Bundle
import android.os.RemoteException
import com.belrevia.bto.toozos.toozies.base.BaseServiceMessageHandler

class DailyActivityServiceMessageHandler(val dailyActivityServiceMessageListener: DailyActivityServiceMessageListener) : BaseServiceMessageHandler() {

    override fun onMessageReceived(messageType: Int, bundle: Bundle?) {
        // Codes without a branch, including the outgoing ones, are ignored. The bundle is passed
        // on as received and may be null.
        when (messageType) {
            DailyActivityMessageTypes.MSG_DISCONNECTED -> dailyActivityServiceMessageListener.onUiDetached()
            DailyActivityMessageTypes.MSG_CONNECTED -> dailyActivityServiceMessageListener.onUiAttached()
            DailyActivityMessageTypes.MSG_GET_DATA_REQUEST -> dailyActivityServiceMessageListener.onDataRequested(bundle)
            DailyActivityMessageTypes.MSG_CHART_REQUEST -> dailyActivityServiceMessageListener.onChartDataRequested(bundle)
        }
    }

    /**
     * Declared to throw RemoteException, so service-side callers of either send method must handle
     * it.
     */
    @Throws(RemoteException::class)
    fun sendDailyActivityData(uiData: Bundle) {
        messageChannel.sendMessage(DailyActivityMessageTypes.MSG_DAILY_DATA, uiData)
    }

    @Throws(RemoteException::class)
    fun sendStatisticsData(uiData: Bundle) {
        messageChannel.sendMessage(DailyActivityMessageTypes.MSG_CHART_RESPONSE, uiData)
    }
}
