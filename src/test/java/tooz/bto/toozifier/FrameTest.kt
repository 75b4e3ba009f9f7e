package tooz.bto.toozifier

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.TextView
import org.junit.Assert.assertEquals
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.useGlassesMock
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job: a registered app sends a frame; the glasses stand-in draws it and the app hears so. */
@RunWith(RobolectricTestRunner::class)
class FrameTest {

    @Test
    fun frameOfAViewReachesTheGlassesAndIsDisplayed() {
        val app = startWithGlassesConnected()
        val heard = Heard()
        val toozifier = ToozifierFactory.getInstance()
        toozifier.addListener(heard.listener)
        toozifier.register(app, "Tester", heard.listener)
        heard.waitFor("onRegisterSuccess")

        toozifier.sendFrame(TextView(app).apply { text = "Hello glasses" }, 5000)

        val frameId = heard.waitFor("onFrameReceived(").substringAfter("(").substringBefore(")")
        // drawn by the stand-in only for a FRAME it received
        heard.waitFor("onFrameDisplayed($frameId,")
    }

    @Test
    fun frameOfAnAppWhoseRegistrationWasDeniedIsDenied() {
        val app = RuntimeEnvironment.getApplication() as ToozieApplication
        useGlassesMock(app)
        val heard = Heard()
        val toozifier = ToozifierFactory.getInstance()
        toozifier.addListener(heard.listener)
        toozifier.register(app, "Tester", heard.listener)
        heard.waitFor("onRegisterFailure")

        toozifier.sendFrame(Bitmap.createBitmap(400, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })

        assertEquals("onFrameError(1, ErrorCause(code=101, description=Send frame error: Content provider not registered))",
                heard.waitFor("onFrameError"))
    }
}
