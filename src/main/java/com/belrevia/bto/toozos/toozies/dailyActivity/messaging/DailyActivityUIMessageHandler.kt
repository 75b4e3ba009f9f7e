/*
 * UI-side receiver for results sent by the service. Messages arrive on the main thread, their
 * bundle is unpacked by key, and the typed model goes to the current listener.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.messaging

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.belrevia.bto.toozos.toozies.dailyActivity.listeners.IDailyActivityDataListener
import com.belrevia.bto.toozos.toozies.dailyActivity.misc.DailyActivityConstants
import com.belrevia.bto.toozos.toozies.dailyActivity.models.DailyActivityStatisticResultModel
import com.belrevia.bto.toozos.toozies.dailyActivity.models.DailyActivityViewModel

/**
 * Bound to the main looper, so listener callbacks run on the main thread.
 */
class DailyActivityUIMessageHandler : Handler(Looper.getMainLooper()) {

    /**
     * While this is null, results are still unpacked but then dropped.
     */
    var listener: IDailyActivityDataListener? = null

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        when (msg.what) {
            DailyActivityMessageTypes.MSG_DAILY_DATA -> {
                // The cast throws if the key is missing or holds another type, so the sender must
                // store a DailyActivityViewModel under this key.
                val dailyData = msg.data.getSerializable(DailyActivityConstants.DAILY_DATA) as DailyActivityViewModel
                listener?.onDailyDataReceived(dailyData)
            }
            DailyActivityMessageTypes.MSG_CHART_RESPONSE -> {
                val statisticsData = msg.data.getSerializable(DailyActivityConstants.DAILY_STATISTICS_DATA) as DailyActivityStatisticResultModel
                listener?.onStatisticsDataReceived(statisticsData)
            }
        }

    }
}
