/*
 * Checks the recent place destinations list that ToozieParameters keeps. A new ToozieParameters is
 * made for every call, so the list must live in the shared preferences rather than in an instance.
 */
package com.belrevia.bto.toozos.app.persistance.preferences

import com.belrevia.bto.toozos.toozies.navigationHere.data.model.PlaceDestination
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ToozieParametersTest {
    private fun parameters() = ToozieParameters(MultiprocessPreferences.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))

    @Test
    fun theTwentyMostRecentDestinationsAreKeptNewestFirstAndARepeatMovesToTheFront() {
        (1..21).forEach { parameters().savePlaceDestination(PlaceDestination("place $it", "place $it", 52.0 + it, 13.0)) }
        // Saving 21 places keeps 20, newest first: place 21 down to place 2, with place 1 dropped.
        assertEquals((21 downTo 2).map { "place $it" }, parameters().getPlaceDestinationsList().map { it.name })
        parameters().savePlaceDestination(PlaceDestination("again", "again", 57.0, 13.0))
        // A 22nd save goes first and the list stays at 20 entries.
        assertEquals(listOf("again", "place 21"), parameters().getPlaceDestinationsList().take(2).map { it.name })
        assertEquals(20, parameters().getPlaceDestinationsList().size)
    }
}
