package com.belrevia.bto.toozos.toozies

import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import com.belrevia.bto.toozos.common.RunningState
import com.belrevia.bto.toozos.toozies.base.ToozieActivity
import com.belrevia.bto.toozos.toozies.clock.ClockToozieFragment
import com.belrevia.bto.toozos.toozies.clock.ClockToozieService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ClockToozieTest {

    @Test
    fun clockFromHomesGridShowsTheTimeDrawsItsCardAndClosesByItsUri() {
        val run = ToozieRun()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        run.idle()
        run.screenshot(home, "home")
        run.tap(home.window.decorView, "Clock")
        run.idle()

        val started = shadowOf(home).nextStartedActivity
        assertEquals(ToozieActivity::class.java.name, started.component!!.className)
        val toozie = Robolectric.buildActivity(ToozieActivity::class.java, started).setup().get()
        run.deliverStarts()
        val service = run.bound(started.component!!.let { android.content.ComponentName(it.packageName, ClockToozieService::class.java.name) })!!
        assertTrue(shadowOf(service).lastForegroundNotification != null)
        assertTrue(run.idleUntil { run.cards.any { it.cardTitle == "Clock" && it.focusView != null } })
        val fragment = toozie.fragment as ClockToozieFragment
        assertTrue(run.idleUntil { fragment.currentTime.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) })
        run.screenshot(toozie, "clock")
        assertTrue(run.states.any { it.second == RunningState.RUNNING })

        run.runFeature("tooz://clock/close")
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
