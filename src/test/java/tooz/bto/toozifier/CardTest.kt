package tooz.bto.toozifier

import android.graphics.Bitmap
import com.belrevia.bto.toozos.listeners.DeviceCallbackListenerImp
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import com.belrevia.bto.toozos.service.GLASSES_PACKAGE
import com.belrevia.bto.toozos.service.Glasses
import com.belrevia.bto.toozos.service.stackManager
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job: an app updates and removes its card and hears where its card is and how each request went. */
@RunWith(RobolectricTestRunner::class)
class CardTest {

    @Test
    fun appHearsItsCardInFocusUpdatesAndRemovesIt() {
        val app = startWithGlassesConnected()
        val cards = mutableListOf<String>()
        app.connectivityManager.addDeviceCallbackListener(object : DeviceCallbackListenerImp() {
            override fun onCardRemoved(card: Card, position: Int, homeCard: Card) { cards += "removed ${card.cardTitle}" }
        })
        val (toozifier, heard) = register(app)
        heard.waitFor("cardPositionChanged(CENTER)")

        toozifier.updateCard(Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888),
                Bitmap.createBitmap(400, 640, Bitmap.Config.ARGB_8888))
        heard.waitFor("cardUpdatedSuccessfully")

        toozifier.removeCard()
        heard.waitFor("cardRemovedSuccessfully")
        idleUntil("card removed") { "removed Tester" in cards }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
    fun toozieInTheStackAsksForItsCardToBePrompted() {
        val app = startWithGlassesConnected()
        // a client in ToozOS's package under a toozie's title is that toozie (its prompts pass the notification filter)
        val (toozifier, heard) = register(app, "Clock")
        heard.waitFor("onControlGained")
        // a newer app's card comes into focus: the clock's card goes into the stack
        register(app, "Other")
        heard.waitFor("onControlLost")
        val frames = Glasses.frames().size
        val stack = stackManager(app)
        val state = stack.stackState

        toozifier.requestPrompt()
        toozifier.requestPrompt()  // a second prompt within the prompt time

        idleUntil("clock prompted") { stack.promptedCard?.cardTitle == "Clock" }
        idleUntil("prompt drawn on the glasses") { Glasses.frames().size > frames }
        // the frame shows the prompt, not the focused card that the frame before it showed
        assertFalse("the prompt frame shows the focused card", Glasses.frames().last().payload.contentEquals(Glasses.frames()[frames - 1].payload))
        idleUntil("the stack back in $state after the prompt time") { stack.stackState == state }
    }
}
