/*
 * Checks that preferences written through MultiprocessPreferences from the application context are
 * seen through a second instance obtained from an activity, including removals and null values.
 */
package com.belrevia.bto.toozos.util

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiprocessPreferencesTest {

    @Test
    fun valuesWrittenByOneComponentAreReadByAnother() {
        val writer = MultiprocessPreferences.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        val reader = MultiprocessPreferences.getDefaultSharedPreferences(
            Robolectric.buildActivity(Activity::class.java).get()
        )

        // apply() alone, as most callers use it, is enough for the other component to see the values.
        writer.edit().putString("name", "Jane").putInt("hour", 7).putBoolean("enabled", true).apply()
        assertEquals("Jane", reader.getString("name", null))
        assertEquals(7, reader.getInt("hour", 0))
        assertTrue(reader.getBoolean("enabled", false))

        // Putting null for a string key takes it out, just as remove does.
        writer.edit().remove("hour").putString("name", null).apply()
        // A removed key reads back the caller's default, here 20 rather than the old 7.
        assertEquals(20, reader.getInt("hour", 20))
        assertNull(reader.getString("name", null))
        // A key that was never written also gives the default.
        assertFalse(reader.getBoolean("missing", false))
    }
}
