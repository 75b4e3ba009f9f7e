package com.belrevia.bto.toozos.common.message

import android.os.Bundle

data class BluetoothConnectionErrorMessage(val deviceAddress: String) : BaseMessage() {
    override fun getMessageType(): Int
        = 10602

    override fun toBundle(): Bundle {
        return Bundle().apply {
            putString(ADDRESS, deviceAddress)
        }
    }

    /**
     * A missing address decodes as "" rather than null.
     */
    constructor(bundle: Bundle) : this(bundle.getString(ADDRESS, ""))

    companion object {
        const val ADDRESS = "address"
    }
}
