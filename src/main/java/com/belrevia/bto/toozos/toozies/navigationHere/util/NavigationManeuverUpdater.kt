/*
 * Turns a stream of distance-to-next-maneuver readings into sparse callbacks: distance
 * announcements when the distance crosses a step boundary, and trigger points at fixed thresholds.
 * Callers set initialDistance to the distance when the maneuver became current, then call update
 * for each position fix. reset clears all state, including initialDistance, so it must be set
 * again before the next maneuver yields anything. The first update after reset announces the raw
 * distance. Later updates announce only when the distance drops into a lower 50, 10 or 5 unit
 * bucket, and dropping to half the initial distance adds an announcement.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.util

import com.here.android.mpa.common.GeoPosition
import com.here.android.mpa.routing.Maneuver

class NavigationManeuverUpdater {
    companion object {
        /**
         * Each threshold fires onTriggerPoint once per reset, the first time the distance is at or
         * below it.
         */
        const val TRIGGER_STEP = 100L
        const val TRIGGER_STEP2 = 10L
        const val BASIC_STEP = 50L
        const val LOW_STEP = 10L
        const val LOWER_STEP = 5L
    }

    interface NavigationManeuverUpdaterListener {
        fun onNextDistancePoint(distance: Long, maneuver: Maneuver)
        fun onTriggerPoint()
    }

    var navigationManeuverUpdaterListener: NavigationManeuverUpdaterListener? = null

    var initialDistance: Long? = null

    private var triggered1 = false
    private var triggered2 = false

    /**
     * findIndexOfFrequency picks the last fraction the remaining share does not exceed, so the
     * index moves from 0 to 1 once half the distance is left.
     */
    private val frequencyPercentList = listOf(1.0, 0.5)
    /**
     * -1 means no update has run since reset; checkAndUpdate uses it to send the first reading to
     * handleInitialPoint.
     */
    private var indexOfFrequency = -1
    private var previousDiv = -1L
    private var previousDivLow = -1L
    private var previousDivLower = -1L

    /**
     * Readings are dropped while position, initialDistance or the maneuver is null. The fraction
     * is computed in doubles, so an initialDistance of 0 gives Infinity or NaN rather than an
     * exception, and findIndexOfFrequency then returns 0.
     */
    fun update(position: GeoPosition?, nextManeuver: Maneuver?, nextManeuverDistance: Long) {
        position ?: return
        val initialDistanceTemp = initialDistance ?: return
        nextManeuver ?: return

        val percentLeft = nextManeuverDistance * 1.0 / initialDistanceTemp

        checkAndUpdate(percentLeft, nextManeuverDistance, nextManeuver)
    }

    fun reset() {
        indexOfFrequency = -1
        initialDistance = null
        previousDiv = -1L
        previousDivLow = -1L
        previousDivLower = -1L
        triggered1 = false
        triggered2 = false
    }

    private fun findIndexOfFrequency(percentLeft: Double): Int {
        var
                index = 0
        frequencyPercentList.forEachIndexed { i, element ->
            if (percentLeft <= element) {
                index = i
            }
        }
        return index
    }

    private fun checkAndUpdate(percentLeft: Double, distance: Long, maneuver: Maneuver) {
        val div = distance / BASIC_STEP
        val divLow = distance / LOW_STEP
        val divLower = distance / LOWER_STEP

        // This runs before the step handlers, so one reading that jumps from above 100 to 10 or
        // less fires onTriggerPoint twice.
        checkTrigger(distance)

        if (indexOfFrequency == -1) {
            handleInitialPoint(distance, maneuver)
        } else if (distance < LOW_STEP) {
            handlerLowerStep(distance, maneuver, divLower)

        } else if (distance < BASIC_STEP) {
            handleLowStep(distance, maneuver, divLow)

        } else {
            handleBasicStep(distance, maneuver, div)
        }

        // This runs after the step check, so a first reading above 100 is announced twice: raw by
        // handleInitialPoint, then again here with a trigger point.
        checkIndexAndTrigger(percentLeft, distance, maneuver)
    }

    private fun checkTrigger(distance: Long) {
        if (!triggered1 && distance <= TRIGGER_STEP) {
            triggered1 = true
            navigationManeuverUpdaterListener?.onTriggerPoint()
        }
        if (!triggered2 && distance <= TRIGGER_STEP2) {
            triggered2 = true
            navigationManeuverUpdaterListener?.onTriggerPoint()
        }
    }

    private fun handleInitialPoint(distance: Long, maneuver: Maneuver) {
        navigationManeuverUpdaterListener?.onNextDistancePoint(distance, maneuver)
        previousDiv = distance / BASIC_STEP
        previousDivLow = distance / LOW_STEP
        previousDivLower = distance / LOWER_STEP
    }

    private fun handleLowStep(distance: Long, maneuver: Maneuver, div: Long) {
        // previousDivLow may still hold the bucket from the initial reading, so the first reading
        // under 50 usually announces at once; initial 380 leaves 38, and 47 then announces 50.
        if (previousDivLow > div) {
            navigationManeuverUpdaterListener?.onNextDistancePoint(roundUpToStep(distance, LOW_STEP), maneuver)
            previousDivLow = div
        }
    }

    private fun handlerLowerStep(distance: Long, maneuver: Maneuver, div: Long) {
        if (previousDivLower > div) {
            navigationManeuverUpdaterListener?.onNextDistancePoint(roundUpOrZero(distance, LOWER_STEP), maneuver)
            previousDivLower = div
        }
    }

    private fun handleBasicStep(distance: Long, maneuver: Maneuver, div: Long) {
        if (previousDiv > div) {
            navigationManeuverUpdaterListener?.onNextDistancePoint(roundUpToStep(distance, BASIC_STEP), maneuver)
            previousDiv = div
        }
    }

    private fun checkIndexAndTrigger(percentLeft: Double, distance: Long, maneuver: Maneuver) {
        val newIndex = findIndexOfFrequency(percentLeft)

        if (newIndex != indexOfFrequency) {
            if (distance > TRIGGER_STEP) {
                navigationManeuverUpdaterListener?.onTriggerPoint()
                navigationManeuverUpdaterListener?.onNextDistancePoint(distance, maneuver)
            }
            indexOfFrequency = newIndex
        }
    }

    private fun roundUpToStep(x: Long, step: Long): Long {
        // For example, 347 with step 50 gives 347 + (50 - 47) = 350; exact multiples come back
        // unchanged.
        return if (x % step == 0L) x else (x + (step - x % step))
    }

    private fun roundUpOrZero(x: Long, step: Long): Long {
        // Readings under 5 announce 0; a reading of 7 rounds up to 10.
        return if (x < 5) 0 else roundUpToStep(x, step)
    }

}
