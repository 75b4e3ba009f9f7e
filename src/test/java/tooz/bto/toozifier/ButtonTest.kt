package tooz.bto.toozifier

import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.data.ButtonData
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tooz.bto.toozifier.button.Button

/** Job: a button pressed on the glasses reaches the app whose card is in focus. */
@RunWith(RobolectricTestRunner::class)
class ButtonTest {

    @Test
    fun shortPressOfAReachesTheAppInControl() {
        val app = startWithGlassesConnected()
        val (_, heard) = register(app)
        heard.waitFor("onControlGained")

        // the glasses send BUTTON; the stand-in has no buttons to press, so it enters at the phone's end of the link
        glassesLink(app).onBluetoothMessageReceived(BluetoothMessage.createButtonMessage(ButtonData(Button.A_1S.code)))

        heard.waitFor("onButtonEvent(A_1S)")
    }
}
