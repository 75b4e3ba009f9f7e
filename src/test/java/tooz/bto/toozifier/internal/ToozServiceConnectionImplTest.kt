/*
 * Tests how ToozServiceConnectionImpl encodes service messages into Android Messages and decodes
 * them back, and how RegistrationProcessor turns decoded registration replies into listener calls
 * and its isRegistered state. The first test encodes a frame request and reads it back from the
 * Bundle's "extra_json" string, as a receiver would. The second builds each reply through the same
 * JSON path, using the reply helper, and checks the listener calls and their order. Robolectric
 * runs the tests so that Message, Bundle and Messenger work in a JVM test.
 */
package tooz.bto.toozifier.internal

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tooz.bto.common.ToozServiceMessage
import tooz.bto.common.ToozServiceMessageType
import tooz.bto.toozifier.error.ErrorCause
import tooz.bto.toozifier.impl.SimpleGlassesListener
import tooz.bto.toozifier.internal.chain.RegistrationProcessor

@RunWith(RobolectricTestRunner::class)
class ToozServiceConnectionImplTest {

    @Test
    fun sendsEachMessageAsJsonUnderItsTypeWithReplyTo() {
        // The Messenger only serves as a reply address: the test checks that the same instance
        // comes back, not that anything is delivered to it.
        val replyTo = Messenger(Handler(Looper.getMainLooper()))
        // The first argument, 7, must come back as frameId and the bytes must come back unchanged
        // after the JSON round trip.
        val sent = ToozServiceConnectionImpl.encode(
            ToozServiceMessage.Frame.SendFrame.Request(7, 0, 0, byteArrayOf(1, 2, 3), -1), replyTo)

        assertEquals(ToozServiceMessageType.CP_SEND_FRAME_REQ, sent.what)
        assertSame(replyTo, sent.replyTo)
        // read as ExternalContentProviderMessageHandler reads it
        val frame = ToozServiceMessage.fromJson(sent.data.getString("extra_json")!!,
            ToozServiceMessage.Frame.SendFrame.Request::class.java)
        assertEquals(7, frame.frameId)
        assertArrayEquals(byteArrayOf(1, 2, 3), frame.bytes)
    }

    @Test
    fun registrationRepliesReachTheListener() {
        val events = mutableListOf<Any>()
        val processor = RegistrationProcessor()
        processor.addRegistrationListener(object : SimpleGlassesListener() {
            override fun onRegisterSuccess() { events += "success" }
            override fun onRegisterFailure(errorCause: ErrorCause) { events += errorCause }
        })

        // A failure comes first: it must leave isRegistered false and hand the listener an
        // ErrorCause that equals ErrorCause(403, "Denied").
        processor.handleMessage(reply(ToozServiceMessage.Register.Response.Failure(403, "Denied")))
        assertFalse(processor.isRegistered)
        // A success after a failure sets isRegistered to true, so one refused attempt does not
        // block a later one.
        processor.handleMessage(reply(ToozServiceMessage.Register.Response.Success()))
        assertTrue(processor.isRegistered)
        // The list checks the order as well: the failure's cause first, then "success".
        assertEquals(listOf(ErrorCause(403, "Denied"), "success"), events)
    }

    // A reply as the service builds it, decoded by the connection
    private fun reply(message: ToozServiceMessage): ToozServiceMessage {
        // The type becomes what, and the JSON goes under "extra_json", the key the encode test
        // reads; if decode returns null, the !! throws.
        val received = Message.obtain(null, message.messageType)
        received.data = Bundle().apply { putString("extra_json", message.toJson()) }
        return ToozServiceConnectionImpl.decode(received)!!
    }
}
