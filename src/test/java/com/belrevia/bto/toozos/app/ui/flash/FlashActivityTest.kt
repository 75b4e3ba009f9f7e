/*
 * Runs FlashActivity against a Robolectric Bluetooth socket that plays the glasses' side of the
 * link. It waits for the log to show the link, answers the file picker through the activity-result
 * path, and presses update. It then decodes the bytes written to the socket as one framed message:
 * start flag, int id, type byte, long timestamp, short JSON length, int payload length, JSON,
 * payload, end flag. An ACK frame built in the same layout is fed back, and the log must show it.
 */
package com.belrevia.bto.toozos.app.ui.flash

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType
import com.belrevia.bto.lib.protocol.message.data.AckData
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.glasssettings.saveScreenshot
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FlashActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Polls up to 200 times, draining the main looper and then sleeping 50 ms, so about 10 s in
     * all, because the socket I/O runs off the main thread. The final assert names the wait that
     * timed out.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue("timed out waiting for $what", done())
    }

    @Test
    fun sendsThePickedFirmwareOverTheSppLinkAndLogsTheLink() {
        val app = RuntimeEnvironment.getApplication()
        // BLUETOOTH_CONNECT is granted so the activity is allowed to open the link.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // The file starts with the marker the selector reads as STM32, and 200 counting bytes
        // follow, so the payload check compares more than the marker alone.
        val firmware = File(folder.root, "glasses-fw.bin").apply { writeBytes("tooz-ota-bin".toByteArray() + ByteArray(200) { it.toByte() }) }
        val address = "00:11:22:33:44:55"
        // the glasses' end of the SPP link (Robolectric hands out one socket)
        val socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
            .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        val intent = Intent(app, FlashActivity::class.java)
            .putExtra(AppConstants.BLUETOOTH_ADDRESS_EXTRA, address)
            .putExtra(AppConstants.DEVICE_NAME_EXTRA_MESSAGE, "glasses")
        val activity = Robolectric.buildActivity(FlashActivity::class.java, intent).setup().get()
        val log = activity.findViewById<TextView>(R.id.communication_data)
        waitFor("the link") { log.text.contains(AppConstants.BT_CONNECTED) }

        activity.findViewById<TextView>(R.id.btn_select_fw_file).performClick()
        // The picker intent the button started is answered with RESULT_OK and the temporary file's
        // Uri, as a system file picker would answer.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(firmware)))
        waitFor("the file's type") { activity.findViewById<TextView>(R.id.fw_file_label).text == "STM32" }
        assertEquals(firmware.name, activity.findViewById<TextView>(R.id.fw_file_name).text)

        activity.findViewById<TextView>(R.id.btn_update_device_fw).performClick()
        // outputStreamSink exposes everything the app wrote to the socket, and DataInputStream
        // reads the big-endian fields in frame order.
        val sent = DataInputStream(shadowOf(socket).outputStreamSink)
        assertEquals(BluetoothMessage.START_FLAG, sent.readByte())
        val id = sent.readInt()
        assertEquals(BluetoothMessageType.TEST.code, sent.readByte())
        // The timestamp is read only to step past it; its value is not checked.
        sent.readLong()
        // Both lengths precede both bodies, so they are read first and the buffers are sized from
        // them.
        val json = ByteArray(sent.readShort().toInt())
        val payload = ByteArray(sent.readInt())
        sent.readFully(json)
        sent.readFully(payload)
        assertEquals(BluetoothMessage.END_FLAG, sent.readByte())
        assertTrue(String(json).contains(AppConstants.DEVICE_FLASH_STM32_FW))
        // The payload must be the whole file, marker included, byte for byte.
        assertArrayEquals(firmware.readBytes(), payload)

        // the glasses acknowledge: the reply shows in the log
        val ack = BluetoothMessage.createAckMessage(AckData(id))
        // The ACK is written field by field in the same big-endian order the app's frame was read,
        // and it carries the id of the sent message.
        DataOutputStream(shadowOf(socket).inputStreamFeeder).apply {
            writeByte(ack.startFlag.toInt()); writeInt(ack.messageId); writeByte(ack.messageType.toInt()); writeLong(ack.timestamp)
            writeShort(ack.jsonSize.toInt()); writeInt(ack.payloadSize); write(ack.jsonData); write(ack.payloadData); writeByte(ack.endFlag.toInt())
            flush()
        }
        waitFor("the reply in the log") { log.text.contains("ACK") }
        assertTrue(log.text.contains("Firmware sent"))
        saveScreenshot(activity, "flash")
    }
}
