/*
 * Drives the daily activity settings screen under Robolectric and checks that the summary switch
 * stores its preference and controls two uniquely named WorkManager jobs. WorkManager's static
 * instances are cleared before the activity is built, so the unique-work queries start from an
 * empty database. The switch is then clicked twice, and the main looper is idled after each click
 * so that the enqueue or cancel it posts has run before the states are read.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity

import com.belrevia.bto.toozos.app.ui.glasssettings.saveScreenshot
import android.os.Looper
import android.widget.Switch
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.persistance.preferences.ToozieParameters
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DailyActivitySettingsTest {

    @Test
    fun switchOnSchedulesTheSummaryExecutorsAndOffCancelsThem() {
        val app = RuntimeEnvironment.getApplication() as ToozieApplication
        useGlassesMock(app)
        newProcessWorkManager()
        // setup() runs create, start and resume. The idle that follows lets anything the screen
        // posts on opening finish before the first query.
        val activity = Robolectric.buildActivity(DailyActivitySettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val switch = activity.findViewById<Switch>(R.id.swAllowSummaryNotifications)
        val workManager = WorkManager.getInstance(app)
        // Each unique-work name maps to a list of WorkInfo. An empty list means nothing was ever
        // enqueued under that name, while a cancelled job stays in the list with the state
        // CANCELLED.
        fun states(name: String) = workManager.getWorkInfosForUniqueWork(name).get().map { it.state }
        // opening the screen with summaries off schedules nothing
        assertEquals(emptyList<WorkInfo.State>(), states("MorningSummaryWorkerExecutor"))

        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ToozieParameters(MultiprocessPreferences.getDefaultSharedPreferences(app)).isDailySummaryNotificationEnabled())
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states("MorningSummaryWorkerExecutor"))
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states("EveningSummaryWorkerExecutor"))
        saveScreenshot(activity, "daily-settings")

        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(WorkInfo.State.CANCELLED), states("MorningSummaryWorkerExecutor"))
        assertEquals(listOf(WorkInfo.State.CANCELLED), states("EveningSummaryWorkerExecutor"))
    }
}
