/*
 * Keeps the Do-not-disturb settings in multiprocess shared preferences, with one key per setting
 * and getters that return false or 0 when a key was never written. The start and end of the
 * schedule are each stored as separate hour and minute ints. Each scheduled day is a boolean
 * stored under a key equal to that WeekDay's toString(). Every setter writes through edit() and
 * apply().
 */
package com.belrevia.bto.toozos.app.persistance.preferences

import com.belrevia.bto.toozos.app.ui.donotdisturb.DoNotDisturbActivity
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Defines the Do-not-disturb mode preferences.
 */
@Singleton
class DoNotDisturbModeParameters @Inject constructor(private val prefs: MultiprocessPreferences.MultiprocessSharedPreferences) {

    /**
     * Day keys share this store with these names, so none of these names may equal a WeekDay's
     * toString().
     */
    companion object {
        private const val DND_ENABLED = "DndEnabled"
        private const val DND_APPS_ALLOWED = "DndAppsAllowed"
        private const val DND_SCHEDULE_ENABLED = "DndScheduleEnabled"
        private const val DND_PHONE_CALLS_ALLOWED = "DndPhoneCallsAllowed"

        // Start and end of the scheduled time range
        private const val DND_SCHEDULE_FROM_HOURS = "DndFromHours"
        private const val DND_SCHEDULE_FROM_MINUTES = "DndFromMinutes"
        private const val DND_SCHEDULE_TO_HOURS = "DndToHours"
        private const val DND_SCHEDULE_TO_MINUTES = "DndToMinutes"
    }

    /**
     * Set the Do-not-disturb mode state: enabled or disabled.
     */
    fun setDndEnabled(enabled: Boolean) {
        prefs.edit().apply { putBoolean(DND_ENABLED, enabled) }.apply()
    }

    fun isDndEnabled(): Boolean = prefs.getBoolean(DND_ENABLED, false)

    /**
     * Unset times read 0, so an unconfigured range runs from 00:00 to 00:00.
     */
    fun getFromHours(): Int = prefs.getInt(DND_SCHEDULE_FROM_HOURS, 0)

    fun getFromMinutes(): Int = prefs.getInt(DND_SCHEDULE_FROM_MINUTES, 0)

    fun getToHours(): Int = prefs.getInt(DND_SCHEDULE_TO_HOURS, 0)

    fun getToMinutes(): Int = prefs.getInt(DND_SCHEDULE_TO_MINUTES, 0)

    fun isDndScheduleEnabled(): Boolean = prefs.getBoolean(DND_SCHEDULE_ENABLED, false)

    /**
     * Returns prefs itself, because Kotlin's apply yields its receiver; the hour and the minute
     * are written in two separate edits.
     */
    fun setFromTime(fromHours: Int, fromMinutes: Int) = prefs.apply {
        edit().apply { putInt(DND_SCHEDULE_FROM_HOURS, fromHours) }.apply()
        edit().apply { putInt(DND_SCHEDULE_FROM_MINUTES, fromMinutes) }.apply()
    }

    fun setToTime(toHours: Int, toMinutes: Int) = prefs.apply {
        edit().apply { putInt(DND_SCHEDULE_TO_HOURS, toHours) }.apply()
        edit().apply { putInt(DND_SCHEDULE_TO_MINUTES, toMinutes) }.apply()
    }

    fun setDndScheduleEnabled(enabled: Boolean) = prefs.apply {
        edit().apply { putBoolean(DND_SCHEDULE_ENABLED, enabled) }.apply()
    }

    fun addDndScheduleDay(weekDay: DoNotDisturbActivity.WeekDay) {
        // Writes true under the day's key; removeDndScheduleDay writes false instead of deleting
        // the key.
        prefs.edit().apply { putBoolean(weekDay.toString(), true) }.apply()
    }

    fun removeDndScheduleDay(weekDay: DoNotDisturbActivity.WeekDay) {
        prefs.edit().apply { putBoolean(weekDay.toString(), false) }.apply()
    }

    /**
     * Returns the days with scheduled Do-not-Disturb.
     */
    fun getDndScheduleDays(): ArrayList<String> {
        val scheduledDays = ArrayList<String>()
        // Walks values() in declaration order, so the list follows enum order, not the order days
        // were added, and is empty when no day is set.
        for (weekDay in DoNotDisturbActivity.WeekDay.values()) {
            if (prefs.getBoolean(weekDay.toString(), false)) {
                scheduledDays.add(weekDay.toString())
            }
        }
        return scheduledDays
    }

    fun setDndAppAllowed(isAllowed: Boolean) {
        prefs.edit().apply { putBoolean(DND_APPS_ALLOWED, isAllowed) }.apply()
    }

    /**
     * Defaults to false until setDndPhoneCallsAreAllowed writes the key.
     */
    fun dndPhoneCallsAreAllowed() = prefs.getBoolean(DND_PHONE_CALLS_ALLOWED, false)

    fun setDndPhoneCallsAreAllowed(allowed: Boolean) = prefs.apply {
        edit().apply { putBoolean(DND_PHONE_CALLS_ALLOWED, allowed) }.apply()
    }

}
