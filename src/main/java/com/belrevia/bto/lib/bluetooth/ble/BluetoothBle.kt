/*
 * Runs the GATT setup as a chain of callbacks. A successful connect requests the MTU, and its
 * answer sizes the write pieces and starts service discovery. That result enables TX
 * notifications, and the descriptor write makes the link Connected and starts a reading thread.
 * Each sent frame is queued as pieces written one at a time, each write callback releasing the
 * next. close is the single teardown path for queue, stream and state.
 */
package com.belrevia.bto.lib.bluetooth.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.belrevia.bto.lib.bluetooth.async.Bluetooth
import com.belrevia.bto.lib.bluetooth.model.BluetoothDevice
import com.belrevia.bto.lib.bluetooth.model.ConnectionState
import com.belrevia.bto.lib.protocol.extensions.readBluetoothMessage
import com.belrevia.bto.lib.protocol.extensions.writeBluetoothMessage
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread

/**
 * The link over GATT, this phone being the central. Messages are framed as over RFCOMM; their
 * bytes are written to the UART service's RX characteristic in pieces that fit the MTU, and the
 * remote device notifies its bytes on TX, where a reading thread frames them again.
 */
class BluetoothBle(private val context: Context) : Bluetooth {

    companion object {
        private val SERVICE_UUID: UUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E")
        private val RX_UUID: UUID = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E")
        private val TX_UUID: UUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E")
        /**
         * Written with ENABLE_NOTIFICATION_VALUE on TX so that the remote device starts notifying.
         */
        private val CLIENT_CONFIG_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB")
        /**
         * The answer in onMtuChanged, not this request, sets pieceSize.
         */
        private const val MTU = 517
    }

    @Volatile
    override var connectionState: ConnectionState = ConnectionState.Disconnected
        private set

    @Volatile
    private var listener: Bluetooth.Listener? = null
    @Volatile
    private var gatt: BluetoothGatt? = null
    private var lastAddress: String? = null
    private var rx: BluetoothGattCharacteristic? = null
    /**
     * Bytes per RX write, read when a message is split. It stays 20 if the MTU request fails,
     * which is the size an MTU of 23 gives.
     */
    private var pieceSize = 20
    /**
     * pieces and writing are guarded by the lock on pieces. writing is true while a piece awaits
     * its onCharacteristicWrite.
     */
    private val pieces = LinkedList<ByteArray>()
    private var writing = false
    /**
     * Replaced in onReady for each link; close ends the current one.
     */
    private var input = NotifiedBytes()

    override fun connect(address: String, listener: Bluetooth.Listener) {
        this.listener = listener
        lastAddress = address
        try {
            connectGatt(address, false)
        } catch (e: IllegalArgumentException) {
            listener.onConnectionError(address, "Cannot connect to remote device, address: $address (${e.message})")
        }
    }

    /**
     * GATT has no incoming connections: this waits for the last device to come into range.
     */
    override fun listen(listener: Bluetooth.Listener) {
        this.listener = listener
        val address = lastAddress
        // Without an earlier connect there is no address. Otherwise autoConnect true has the
        // system wait for the device to come into range.
        if (address == null) listener.onConnectionError(null, "No device to wait for")
        else connectGatt(address, true)
    }

    override fun disconnect() {
        val gatt = gatt ?: return
        close(gatt)
    }

    override fun sendBluetoothMessage(message: BluetoothMessage) {
        // The whole frame is built, then split under the lock so its pieces stay together in the
        // queue. A 121-byte frame with pieceSize 20 gives six pieces of 20 and one of 1.
        val bytes = ByteArrayOutputStream().also { DataOutputStream(it).writeBluetoothMessage(message) }.toByteArray()
        synchronized(pieces) {
            for (start in bytes.indices step pieceSize) {
                pieces.add(bytes.copyOfRange(start, minOf(start + pieceSize, bytes.size)))
            }
            if (!writing) writeNextPiece()
        }
    }

