/*
 * The two discovery broadcasts that BluetoothDiscoveryReceiver forwards to status listeners.
 */
package com.belrevia.bto.lib.bluetooth.model

enum class BluetoothDiscoveryStatus {
    DISCOVERY_STARTED,
    DISCOVERY_FINISHED
}
