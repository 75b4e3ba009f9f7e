package com.belrevia.bto.toozos.toozies.dailyActivity.workers.misc

import java.util.Calendar

object WorkerUtils {
    /**
     * At or past the target hour it wraps into the next day: at 22:15 with hour 7, 9*60-15 = 525
     * minutes.
     */
    fun getMinutesBeforeHour(hour: Int): Int {
        val calendar: Calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)

        return when {
            currentHour < hour -> hour - currentHour
            else -> 24 - (currentHour - hour)
        } * 60 - currentMinute
    }
}
