/*
 * Connecting and listening each run on a new thread that, once a socket is open, stays on as its
 * reading thread. The socket, server socket and output fields are shared with callers. Teardown
 * clears a field before closing what it held, and a worker compares the field with its own socket
 * to tell a deliberate close from a failure. State changes go through setConnectionState, so
 * listeners hear each change once.
 */
package com.belrevia.bto.lib.bluetooth.classic

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothServerSocket
import android.bluetooth.BluetoothSocket
import com.belrevia.bto.lib.bluetooth.async.Bluetooth
import com.belrevia.bto.lib.bluetooth.model.BluetoothDevice
import com.belrevia.bto.lib.bluetooth.model.ConnectionState
import com.belrevia.bto.lib.protocol.extensions.readBluetoothMessage
import com.belrevia.bto.lib.protocol.extensions.writeBluetoothMessage
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.util.UUID
import kotlin.concurrent.thread

/**
 * The link over an RFCOMM socket (Serial Port Profile). Connecting, listening and reading run on
 * worker threads; each framed message read is handed to the listener on the reading thread.
 */
class BluetoothClassic(private val bluetoothAdapter: BluetoothAdapter) : Bluetooth {

    companion object {
        /**
         * Used both for the outgoing socket and for the listening service record.
         */
        private val SPP_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        private const val SERVICE_NAME = "BluetoothClassic"
    }

    @Volatile
    override var connectionState: ConnectionState = ConnectionState.Disconnected
        private set

    @Volatile
    private var listener: Bluetooth.Listener? = null
    @Volatile
    private var socket: BluetoothSocket? = null
    @Volatile
    private var serverSocket: BluetoothServerSocket? = null
    @Volatile
    private var output: DataOutputStream? = null

    override fun connect(address: String, listener: Bluetooth.Listener) {
        this.listener = listener
        // Stops a pending listen. Its thread then ends silently, since serverSocket no longer
        // holds its server socket.
        closeServerSocket()
        thread {
            val device: android.bluetooth.BluetoothDevice
            val socket: BluetoothSocket
            var created: BluetoothSocket? = null
            try {
                device = bluetoothAdapter.getRemoteDevice(address)
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID)
                created = socket
                socket.connect()
            } catch (e: Exception) {
                // created is null when getRemoteDevice or socket creation threw, and set when
                // connect() itself failed.
                try {
                    created?.close()
                } catch (ignored: IOException) {
                    // already closed
                }
                listener.onConnectionError(address, "Cannot connect to remote device, address: $address (${e.message})")
                return@thread
            }
            readMessages(socket, device, listener)
        }
    }

    override fun listen(listener: Bluetooth.Listener) {
        this.listener = listener
        closeServerSocket()
        thread {
            var server: BluetoothServerSocket? = null
            val socket: BluetoothSocket
            try {
                server = bluetoothAdapter.listenUsingRfcommWithServiceRecord(SERVICE_NAME, SPP_UUID)
                serverSocket = server
                // Blocks until a device connects or the server socket is closed.
                socket = server.accept()
                // Closed after the first connection, so each listen accepts one device.
                server.close()
            } catch (e: Exception) {
                // A server socket closed by connect, listen or disconnect is no error.
                if (server == null || serverSocket === server) {
                    listener.onConnectionError(null, "Cannot listen for a connection (${e.message})")
                }
                return@thread
            }
            readMessages(socket, socket.remoteDevice, listener)
        }
    }

    override fun disconnect() {
        closeServerSocket()
        closeSocket()
    }

    override fun sendBluetoothMessage(message: BluetoothMessage) {
        // With no open socket the message is neither sent nor reported.
        val output = output ?: return
        try {
            // Locking on the stream keeps frames from concurrent senders from interleaving.
            synchronized(output) {
                output.writeBluetoothMessage(message)
            }
        } catch (e: IOException) {
            listener?.onConnectionError(socket?.remoteDevice?.address, "Cannot send message (${e.message})")
        }
    }

    /**
     * Runs until the socket fails or is closed. A failure, unlike a disconnect, is reported as a
     * connection error after the state change.
     */
    private fun readMessages(socket: BluetoothSocket, device: android.bluetooth.BluetoothDevice, listener: Bluetooth.Listener) {
        this.socket = socket
        val input = DataInputStream(socket.inputStream)
        output = DataOutputStream(socket.outputStream)
        // socket and output are set before the state change, so a send from
        // onConnectionStateChanged already has a stream.
        setConnectionState(ConnectionState.Connected(
            BluetoothDevice(device.name ?: "", device.address, device.bondState == android.bluetooth.BluetoothDevice.BOND_BONDED)))
        try {
            while (true) {
                listener.onBluetoothMessageReceived(input.readBluetoothMessage())
            }
        } catch (e: IOException) {
            // closeSocket clears socket before closing it, so the IOException a disconnect causes
            // is not reported. A failure of the current socket is closed first and then reported.
            if (this.socket === socket) {
                closeSocket()
                listener.onConnectionError(device.address, "Connection lost (${e.message})")
            }
        }
    }

    private fun closeSocket() {
        val socket = socket ?: return
        // Cleared before close so the reading thread treats the resulting IOException as
        // deliberate.
        this.socket = null
        output = null
        try {
            socket.close()
        } catch (e: IOException) {
            // already closed
        }
        setConnectionState(ConnectionState.Disconnected)
    }

    private fun closeServerSocket() {
        val server = serverSocket ?: return
        serverSocket = null
        try {
            server.close()
        } catch (e: IOException) {
            // already closed
        }
    }

    @Synchronized
    private fun setConnectionState(state: ConnectionState) {
        if (connectionState != state) {
            connectionState = state
            listener?.onConnectionStateChanged(state)
        }
    }
}
