/*
 * Stands in for the adapter on/off state. It starts enabled and notifies its listeners on each
 * setEnabled call.
 */
package com.belrevia.bto.toozos.bluetooth.mock

import com.belrevia.bto.lib.bluetooth.state.BluetoothState

class BluetoothStateMock : BluetoothState {

    private var isEnabled = true
    private val listeners = mutableSetOf<BluetoothState.OnStateChangedListener>()

    override fun isEnabled() = isEnabled

    override fun setEnabled(value: Boolean) {
        isEnabled = value
        // Listeners are notified even when the value does not change.
        listeners.forEach { it.onStateChanged(isEnabled) }
    }

    override fun addListener(listener: BluetoothState.OnStateChangedListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: BluetoothState.OnStateChangedListener) {
        listeners.remove(listener)
    }
}
