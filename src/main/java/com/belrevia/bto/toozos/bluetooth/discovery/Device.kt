/*
 * Holds a discovered device's identity, bond state and connection flags; toString omits the
 * connection flags.
 */
package com.belrevia.bto.toozos.bluetooth.discovery

data class Device(val name: String, val address: String, var isBonded: Boolean, var connected: Boolean = false, var failedToConnect: Boolean = false) {
    override fun toString(): String {
        return "Device(name='$name', address='$address', isBonded=$isBonded)"
    }
}
