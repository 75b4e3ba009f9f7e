/*
 * Drives BluetoothClassic through one session over a Robolectric RFCOMM socket: connect, send a
 * CONNECT message, receive a CONNECTED reply, disconnect. Listener callbacks are put into blocking
 * queues, and the test polls each queue with a five-second timeout. Messages cross the socket's
 * streams in the protocol framing of writeBluetoothMessage and readBluetoothMessage.
 */
package com.belrevia.bto.lib.bluetooth.classic

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import com.belrevia.bto.lib.bluetooth.async.Bluetooth
import com.belrevia.bto.lib.bluetooth.model.ConnectionState
import com.belrevia.bto.lib.protocol.extensions.readBluetoothMessage
import com.belrevia.bto.lib.protocol.extensions.writeBluetoothMessage
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType
import com.belrevia.bto.lib.protocol.message.MessageDataConverter
import com.belrevia.bto.lib.protocol.message.data.ConnectData
import com.belrevia.bto.lib.protocol.message.data.ConnectedData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothSocket
import java.io.DataInputStream
import java.io.DataOutputStream
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BluetoothClassicTest {

    @Test
    fun carriesConnectAndConnectedOverTheRfcommSocket() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val address = "00:11:22:33:44:55"
        // Blocking queues hand callback results to the test thread from whatever thread the
        // listener runs on; a poll that times out returns null and fails the test.
        val received = LinkedBlockingQueue<BluetoothMessage>()
        val states = LinkedBlockingQueue<ConnectionState>()
        val classic = BluetoothClassic(adapter)

        classic.connect(address, object : Bluetooth.Listener {
            override fun onBluetoothMessageReceived(message: BluetoothMessage) { received.put(message) }
            override fun onConnectionError(deviceAddress: String?, description: String) {}
            override fun onConnectionStateChanged(newState: ConnectionState) { states.put(newState) }
        })
        // The first reported state must be Connected; a timed-out poll gives null, which also
        // fails the is check.
        assertTrue(states.poll(5, TimeUnit.SECONDS) is ConnectionState.Connected)
        // The shadow socket for the same address and UUID is where BluetoothClassic's traffic
        // shows: outputStreamSink holds what it writes and inputStreamFeeder supplies what it
        // reads.
        val socket = Shadow.extract<ShadowBluetoothSocket>(adapter.getRemoteDevice(address)
                .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))

        classic.sendBluetoothMessage(BluetoothMessage.createConnectMessage(ConnectData("3.8.3", "2024-03-01T14:05:09.120+0100")))
        // Only the type code is compared, read back with the same framing the library writes.
        assertEquals(BluetoothMessageType.CONNECT.code, DataInputStream(socket.outputStreamSink).readBluetoothMessage().messageType)
        // Writing a framed CONNECTED into the feeder plays the glasses' reply; the listener must
        // get it decoded, with battery 50 surviving the JSON round trip.
        DataOutputStream(socket.inputStreamFeeder).writeBluetoothMessage(BluetoothMessage.createConnectedMessage(ConnectedData("m", "s", "f", 50)))
        val connected = received.poll(5, TimeUnit.SECONDS)!!

        assertEquals(BluetoothMessageType.CONNECTED.code, connected.messageType)
        assertEquals(50, (MessageDataConverter.fromBluetoothMessage(connected) as ConnectedData).battery)
        // Disconnecting must report Disconnected as the next state after Connected.
        classic.disconnect()
        assertEquals(ConnectionState.Disconnected, states.poll(5, TimeUnit.SECONDS))
    }
}
