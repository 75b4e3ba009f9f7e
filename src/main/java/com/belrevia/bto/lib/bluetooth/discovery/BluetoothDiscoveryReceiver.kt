/*
 * Turns the adapter's discovery broadcasts into calls on two listener sets. Discovery started and
 * finished go to status listeners, and each found device, converted to the app's model, goes to
 * device listeners. The receiver is registered at construction, so events arrive whether or not
 * anyone listens, while startDiscovery and stopDiscovery only pass the request to the adapter.
 * Because the listeners are kept in sets, adding the same listener twice still calls it once.
 */
package com.belrevia.bto.lib.bluetooth.discovery

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.belrevia.bto.lib.bluetooth.model.BluetoothDevice
import com.belrevia.bto.lib.bluetooth.model.BluetoothDiscoveryStatus

/**
 * Discovery through the adapter. The system's broadcasts (discovery started and finished, device
 * found) are received from construction on and passed to the listeners on the main thread.
 */
class BluetoothDiscoveryReceiver(
    context: Context,
    private val bluetoothAdapter: BluetoothAdapter
) : BluetoothDiscovery {

    private val onDeviceDiscoveredListeners = mutableSetOf<BluetoothDiscovery.OnDeviceDiscoveredListener>()
    private val onDiscoveryStatusChangedListeners = mutableSetOf<BluetoothDiscovery.OnDiscoveryStatusChangedListener>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> notifyStatus(BluetoothDiscoveryStatus.DISCOVERY_STARTED)
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> notifyStatus(BluetoothDiscoveryStatus.DISCOVERY_FINISHED)
                android.bluetooth.BluetoothDevice.ACTION_FOUND -> {
                    // A found broadcast without a device extra is ignored.
                    val device = intent.getParcelableExtra<android.bluetooth.BluetoothDevice>(android.bluetooth.BluetoothDevice.EXTRA_DEVICE)
                    if (device != null) {
                        // A copy is iterated, so a listener may remove itself during the call.
                        onDeviceDiscoveredListeners.toList().forEach { it.onDeviceDiscovered(device.toModel()) }
                    }
                }
            }
        }
    }

    init {
        // Registering on the application context keeps the registration from being tied to the
        // lifetime of the passed context.
        context.applicationContext.registerReceiver(receiver, IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            addAction(android.bluetooth.BluetoothDevice.ACTION_FOUND)
        })
    }

    override fun getPairedDevices(): Set<BluetoothDevice> =
        bluetoothAdapter.bondedDevices.orEmpty().map { it.toModel() }.toSet()

    override fun startDiscovery() {
        // Starts a search whose progress arrives as broadcasts handled by receiver.
        bluetoothAdapter.startDiscovery()
    }

    override fun stopDiscovery() {
        bluetoothAdapter.cancelDiscovery()
    }

    override fun addOnDeviceDiscoveredListener(listener: BluetoothDiscovery.OnDeviceDiscoveredListener) {
        onDeviceDiscoveredListeners.add(listener)
    }

    override fun addOnDiscoveryStatusChangedListener(listener: BluetoothDiscovery.OnDiscoveryStatusChangedListener) {
        onDiscoveryStatusChangedListeners.add(listener)
    }

    override fun removeOnDeviceDiscoveredListener(listener: BluetoothDiscovery.OnDeviceDiscoveredListener) {
        onDeviceDiscoveredListeners.remove(listener)
    }

    override fun removeOnDiscoveryStatusChangedListener(listener: BluetoothDiscovery.OnDiscoveryStatusChangedListener) {
        onDiscoveryStatusChangedListeners.remove(listener)
    }

    private fun notifyStatus(status: BluetoothDiscoveryStatus) {
        onDiscoveryStatusChangedListeners.toList().forEach { it.onDiscoveryStatusChanged(status) }
    }

    /**
     * A device without a known name gets an empty string.
     */
    private fun android.bluetooth.BluetoothDevice.toModel() =
        BluetoothDevice(name ?: "", address, bondState == android.bluetooth.BluetoothDevice.BOND_BONDED)
}
