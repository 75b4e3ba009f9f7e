/*
 * Tests registration through the SDK's Toozifier against the service. Card events from the device
 * listener show the default card added, selected and then removed on deregistration or when the
 * client's binder dies. Registration is refused while the glasses are not connected. A second
 * request from the same Messenger gets an already-registered failure, while the first gets
 * success.
 */
package tooz.bto.toozifier

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.useGlassesMock
import com.belrevia.bto.toozos.listeners.DeviceCallbackListenerImp
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBinder
import tooz.bto.common.ToozServiceMessage
import tooz.bto.toozifier.internal.ToozServiceConnectionImpl

/** Job: an app registers through the SDK, gets its default card on the stack, and deregisters. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    @Test
    fun registeredAppGetsItsCardSelectedAndLosesItOnDeregistration() {
        val app = startWithGlassesConnected()
        val cards = mutableListOf<String>()
        // Records card events as short strings so the test can wait for them by card title.
        app.connectivityManager.addDeviceCallbackListener(object : DeviceCallbackListenerImp() {
            override fun onCardAdded(card: Card, position: Int, selected: Boolean) { cards += "added ${card.cardTitle}" }
            override fun onCardSelected(card: Card, cardCountBehindSelectedCard: Int) { cards += "selected ${card.cardTitle}" }
            override fun onCardRemoved(card: Card, position: Int, homeCard: Card) { cards += "removed ${card.cardTitle}" }
        })
        val heard = Heard()
        val toozifier = ToozifierFactory.getInstance()

        // register returns true when the request was sent; the outcome arrives later as
        // onRegisterSuccess.
        assertTrue(toozifier.register(app, "Tester", heard.listener, Color.RED))
        heard.waitFor("onRegisterSuccess")
        assertTrue(toozifier.isRegistered)
        // Card selection happens after the success reply, so the test idles until it is recorded.
        idleUntil("card selected") { "selected Tester" in cards }
        assertTrue("added Tester" in cards)

        toozifier.deregister()
        heard.waitFor("onDeregisterSuccess")
        assertFalse(toozifier.isRegistered)
        idleUntil("card removed") { "removed Tester" in cards }
    }

    @Test
    fun registrationFailsWhileTheGlassesAreNotConnected() {
        val app = RuntimeEnvironment.getApplication() as ToozieApplication
        // The mock stands in for the glasses, but nothing connects it.
        useGlassesMock(app)
        val heard = Heard()
        val toozifier = ToozifierFactory.getInstance()

        toozifier.register(app, "Tester", heard.listener)

        assertEquals("onRegisterFailure(ErrorCause(code=100, description=Register failure: Glasses are not connected))",
                heard.waitFor("onRegisterFailure"))
        // A failed registration leaves isRegistered false.
        assertFalse(toozifier.isRegistered)
    }

    @Test
    fun aClientThatDiesIsDeregisteredAndItsCardRemoved() {
        val app = startWithGlassesConnected()
        val cards = mutableListOf<String>()
        app.connectivityManager.addDeviceCallbackListener(object : DeviceCallbackListenerImp() {
            override fun onCardRemoved(card: Card, position: Int, homeCard: Card) { cards += "removed ${card.cardTitle}" }
        })
        val (toozifier, _) = register(app)
        toozifier.sendFrame(Bitmap.createBitmap(400, 640, Bitmap.Config.ARGB_8888), 1000)
        // the client's own reply Messenger (the app's Messengers send too, so not the last message's)
        val connection = toozifier.javaClass.getDeclaredField("messageManager").apply { isAccessible = true }.get(toozifier)!!
        val client = (connection.javaClass.getDeclaredField("replyTo").apply { isAccessible = true }.get(connection) as Messenger).binder

        // the client's process ends: the service hears of it through the binder's death
        System.gc()
        // Calls every death recipient registered on the client's binder, as the system does when
        // that process ends.
        Shadow.extract<ShadowBinder>(client).deathRecipients.forEach { it.binderDied() }

        idleUntil("card removed") { "removed Tester" in cards }
    }

    @Test
    fun aSecondRegistrationFromTheSameMessengerIsDeniedAsAlreadyRegistered() {
        val app = startWithGlassesConnected()
        val replies = mutableListOf<ToozServiceMessage>()
        // Replies are decoded on the main looper; messages that do not decode to a
        // ToozServiceMessage are skipped.
        val client = Messenger(Handler(Looper.getMainLooper()) { ToozServiceConnectionImpl.decode(it)?.let { m -> replies += m }; true })

        // the SDK opens a new connection (a new Messenger) for each register(); a client of its own may send twice
        repeat(2) {
            // Both requests carry the same client Messenger, so the service sees one client
            // registering twice.
            ToozieApplication.getMessenger(app)!!.send(ToozServiceConnectionImpl.encode(
                    ToozServiceMessage.Register.Request(app.packageName, "Tester", "2.12.2", null), client))
        }

        // Waits for at least two replies, one for each request.
        idleUntil("second reply") { replies.size >= 2 }
        assertTrue(replies.any { it is ToozServiceMessage.Register.Response.Success })
        // Exactly one failure is expected, with code 102, alongside the success checked above.
        assertEquals(listOf(102), replies.filterIsInstance<ToozServiceMessage.Register.Response.Failure>().map { it.code })
    }
}
