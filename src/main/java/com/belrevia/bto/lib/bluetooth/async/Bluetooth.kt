package com.belrevia.bto.lib.bluetooth.async

import com.belrevia.bto.lib.bluetooth.model.ConnectionState
import com.belrevia.bto.lib.protocol.message.BluetoothMessage

/**
 * A link to one remote device that carries [BluetoothMessage]s. Calls return at once; the
 * results reach the [Listener], on the link's own threads.
 */
interface Bluetooth {

    val connectionState: ConnectionState

    fun connect(address: String, listener: Listener)

    fun disconnect()

    /**
     * Waits for the remote device to connect to this one.
     */
    fun listen(listener: Listener)

    fun sendBluetoothMessage(message: BluetoothMessage)

    interface Listener {

        fun onBluetoothMessageReceived(message: BluetoothMessage)

        fun onConnectionError(deviceAddress: String?, description: String)

        fun onConnectionStateChanged(newState: ConnectionState)
    }
}
