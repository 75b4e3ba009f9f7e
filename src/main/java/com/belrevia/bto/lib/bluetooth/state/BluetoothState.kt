package com.belrevia.bto.lib.bluetooth.state

/**
 * Whether Bluetooth is switched on, and switching it.
 */
interface BluetoothState {

    fun isEnabled(): Boolean

    fun setEnabled(value: Boolean)

    fun addListener(listener: OnStateChangedListener)

    fun removeListener(listener: OnStateChangedListener)

    interface OnStateChangedListener {
        fun onStateChanged(enabled: Boolean)
    }
}
