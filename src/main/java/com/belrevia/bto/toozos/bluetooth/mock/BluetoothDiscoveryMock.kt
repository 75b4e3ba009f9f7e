/*
 * Simulates Bluetooth discovery with one paired device taken from the configuration. Discovery
 * start and stop do nothing. Listener sets only record add and remove calls. A listener added
 * twice is kept once.
 */
package com.belrevia.bto.toozos.bluetooth.mock

import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscovery
import com.belrevia.bto.lib.bluetooth.model.BluetoothDevice

class BluetoothDiscoveryMock(configuration: Configuration) : BluetoothDiscovery {

    private val pairedDevices: Set<BluetoothDevice>
    private val onDeviceDiscoveredListeners = mutableSetOf<BluetoothDiscovery.OnDeviceDiscoveredListener>()
    private val onDiscoveryStatusChangedListener = mutableSetOf<BluetoothDiscovery.OnDiscoveryStatusChangedListener>()

    init {
        // The single paired device is built from the configured name and address and is marked as
        // bonded.
        pairedDevices = setOf(BluetoothDevice(configuration.device.name, configuration.device.address, true))
    }

    override fun getPairedDevices() = pairedDevices

    // Discovery is not simulated; registered listeners are never called
    override fun startDiscovery() {}

    /**
     * Does nothing, so stopping discovery sends no status change to listeners.
     */
    override fun stopDiscovery() {}

    override fun addOnDeviceDiscoveredListener(listener: BluetoothDiscovery.OnDeviceDiscoveredListener) {
        onDeviceDiscoveredListeners.add(listener)
    }

    override fun addOnDiscoveryStatusChangedListener(listener: BluetoothDiscovery.OnDiscoveryStatusChangedListener) {
        onDiscoveryStatusChangedListener.add(listener)
    }

    override fun removeOnDeviceDiscoveredListener(listener: BluetoothDiscovery.OnDeviceDiscoveredListener) {
        onDeviceDiscoveredListeners.remove(listener)
    }

    override fun removeOnDiscoveryStatusChangedListener(listener: BluetoothDiscovery.OnDiscoveryStatusChangedListener) {
        onDiscoveryStatusChangedListener.remove(listener)
    }
}
