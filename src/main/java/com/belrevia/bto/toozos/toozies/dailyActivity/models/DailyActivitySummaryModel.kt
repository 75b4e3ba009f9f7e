/*
 * Pairs a minutes goal with the minutes reached so far; it is not Serializable.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.models

class DailyActivitySummaryModel(val minutesGoal: Long, val currentMinutes: Long) {
}
