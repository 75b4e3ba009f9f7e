/*
 * Tests the notification application DAO against an in-memory Room database built from DAOManager,
 * created per test instance and closed after each test. Main-thread queries are allowed so the DAO
 * can be called straight from the test thread.
 */
package com.belrevia.bto.toozos.app.persistance

import androidx.room.Room
import com.belrevia.bto.toozos.app.persistance.models.NotificationApplicationModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DAOManagerTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DAOManager::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.notificationApplicationDao()

    @After
    fun close() = db.close()

    @Test
    fun storesAndReadsBackAnApplication() {
        dao.insert(NotificationApplicationModel("com.example.mail", enabledDND = false, title = "Mail"))
        val stored = dao.get("com.example.mail")!!
        assertEquals("Mail", stored.title)
        assertFalse(stored.enabledDND)
        assertEquals(listOf("com.example.mail"), dao.getAll().map { it.packageId })
    }

    @Test
    fun samePackageReplacesAndUnknownPackageIsAbsent() {
        dao.insert(NotificationApplicationModel("com.example.chat", title = "Chat"))
        // A second insert with the same packageId replaces the row rather than failing or adding
        // one, so one row remains and it holds the later values.
        dao.insert(NotificationApplicationModel("com.example.chat", isEnabledInSettings = false, title = "Chat 2"))
        assertEquals(1, dao.getAll().size)
        assertFalse(dao.get("com.example.chat")!!.isEnabledInSettings)
        // update and delete return the number of rows changed: 0 for an unknown package, 1 for the
        // stored one.
        assertEquals(0, dao.update(NotificationApplicationModel("com.example.none")))
        assertEquals(1, dao.delete(NotificationApplicationModel("com.example.chat")))
        assertNull(dao.get("com.example.chat"))
    }
}
