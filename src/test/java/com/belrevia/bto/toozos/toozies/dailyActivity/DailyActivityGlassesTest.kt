package com.belrevia.bto.toozos.toozies.dailyActivity

import android.content.Intent
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.commands.toozies.OpenDailyActivity
import com.belrevia.bto.toozos.toozies.dailyActivity.service.DailyActivityService
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DailyActivityGlassesTest {

    @After
    fun signOut() = GoogleSignIn.signIn(null)

    private lateinit var app: ToozieApplication

    /** Android delivers the command that the app started to the toozie's service. */
    private fun deliverCommand(service: ServiceController<DailyActivityService>?, startId: Int): ServiceController<DailyActivityService> {
        val command = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == DailyActivityService::class.java.name }
        return (service?.withIntent(command) ?: Robolectric.buildService(DailyActivityService::class.java, command).create())
            .startCommand(0, startId)
    }

    @Test
    fun openCommandPutsTodaysActivityOnTheGlasses() {
        app = RuntimeEnvironment.getApplication() as ToozieApplication
        useGlassesMock(app)
        TodaysActivity.record(app)
        signInWithFitGranted()
        val glasses = connectGlasses(app)

        OpenDailyActivity(app).execute()
        val service = deliverCommand(null, 1)
        waitFor("the toozie's card") { glasses.cards.any { it.cardTitle == app.getString(R.string.health_toozie_title) } }
        // once its card is registered, opening again draws today's activity on the glasses
        val framesBefore = glasses.frames.size
        OpenDailyActivity(app).execute()
        deliverCommand(service, 2)
        waitFor("today's activity on the glasses") { glasses.frames.size > framesBefore }
        saveCard(glasses.frames.last(), "daily-activity-frame")
    }
}
