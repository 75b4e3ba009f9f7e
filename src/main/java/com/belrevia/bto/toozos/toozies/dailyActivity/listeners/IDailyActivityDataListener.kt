/*
 * Callback contract for consumers of daily activity results: one method takes the daily summary,
 * the other the chart statistics.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.listeners

import com.belrevia.bto.toozos.toozies.dailyActivity.models.DailyActivityStatisticResultModel
import com.belrevia.bto.toozos.toozies.dailyActivity.models.DailyActivityViewModel

interface IDailyActivityDataListener {

    fun onDailyDataReceived(dailyData: DailyActivityViewModel)
    fun onStatisticsDataReceived(statisticsData: DailyActivityStatisticResultModel)
}
