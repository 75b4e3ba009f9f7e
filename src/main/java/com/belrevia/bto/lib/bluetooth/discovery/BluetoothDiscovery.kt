/*
 * Separates the synchronous query for paired devices from the asynchronous search. startDiscovery
 * and stopDiscovery return nothing, so the search's start, finish and found devices reach callers
 * through the two listener kinds, which callers add and remove themselves.
 */
package com.belrevia.bto.lib.bluetooth.discovery

import com.belrevia.bto.lib.bluetooth.model.BluetoothDevice
import com.belrevia.bto.lib.bluetooth.model.BluetoothDiscoveryStatus

/**
 * Paired devices and the search for new ones.
 */
interface BluetoothDiscovery {

    fun getPairedDevices(): Set<BluetoothDevice>

    fun startDiscovery()

    fun stopDiscovery()

    fun addOnDeviceDiscoveredListener(listener: OnDeviceDiscoveredListener)

    fun addOnDiscoveryStatusChangedListener(listener: OnDiscoveryStatusChangedListener)

    fun removeOnDeviceDiscoveredListener(listener: OnDeviceDiscoveredListener)

    fun removeOnDiscoveryStatusChangedListener(listener: OnDiscoveryStatusChangedListener)

    interface OnDeviceDiscoveredListener {
        fun onDeviceDiscovered(bluetoothDevice: BluetoothDevice)
    }

    interface OnDiscoveryStatusChangedListener {
        fun onDiscoveryStatusChanged(bluetoothDiscoveryStatus: BluetoothDiscoveryStatus)
    }
}
