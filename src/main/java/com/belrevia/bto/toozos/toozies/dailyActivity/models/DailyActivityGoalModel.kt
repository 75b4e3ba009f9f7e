/*
 * Serializable holder for a single move-minutes goal.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.models

import java.io.Serializable

class DailyActivityGoalModel(
    val moveMinutesGoal: Long
) : Serializable
