/*
 * Period choices for charts, with integer codes. fromInt returns null for unknown codes, for
 * example 5.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.misc

enum class DailyActivityChartPeriodType(val value: Int) {
    DAY(0),
    WEEK(1),
    MONTH(2);

    companion object {

        private val map = values().associateBy(DailyActivityChartPeriodType::value)
        fun fromInt(type: Int) = map[type]
    }
}
