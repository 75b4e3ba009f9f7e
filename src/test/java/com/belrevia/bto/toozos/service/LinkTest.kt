/*
 * Tests the Bluetooth link between the app and the shadowed glasses: the connect handshake and the
 * frame and requests that follow it, ACK for valid messages and NAK for invalid ones, reconnection
 * after a dropped link, and timeouts when the glasses never answer. Glasses.send delivers a
 * message as if it came from the glasses. Glasses.received and Glasses.types() hold what the
 * glasses got from the app. watchApp records the app's callbacks as pairs of a callback name and
 * its arguments.
 */
package com.belrevia.bto.toozos.service

import android.graphics.BitmapFactory
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType.ACK
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType.CONFIG_REQ
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType.CONNECT
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType.DISCONNECT
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType.FRAME
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType.NAK
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType.STATUS_REQ
import com.belrevia.bto.lib.protocol.message.MessageDataConverter
import com.belrevia.bto.lib.protocol.message.data.AckData
import com.belrevia.bto.lib.protocol.message.data.NakData
import com.belrevia.bto.lib.protocol.message.data.StatusData
import com.belrevia.bto.lib.protocol.validation.BluetoothMessageValidatorImpl
import com.belrevia.bto.toozos.common.message.GlassesStatusUpdateMessage
import com.belrevia.bto.toozos.service.bluetooth.BluetoothManager
import io.reactivex.subjects.Subject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Glasses::class], instrumentedPackages = [GLASSES_PACKAGE])
class LinkTest {

    @Test
    fun connectShakesHandsSendsTheFrameAsksConfigurationAndStatusThenDisconnects() {
        val app = startWithGlasses()
        await("status asked") { STATUS_REQ in Glasses.types() }
        // A frame still drawn by an earlier test's threads may land before CONNECT: look after it.
        val types = Glasses.types().filter { it != ACK }.let { it.drop(it.indexOf(CONNECT)) }
        assertEquals(CONNECT, types.first())
        assertTrue(FRAME in types && CONFIG_REQ in types)
        // Only the first frame's payload is decoded, and a null result from BitmapFactory means it
        // is not an image.
        val frame = Glasses.frames().first().payload!!
        assertNotNull(BitmapFactory.decodeByteArray(frame, 0, frame.size))

        app.connectivityManager.disconnectFromDevice(false)
        // Waits for the app to report the link down before checking that DISCONNECT was sent.
        await("disconnected") { !app.connectivityManager.isConnected() }
        assertTrue(DISCONNECT in Glasses.types())
    }

    @Test
    fun aValidMessageIsAckedAndHandledAnInvalidOneNakedWithTheValidatorsCode() {
        val app = startWithGlasses()
        val heard = watchApp(app)
        val status = BluetoothMessage.createStatusMessage(StatusData("mock", "MOCK-0001", "1.0.0", "2026-12-17T10:00:00", 42, 1))
        Glasses.send(status)
        // An ACK is matched to the status by its message id, not just by its type, so an ACK for
        // some other message does not count.
        assertTrue(Glasses.received.any { it.messageType == ACK.code && (MessageDataConverter.fromBluetoothMessage(it) as AckData).msgId == status.messageId })
        // Only the last reported battery value is checked, so status changes reported during
        // startup do not matter.
        assertEquals(42, heard.filter { it.first == "onGlassStatusChanged" }.map { (it.second[0] as GlassesStatusUpdateMessage).batteryPercentage }.last())

        // 0x7C is used as a type code the validator has to reject, and the test expects
        // UNKNOWN_MESSAGE_TYPE for it.
        val unknown = BluetoothMessage(messageType = 0x7C)
        Glasses.send(unknown)
        // The last NAK is taken, so an earlier NAK cannot be mistaken for the answer to this
        // message.
        val nak = Glasses.received.last { it.messageType == NAK.code }
        assertEquals(listOf(unknown.messageId, BluetoothMessageValidatorImpl.UNKNOWN_MESSAGE_TYPE),
                (MessageDataConverter.fromBluetoothMessage(nak) as NakData).let { listOf(it.msgId, it.errCode) })
    }

    @Test
    fun aDroppedLinkIsRetriedAfterFiveSeconds() {
        val app = startWithGlasses()
        // Clearing first means the CONNECT checked at the end can only come from the reconnection.
        Glasses.received.clear()
        Glasses.glasses!!.disconnect()
        // The glasses end the link first, and then the app's link is told of an error the way a
        // real loss would report it.
        Glasses.link!!.onConnectionError(Glasses.ADDRESS, "link lost")
        await("disconnect seen") { !app.connectivityManager.isConnected() }
        // Eight seconds leaves room for the five-second retry in the test's name.
        await("connected again", seconds = 8) { app.connectivityManager.isConnected() }
        assertTrue(CONNECT in Glasses.types())
    }

    @Test
    fun unansweredMessagesAreReportedAsTimeouts() {
        val app = startWithGlasses()
        val errors = java.util.Collections.synchronizedList(mutableListOf<String>())
        // errorMessageObserver is reached by reflection on the BluetoothManager held in
        // Glasses.link. Every error string goes into a synchronized list because the subscriber
        // may run on another thread than the test.
        @Suppress("UNCHECKED_CAST")
        (BluetoothManager::class.java.getDeclaredField("errorMessageObserver").apply { isAccessible = true }
                .get(Glasses.link) as Subject<String>).subscribe { errors += it }
        // With deaf set, the two requests below get no reply from the glasses.
        Glasses.deaf = true
        app.connectivityManager.messageCommunicator.updateStatus()
        // From the errors awaited below, the status request expects a STATUS reply and the
        // brightness update expects a CONFIGURATION reply.
        app.connectivityManager.messageCommunicator.sendBrightnessUpdate(30)
        // Frames sent meanwhile time out too: wait for both expected replies' timeouts.
        await("timeouts", seconds = 15) {
            "Expected type timeout, type: STATUS" in errors && "Expected type timeout, type: CONFIGURATION" in errors
        }
        // At least one message has to have failed for lack of any acknowledgement, not just for
        // lack of its reply.
        assertTrue(errors.toString(), errors.any { it.startsWith("Message acknowledge timeout") })
        assertTrue(errors.toString(), "Expected type timeout, type: STATUS" in errors)
        assertTrue(errors.toString(), "Expected type timeout, type: CONFIGURATION" in errors)
    }
}
