package com.belrevia.bto.toozos.toozies.dailyActivity

import android.content.Intent
import android.graphics.BitmapFactory
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import android.widget.Switch
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.persistance.preferences.ToozieParameters
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.commands.toozies.ShowDailyActivitySummaryCommand
import com.belrevia.bto.toozos.toozies.dailyActivity.service.DailyActivityService
import com.belrevia.bto.toozos.util.MultiprocessPreferences
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DailyActivitySummaryWorkerTest {

    @After
    fun signOut() = GoogleSignIn.signIn(null)

    @Test
    fun atTheMorningHourTheSummaryGoesToTheServiceAndOnTheGlasses() {
        val app = RuntimeEnvironment.getApplication() as ToozieApplication
        useGlassesMock(app)
        TodaysActivity.record(app)
        signInWithFitGranted()
        newProcessWorkManager()
        val cards = connectGlasses(app)
        val nextHour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24
        ToozieParameters(MultiprocessPreferences.getDefaultSharedPreferences(app)).apply {
            setDailyMorningSummaryHour(nextHour)
            setDailyEveningSummaryHour((nextHour + 12) % 24)
        }
        val settings = Robolectric.buildActivity(DailyActivitySettingsActivity::class.java).setup().get()
        settings.findViewById<Switch>(R.id.swAllowSummaryNotifications).performClick()

        // the chosen hour comes (as WorkManager's test driver marks a delay met): the executor runs and starts the summary worker
        val executor = WorkManager.getInstance(app).getWorkInfosForUniqueWork("MorningSummaryWorkerExecutor").get().single()
        WorkManagerImpl.getInstance(app).startWork(executor.id.toString())
        var command: Intent? = null
        waitFor("the summary command") {
            command = shadowOf(app).nextStartedService ?: command
            command?.component?.className == DailyActivityService::class.java.name
        }
        val arguments = command!!.getBundleExtra("query_extra")!!
        assertEquals(ShowDailyActivitySummaryCommand.COMMAND_NAME, command!!.getStringExtra("path_extra"))
        assertEquals(TodaysActivity.GOAL.toLong(), arguments.getLong(ShowDailyActivitySummaryCommand.MINUTES_GOAL_EXTRA))
        assertEquals(TodaysActivity.MINUTES.toLong(), arguments.getLong(ShowDailyActivitySummaryCommand.CURRENT_MINUTES_EXTRA))

        // Android delivers the command to the toozie's service
        Robolectric.buildService(DailyActivityService::class.java, command).create().startCommand(0, 1)
        waitFor("the summary card on the glasses") { cards.any { it.focusView != null } }
        saveCard(cards.last { it.focusView != null }.focusView!!, "daily-morning-summary-card")
    }
}
