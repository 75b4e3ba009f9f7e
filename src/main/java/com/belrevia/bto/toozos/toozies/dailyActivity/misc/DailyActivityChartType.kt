/*
 * Chart metrics keyed by integer code. fromInt gives null for any value outside 0 to 3.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.misc

enum class DailyActivityChartType(val value: Int) {

    STEPS(0),
    CALORIES(1),
    MINUTES(2),
    KMS(3);

    companion object {
        private val map = values().associateBy(DailyActivityChartType::value)
        fun fromInt(type: Int) = map[type]
    }

}
