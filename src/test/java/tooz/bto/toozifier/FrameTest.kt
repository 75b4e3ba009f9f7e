package tooz.bto.toozifier

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.TextView
import org.junit.Assert.assertEquals
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.data.FrameDrawnData
import com.belrevia.bto.lib.time.DateTimeFormat
import com.belrevia.bto.toozos.service.GLASSES_PACKAGE
import com.belrevia.bto.toozos.service.Glasses
import kotlin.concurrent.thread
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job: a registered app sends a frame; the glasses stand-in draws it and the app hears so. */
@RunWith(RobolectricTestRunner::class)
class FrameTest {

    @Test
    fun frameOfAViewReachesTheGlassesAndIsDisplayed() {
        val app = startWithGlassesConnected()
        val (toozifier, heard) = register(app)

        toozifier.sendFrame(TextView(app).apply { text = "Hello glasses" }, 5000)

        // Takes the id between the first "(" and ")" of the event text, e.g. "onFrameReceived(7)"
        // gives "7".
        val frameId = heard.waitFor("onFrameReceived(").substringAfter("(").substringBefore(")")
        // drawn by the stand-in only for a FRAME it received
        heard.waitFor("onFrameDisplayed($frameId,")
    }

    @Test
    fun frameOfAnAppWhoseRegistrationWasDeniedIsDenied() {
        val app = RuntimeEnvironment.getApplication() as ToozieApplication
        // The glasses are mocked but never connected, so the registration below fails.
        useGlassesMock(app)
        val heard = Heard()
        val toozifier = ToozifierFactory.getInstance()
        toozifier.addListener(heard.listener)
        toozifier.register(app, "Tester", heard.listener)
        heard.waitFor("onRegisterFailure")

        toozifier.sendFrame(Bitmap.createBitmap(400, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })

        // The refused frame carries id 1 and code 101.
        assertEquals("onFrameError(1, ErrorCause(code=101, description=Send frame error: Content provider not registered))",
                heard.waitFor("onFrameError"))
    }

    @Test
    @Config(shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
    fun frameSentAfterTheGlassesDroppedTheLinkIsDeniedAsNotConnected() {
        val app = startWithGlassesConnected()
        val (toozifier, heard) = register(app)
        toozifier.sendFrame(Bitmap.createBitmap(400, 640, Bitmap.Config.ARGB_8888), 1000)
        // Parsed to Int so the id of the next frame can be computed.
        val frameId = heard.waitFor("onFrameReceived(").substringAfter("(").substringBefore(")").toInt()

        // the glasses' FRAME_DRAWN comes in on the link's thread and waits for the main thread; then the link drops
        thread { glassesLink(app).onBluetoothMessageReceived(BluetoothMessage.createFrameDrawnMessage(FrameDrawnData(frameId, DateTimeFormat.formatNow()))) }.join()
        Glasses.glasses!!.disconnect()
        toozifier.sendFrame(Bitmap.createBitmap(400, 640, Bitmap.Config.ARGB_8888), 1000)

        // The next frame gets the following id, e.g. 3 then 4, and fails with code 100.
        assertEquals("onFrameError(${frameId + 1}, ErrorCause(code=100, description=Send frame error: Glasses not connected))",
                heard.waitFor("onFrameError"))
    }
}
