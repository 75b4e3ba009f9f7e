/*
 * A daily-activity command that passes a minutes goal, the current minutes and a morning-summary
 * flag to the service, under the keys defined in its companion.
 */
package com.belrevia.bto.toozos.commands.toozies

import android.content.Context
import android.os.Bundle
import com.belrevia.bto.toozos.commands.toozies.base.DailyActivityToozieCommand

class ShowDailyActivitySummaryCommand(
    context: Context,
    minutesGoal: Long,
    currentMinutes: Long,
    showMorningSummary : Boolean
) : DailyActivityToozieCommand(context) {

    override val commandName = COMMAND_NAME

    /**
     * Built once at construction from the constructor parameters, so every later execute sends
     * these same values.
     */
    override val commandArguments = Bundle().apply {
        putLong(MINUTES_GOAL_EXTRA, minutesGoal)
        putLong(CURRENT_MINUTES_EXTRA, currentMinutes)
        putBoolean(SHOW_MORNING_SUMMERY_EXTRA, showMorningSummary)
    }

    companion object {
        const val COMMAND_NAME = "Show Summary in daily activity"
        /**
         * Receivers must read the values under these exact key strings.
         */
        const val MINUTES_GOAL_EXTRA = "SummaryMinutesGoal"
        const val CURRENT_MINUTES_EXTRA = "SummaryCurrentMinutes"
        const val SHOW_MORNING_SUMMERY_EXTRA = "ShowMorningSummary"
    }
}
