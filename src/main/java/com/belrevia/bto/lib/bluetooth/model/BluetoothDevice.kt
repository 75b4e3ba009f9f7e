package com.belrevia.bto.lib.bluetooth.model

/**
 * A remote device as the app shows it; [bonded] when it is paired with this phone.
 */
data class BluetoothDevice(val name: String, val address: String, val bonded: Boolean)