    private fun connectGatt(address: String, autoConnect: Boolean) {
        // Keeps one GATT at a time; closing the old one reports Disconnected if it was connected.
        gatt?.let { close(it) }
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager).adapter
        gatt = adapter.getRemoteDevice(address).connectGatt(context, autoConnect, callback)
    }

    /**
     * The caller holds the pieces lock. With no piece, no GATT or no RX yet, writing turns false
     * and queued pieces wait for the next send.
     */
    private fun writeNextPiece() {
        val gatt = gatt
        val rx = rx
        val piece = pieces.poll()
        writing = piece != null && gatt != null && rx != null
        if (writing) {
            rx!!.value = piece
            gatt!!.writeCharacteristic(rx)
        }
    }

    private fun close(gatt: BluetoothGatt) {
        // Closing an old GATT leaves a newer one in the field untouched.
        if (this.gatt === gatt) this.gatt = null
        gatt.close()
        synchronized(pieces) {
            pieces.clear()
            writing = false
        }
        // The reading thread gets EOFException from this and ends without reporting an error.
        input.end()
        if (connectionState != ConnectionState.Disconnected) {
            connectionState = ConnectionState.Disconnected
            listener?.onConnectionStateChanged(connectionState)
        }
    }

    private fun onReady(gatt: BluetoothGatt) {
        val input = NotifiedBytes().also { input = it }
        val device = gatt.device
        connectionState = ConnectionState.Connected(BluetoothDevice(device.name ?: "", device.address,
                device.bondState == android.bluetooth.BluetoothDevice.BOND_BONDED))
        listener?.onConnectionStateChanged(connectionState)
        thread {
            val reader = DataInputStream(input)
            try {
                while (true) listener?.onBluetoothMessageReceived(reader.readBluetoothMessage())
            } catch (e: IOException) {
                // A framing error leaves the rest of the stream unreadable.
                if (this.gatt === gatt && e !is EOFException) {
                    // An EOFException comes from close, and a replaced GATT is no longer current.
                    // Only a framing error on the current link is reported.
                    close(gatt)
                    listener?.onConnectionError(device.address, "Connection lost (${e.message})")
                }
            }
        }
    }

    private val callback = object : BluetoothGattCallback() {

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                gatt.requestMtu(MTU)
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && this@BluetoothBle.gatt === gatt) {
                // close runs first, so the listener sees Disconnected before any error about a
                // failed status.
                close(gatt)
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    listener?.onConnectionError(gatt.device.address, "GATT connection failed, status: $status")
                }
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            // ATT takes 3 bytes per packet and a value holds at most 512. An MTU of 517 gives 512,
            // and one of 185 gives 182.
            if (status == BluetoothGatt.GATT_SUCCESS) pieceSize = minOf(mtu - 3, 512)
            gatt.discoverServices()
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val service = gatt.getService(SERVICE_UUID)
            val tx = service?.getCharacteristic(TX_UUID)
            rx = service?.getCharacteristic(RX_UUID)
            val clientConfig = tx?.getDescriptor(CLIENT_CONFIG_UUID)
            if (rx == null || clientConfig == null) {
                close(gatt)
                listener?.onConnectionError(gatt.device.address, "The device offers no UART service")
                return
            }
            gatt.setCharacteristicNotification(tx, true)
            clientConfig.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            gatt.writeDescriptor(clientConfig)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                close(gatt)
                listener?.onConnectionError(gatt.device.address, "Cannot enable notifications, status: $status")
                return
            }
            onReady(gatt)
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Runs on a GATT callback thread; the blocking queue hands the bytes to the reading
            // thread.
            if (characteristic.uuid == TX_UUID) input.add(characteristic.value)
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                close(gatt)
                listener?.onConnectionError(gatt.device.address, "Write failed, status: $status")
                return
            }
            synchronized(pieces) { writeNextPiece() }
        }
    }

    /**
     * The notified bytes in arrival order; reading blocks until some arrive, and throws
     * EOFException once the link is closed.
     */
    private class NotifiedBytes : InputStream() {
        private val chunks = LinkedBlockingQueue<ByteArray>()
        /**
         * Compared by identity, so an empty notification does not end the stream.
         */
        private val endMark = ByteArray(0)
        private var chunk = ByteArray(0)
        private var position = 0

        fun add(bytes: ByteArray) = chunks.put(bytes)

        fun end() = chunks.put(endMark)

        override fun read(): Int {
            while (position == chunk.size) {
                chunk = chunks.take()
                position = 0
                if (chunk === endMark) {
                    // Put back so each later read also throws rather than blocks.
                    chunks.put(endMark)
                    throw EOFException("Link closed")
                }
            }
            return chunk[position++].toInt() and 0xFF
        }
    }
}
