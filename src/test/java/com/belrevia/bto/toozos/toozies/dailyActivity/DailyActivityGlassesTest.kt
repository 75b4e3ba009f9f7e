package com.belrevia.bto.toozos.toozies.dailyActivity

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.commands.toozies.OpenDailyActivity
import com.belrevia.bto.toozos.commands.toozies.ShowDailyActivitySummaryCommand
import com.belrevia.bto.toozos.service.GLASSES_PACKAGE
import com.belrevia.bto.toozos.service.Glasses
import com.belrevia.bto.toozos.service.press
import com.belrevia.bto.toozos.service.view
import com.belrevia.bto.toozos.toozies.dailyActivity.service.DailyActivityService
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import tooz.bto.toozifier.button.Button
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
class DailyActivityGlassesTest {

    @After
    fun signOut() = GoogleSignIn.signIn(null)

    private lateinit var app: ToozieApplication
    private lateinit var glasses: GlassesSeen
    private var startId = 0

    /** Android delivers the command that the app started to the toozie's service. */
    private fun deliverCommand(service: ServiceController<DailyActivityService>?): ServiceController<DailyActivityService> {
        val command = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == DailyActivityService::class.java.name }
        return (service?.withIntent(command) ?: Robolectric.buildService(DailyActivityService::class.java, command).create())
            .startCommand(0, ++startId)
    }

    /** The daily activity card's views as the glasses are given them, oldest first. */
    private fun dailyCards() = glasses.cards.filter { it.cardTitle == app.getString(R.string.health_toozie_title) }.mapNotNull { it.focusView }

    private var framesBeforeData = 0

    /**
     * Opens the toozie from its command with the glasses connected; once its card is registered, the user signs in and
     * opening again draws today's activity on the card (one fetch at a time from then on). Returns its service.
     */
    private fun openWithTodaysActivity(): ServiceController<DailyActivityService> {
        app = RuntimeEnvironment.getApplication() as ToozieApplication
        useGlassesMock(app)
        TodaysActivity.record(app)
        glasses = connectGlasses(app)
        OpenDailyActivity(app).execute()
        val service = deliverCommand(null)
        waitFor("the toozie's card") { dailyCards().isNotEmpty() }
        signInWithFitGranted()
        val before = dailyCards().size
        framesBeforeData = glasses.frames.size
        OpenDailyActivity(app).execute()
        deliverCommand(service)
        waitFor("today's activity on the card") { dailyCards().size > before }
        return service
    }

    /** The goal drops below today's minutes, and the next fetch (an open command) crosses it. */
    private fun crossTheGoal(service: ServiceController<DailyActivityService>): ByteArray {
        Fitness.GoalsApi.setGoal(DataType.TYPE_MOVE_MINUTES, TodaysActivity.MINUTES - 5.0)
        val before = dailyCards().size
        OpenDailyActivity(app).execute()
        deliverCommand(service)
        waitFor("the goal-reached card") { dailyCards().size > before }
        return dailyCards().last()
    }

    @Test
    fun openCommandPutsTodaysActivityOnTheGlasses() {
        openWithTodaysActivity()
        waitFor("today's activity on the glasses") { glasses.frames.size > framesBeforeData }
        saveCard(glasses.frames.last(), "daily-activity-frame")
    }

    @Test
    fun theGoalReachedCardGivesWayToTodaysActivityAfterItsTime() {
        val service = openWithTodaysActivity()
        val goalReached = crossTheGoal(service)
        // the wearer does nothing: after its 30 s the goal-reached card makes way for today's activity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        waitFor("today's activity back on the card") { !dailyCards().last().contentEquals(goalReached) }
    }

    @Test
    fun theGoalReachedCardShowsOncePerCrossing() {
        val service = openWithTodaysActivity()
        val goalReached = crossTheGoal(service)
        saveCard(goalReached, "daily-goal-reached-card")
        // the wearer goes home and selects the card again from the stack: it regains control and, after its time, shows today's activity
        listOf(Button.B_1L, Button.B_1S, Button.B_1S, Button.A_1S).forEach { press(it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        waitFor("today's activity back on the card") { !dailyCards().last().contentEquals(goalReached) }

        // still above the goal: the next fetch draws today's activity, not the goal-reached card again
        val before = dailyCards().size
        OpenDailyActivity(app).execute()
        deliverCommand(service)
        waitFor("the next fetch on the card") { dailyCards().size > before }
        assertEquals(1, dailyCards().count { it.contentEquals(goalReached) })
    }

    @Test
    fun aSummaryShownAfterTheGoalReachedCardRevertsAfterItsTime() {
        val service = openWithTodaysActivity()
        val goalReached = crossTheGoal(service)
        val before = dailyCards().size
        ShowDailyActivitySummaryCommand(app, TodaysActivity.GOAL.toLong(), TodaysActivity.MINUTES.toLong(), true).execute()
        deliverCommand(service)
        waitFor("the summary card") { dailyCards().size > before }
        val summary = dailyCards().last()
        saveCard(summary, "daily-morning-summary-card")
        // each number stands under its title: the goal under "Goals today", today's minutes under "Current"
        val summaryView = view(service.get(), "summaryFrameView") as ViewGroup
        assertEquals(listOf(app.getString(R.string.goals_today), "30", app.getString(R.string.current), "20"),
            (0 until summaryView.childCount).map { summaryView.getChildAt(it) }.filterIsInstance<TextView>().sortedBy { it.top }.map { it.text.toString() })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        waitFor("today's activity back on the card") { dailyCards().size > before + 1 }
        assertEquals(listOf(false, false), listOf(summary, goalReached).map { dailyCards().last().contentEquals(it) })
    }
}
