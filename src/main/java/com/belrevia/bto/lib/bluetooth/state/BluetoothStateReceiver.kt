/*
 * Reports adapter on/off switches to a set of listeners and passes switch requests to the adapter.
 * The switches come from a receiver registered on the application context at construction.
 */
package com.belrevia.bto.lib.bluetooth.state

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * The adapter's on/off state. Listeners hear of each finished switch (STATE_ON, STATE_OFF) from
 * ACTION_STATE_CHANGED, received from construction on.
 */
class BluetoothStateReceiver(
    context: Context,
    private val bluetoothAdapter: BluetoothAdapter
) : BluetoothState {

    private val listeners = mutableSetOf<BluetoothState.OnStateChangedListener>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intermediate states such as STATE_TURNING_ON call no listener, nor does a missing
            // extra, which gives ERROR.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                // A copy is iterated, so listeners may remove themselves while being called.
                BluetoothAdapter.STATE_ON -> listeners.toList().forEach { it.onStateChanged(true) }
                BluetoothAdapter.STATE_OFF -> listeners.toList().forEach { it.onStateChanged(false) }
            }
        }
    }

    init {
        context.applicationContext.registerReceiver(receiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun isEnabled() = bluetoothAdapter.isEnabled

    override fun setEnabled(value: Boolean) {
        // The call returns before the switch is done; listeners learn the outcome from the
        // broadcast.
        if (value) bluetoothAdapter.enable() else bluetoothAdapter.disable()
    }

    override fun addListener(listener: BluetoothState.OnStateChangedListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: BluetoothState.OnStateChangedListener) {
        listeners.remove(listener)
    }
}
