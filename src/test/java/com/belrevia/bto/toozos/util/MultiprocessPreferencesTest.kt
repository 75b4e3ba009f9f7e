package com.belrevia.bto.toozos.util

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiprocessPreferencesTest {

    @Before
    fun registerProvider() {
        Robolectric.setupContentProvider(
            MultiprocessPreferences::class.java,
            "com.belrevia.bto.toozos.multiprocesspreferences"
        )
    }

    @Test
    fun valuesWrittenByOneComponentAreReadByAnother() {
        val writer = MultiprocessPreferences.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        val reader = MultiprocessPreferences.getDefaultSharedPreferences(
            Robolectric.buildActivity(Activity::class.java).get()
        )

        assertTrue(writer.edit().putString("name", "Jane").putInt("hour", 7).putBoolean("enabled", true).commit())
        assertEquals("Jane", reader.getString("name", null))
        assertEquals(7, reader.getInt("hour", 0))
        assertTrue(reader.getBoolean("enabled", false))

        // Removing a key, or writing null, gives the default back.
        writer.edit().remove("hour").putString("name", null).apply()
        assertEquals(20, reader.getInt("hour", 20))
        assertNull(reader.getString("name", null))
        assertFalse(reader.getBoolean("missing", false))
    }
}
