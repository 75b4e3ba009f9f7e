/*
 * Serializable holder for one set of step, calorie, distance and minute totals.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.models

import java.io.Serializable

class DailyActivityDataModel(
    val totalSteps: Long,
    val totalCalories: Long,
    val distance: Double,
    val minutes: Long
): Serializable {
    /**
     * Rounds distance to two decimals in the default locale, so 3.456 gives "3.46".
     */
    val distanceText: String
        get() = String.format("%.2f", distance)
}
