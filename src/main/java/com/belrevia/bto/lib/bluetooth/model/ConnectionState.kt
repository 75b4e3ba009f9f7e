/*
 * Either no link, or a link to one known remote device.
 */
package com.belrevia.bto.lib.bluetooth.model

sealed class ConnectionState {

    object Disconnected : ConnectionState()

    data class Connected(val remoteDevice: BluetoothDevice) : ConnectionState()
}
