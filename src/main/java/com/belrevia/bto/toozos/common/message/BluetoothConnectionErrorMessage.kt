/*
 * Reports a failed connection for one device address, which is written to a Bundle and read back
 * under the address key.
 */
package com.belrevia.bto.toozos.common.message

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType

data class BluetoothConnectionErrorMessage(val deviceAddress: String) : BaseMessage() {
    override fun getMessageType(): Int
        = MessageType.APP_BLUETOOTH_CONNECT_TO_DEVICE_FAILURE

    override fun toBundle(): Bundle {
        return Bundle().apply {
            putString(ADDRESS, deviceAddress)
        }
    }

    /**
     * A missing address becomes an empty string rather than null.
     */
    constructor(bundle: Bundle) : this(bundle.getString(ADDRESS, ""))

    companion object {
        // The key is public, so other code can read the address from a received bundle directly.
        const val ADDRESS = "address"
    }
}
