/*
 * Starts the app under Robolectric with native graphics on a 360x640dp screen, launching
 * LicenseActivity with the glasses mock on. It checks that the service messenger exists once the
 * main looper has run. It then saves a screenshot and requires the screenshot to contain text.
 */
package com.belrevia.bto.toozos.app

import com.belrevia.bto.toozos.app.ui.home.screenshot
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.belrevia.bto.toozos.app.ui.license.LicenseActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The app's start: `mvn test -Dtest=StartAppTest` launches the launcher screen and saves a screenshot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartAppTest {
    @Test
    fun startsTheLauncherScreenWithServiceCoreBound() {
        val app = RuntimeEnvironment.getApplication() as ToozieApplication
        // Must come before the first looper idle, for the reason useGlassesMock gives.
        useGlassesMock(app)
        val activity = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        // Idling runs the queued main-looper work, including the creation of ServiceCore, before
        // the messenger is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(ToozieApplication.getMessenger(app))
        val texts = screenshot(activity, "start")
        val file = File("target/start.png").absoluteFile
        println("screenshot: $file\ntexts: $texts")
        assertTrue(texts.isNotEmpty())
    }
}
