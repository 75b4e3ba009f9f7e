/*
 * Collects chart data as two parallel lists: numeric values and text labels made from timestamps.
 * Each label's format depends on the chart period. Nothing here keeps the lists the same length,
 * so values and descriptions must be added in step.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.models

import com.belrevia.bto.toozos.toozies.dailyActivity.misc.DailyActivityChartPeriodType
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

class DailyActivityStatisticResultModel: Serializable {

    var listOfValues = arrayListOf<Int>()
    var listOfValueDescriptions = arrayListOf<String>()

    fun addDateToDescriptions(time: Long, periodType: DailyActivityChartPeriodType?) {
        listOfValueDescriptions.add(dateToString(time, periodType))
    }

    fun dateToString(time: Long, periodType: DailyActivityChartPeriodType?): String {
        // WEEK gives a short weekday such as "Mon". Every other period, null included, gives hour
        // with AM/PM, such as "3 PM".
        val simpleDateFormat = if (periodType == DailyActivityChartPeriodType.WEEK) {
            SimpleDateFormat("EE")
        } else {
            SimpleDateFormat("h a")
        }
        // Reads time as epoch milliseconds and formats it in the default time zone and locale.
        return simpleDateFormat.format(Date(time))
    }

}
