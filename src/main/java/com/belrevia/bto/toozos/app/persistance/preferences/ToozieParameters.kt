/*
 * Keeps user settings in multiprocess shared preferences. It stores a most-recent-first list of
 * place destinations and the last location as Gson JSON strings, and a daily summary notification
 * flag and morning and evening hours as plain values. Each setter opens an editor, writes one key
 * and calls apply; each getter reads its key with a default. Saving a destination reads the whole
 * stored list, changes it and writes all of it back.
 */
package com.belrevia.bto.toozos.app.persistance.preferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.CustomCoordinate
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.PlaceDestination
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import javax.inject.Inject

/**
 * Methods to save and retrieve shared preferences for Toozies
 */
class ToozieParameters
@Inject
constructor(
    private val prefs: MultiprocessPreferences.MultiprocessSharedPreferences
) {
    // A destination already in the list, matched by equals, moves to the front. A new one is
    // inserted at the front, and only then is the list cut to 20 entries.
    fun savePlaceDestination(placeDestination: PlaceDestination) {
        var destinations = getPlaceDestinationsList().toMutableList()
        if (destinations.contains(placeDestination)) {
            destinations.remove(placeDestination)
            destinations.add(0, placeDestination)
        } else {
            destinations.add(0, placeDestination)
            // For example, with 20 stored entries a new destination makes 21, and subList keeps
            // the first 20, dropping the oldest.
            if (destinations.size >= 20) {
                destinations = destinations.subList(0, 20)
            }
        }
        val editor = prefs.edit()
        editor.putString(PLACE_DESTINATIONS, Gson().toJson(destinations))
        editor.apply()
    }

    // Gives an empty list if the key was never written; otherwise it parses the stored JSON array.
    fun getPlaceDestinationsList(): List<PlaceDestination> {
        val destinationList = prefs.getString(PLACE_DESTINATIONS, null)
        return when {
            destinationList == null -> emptyList()
            else -> {
                // The TypeToken keeps the generic element type, so Gson builds PlaceDestination
                // objects rather than maps.
                val type = object : TypeToken<ArrayList<PlaceDestination>>() {}.type
                Gson().fromJson(destinationList, type)
            }
        }
    }

    fun saveLastLocation(customCoordinate: CustomCoordinate) {
        val editor = prefs.edit()
        editor.putString(LAST_LOCATION, Gson().toJson(customCoordinate))
        editor.apply()
    }

    fun getLastLocation(): CustomCoordinate? {
        // The empty-string default makes an unset key come back as null from this method.
        val customCoordinate = prefs.getString(LAST_LOCATION, "")
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
        return when {
            customCoordinate.isEmpty() -> null
            else -> Gson().fromJson(customCoordinate, CustomCoordinate::class.java)
        }
    }

    fun isDailySummaryNotificationEnabled(): Boolean {
        return prefs.getBoolean(DAILY_IS_SUMMERY_NOTIFICATIONS_ENABLED, false)
    }

    fun setIsDailySummaryNotificationEnabled(enabled: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(DAILY_IS_SUMMERY_NOTIFICATIONS_ENABLED, enabled)
        editor.apply()
    }

    // Returns 19 when no evening hour was saved. The morning hour defaults to 11 in the same way.
    fun getDailyMorningSummaryHour(): Int {
        return prefs.getInt(DAILY_MORNING_SUMMERY_HOUR, DAILY_MORNING_SUMMERY_DEFAULT_HOUR)
    }

    fun setDailyMorningSummaryHour(hour: Int) {
        val editor = prefs.edit()
        editor.putInt(DAILY_MORNING_SUMMERY_HOUR, hour)
        editor.apply()
    }

    fun getDailyEveningSummaryHour(): Int{
        return prefs.getInt(DAILY_EVENING_SUMMERY_HOUR, DAILY_EVENING_SUMMERY_DEFAULT_HOUR)
    }

    fun setDailyEveningSummaryHour(hour: Int) {
        val editor = prefs.edit()
        editor.putInt(DAILY_EVENING_SUMMERY_HOUR, hour)
        editor.apply()
    }

    companion object {
        private const val PLACE_DESTINATIONS = "PlaceDestinations"
        private const val LAST_LOCATION = "LastLocation"
        private const val DAILY_IS_SUMMERY_NOTIFICATIONS_ENABLED = "isSummaryNotificationEnabled"
        private const val DAILY_MORNING_SUMMERY_HOUR = "dailyMorningSummaryHour"
        private const val DAILY_EVENING_SUMMERY_HOUR = "dailyEveningSummaryHour"

        private const val DAILY_MORNING_SUMMERY_DEFAULT_HOUR = 11
        private const val DAILY_EVENING_SUMMERY_DEFAULT_HOUR = 19
    }
}
