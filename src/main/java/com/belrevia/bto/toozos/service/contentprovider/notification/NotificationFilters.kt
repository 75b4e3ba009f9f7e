/*
 * Holds the time and weekday checks used by DoNotDisturb and by the phone-call rule below. Both
 * read the clock through currentDate, which turns Calendar's weekday into a WeekDay and the time
 * of day into seconds since midnight. They then compare those values with the schedule from
 * DoNotDisturbModeParameters.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification

import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.app.ui.donotdisturb.DoNotDisturbActivity

import java.util.ArrayList
import java.util.Calendar

/**
 * Calls require phone notifications to be enabled. They then pass when DND is off, when DND allows
 * calls, or when a schedule is enabled and now lies outside its window or days. DND on with no
 * schedule blocks them.
 */
fun allowPhoneCallNotification(settingsParameters: SettingsParameters, doNotDisturbModeParameters: DoNotDisturbModeParameters): Boolean =
    if (settingsParameters.phoneNotificationsEnabled()) {
        if(!doNotDisturbModeParameters.isDndEnabled()) {
            true
        } else {
            if(doNotDisturbModeParameters.dndPhoneCallsAreAllowed()) {
                true
            } else if(doNotDisturbModeParameters.isDndScheduleEnabled()) {
                if (!isInTimeInterval(doNotDisturbModeParameters)
                    || !isInScheduledDays(doNotDisturbModeParameters.getDndScheduleDays())) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }
    else {
        false
    }

internal fun isInTimeInterval(doNotDisturbModeParameters: DoNotDisturbModeParameters) : Boolean {
    val currentDate = currentDate()
    val currentTime = currentDate.currentTimeInSeconds!!

    // Schedule bounds in seconds since midnight, e.g. 22:30 is 22*3600 + 30*60 = 81000.
    val fromTimeInSeconds = doNotDisturbModeParameters.getFromHours() * 3600 + doNotDisturbModeParameters.getFromMinutes() * 60
    val toTimeInSeconds = doNotDisturbModeParameters.getToHours() * 3600 + doNotDisturbModeParameters.getToMinutes() * 60

    return when {
        // Same-day window with both ends inclusive: 09:00 to 17:00 is 32400 to 61200, so 17:00
        // itself matches.
        fromTimeInSeconds < toTimeInSeconds -> {
            !(fromTimeInSeconds > currentTime || currentTime > toTimeInSeconds)
        }
        // Example: 22:00 (79200) to 07:00 (25200). 23:00 (82800) and 07:00 match, while 12:00
        // (43200) lies between 25201 and 79199 and does not.
        fromTimeInSeconds > toTimeInSeconds -> {
            // interval wraps past midnight
            !(currentTime <= fromTimeInSeconds - 1 && toTimeInSeconds + 1 <= currentTime)
        }
        else -> {
            // Equal start and end is treated as an empty window that never matches.
            false
        }
    }
}

internal fun isInScheduledDays(scheduledDays: ArrayList<String>): Boolean {
    val currentDate = currentDate()
    // Compares the weekday's toString form, so scheduledDays must hold entries in that same form.
    return scheduledDays.contains(currentDate.weekDay.toString())
}

private fun currentDate(): Date {
    val calendar = Calendar.getInstance()
    val currentDate = Date()
    currentDate.weekDay = getWeekDay(calendar.get(Calendar.DAY_OF_WEEK))
    // Seconds are dropped, e.g. 14:35:50 gives 14*3600 + 35*60 = 52500, matching the schedule's
    // minute precision.
    currentDate.currentTimeInSeconds = calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 + calendar.get(Calendar.MINUTE) * 60
    return currentDate
}

/**
 * Any Calendar value other than Monday to Saturday maps to SUNDAY.
 */
private fun getWeekDay(day: Int): DoNotDisturbActivity.WeekDay {
    return when (day) {
        Calendar.MONDAY -> DoNotDisturbActivity.WeekDay.MONDAY
        Calendar.TUESDAY -> DoNotDisturbActivity.WeekDay.TUESDAY
        Calendar.WEDNESDAY -> DoNotDisturbActivity.WeekDay.WEDNESDAY
        Calendar.THURSDAY -> DoNotDisturbActivity.WeekDay.THURSDAY
        Calendar.FRIDAY -> DoNotDisturbActivity.WeekDay.FRIDAY
        Calendar.SATURDAY -> DoNotDisturbActivity.WeekDay.SATURDAY
        else -> DoNotDisturbActivity.WeekDay.SUNDAY
    }
}
