package tooz.bto.toozifier

import android.graphics.Bitmap
import com.belrevia.bto.toozos.listeners.DeviceCallbackListenerImp
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        val heard = Heard()
        val toozifier = ToozifierFactory.getInstance()
        toozifier.addListener(heard.listener)
        toozifier.register(app, "Tester", heard.listener)
        heard.waitFor("cardPositionChanged(CENTER)")

        toozifier.updateCard(Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888),
                Bitmap.createBitmap(400, 640, Bitmap.Config.ARGB_8888))
        heard.waitFor("cardUpdatedSuccessfully")

        toozifier.removeCard()
        heard.waitFor("cardRemovedSuccessfully")
        idleUntil("card removed") { "removed Tester" in cards }
    }
}
