/*
 * Reports a successful connection to a device, carrying its name, address, battery, firmware,
 * model and serial. It can be built from a RemoteDevice plus ConnectedData or rebuilt from a
 * Bundle. toBundle writes the Bundle, and the secondary constructor reads it back, both through
 * the same private keys. As a data class, equality compares all six fields.
 */
package com.belrevia.bto.toozos.common.message

import android.os.Bundle
import com.belrevia.bto.lib.protocol.message.data.ConnectedData
import com.belrevia.bto.toozos.common.MessageType
import com.belrevia.bto.toozos.model.RemoteDevice

data class BluetoothConnectToDeviceSuccessMessage(
    val name: String,
    val address: String,
    val battery: Int,
    val firmware: String,
    val model: String,
    val serial: String
) : BaseMessage() {
    override fun getMessageType(): Int
        = MessageType.APP_BLUETOOTH_CONNECT_TO_DEVICE_SUCCESS

    override fun toBundle(): Bundle {
        return Bundle().apply {
            putString(NAME, name)
            putString(ADDRESS, address)
            putString(FIRMWARE, firmware)
            putString(MODEL, model)
            putString(SERIAL, serial)
            putInt(BATTERY, battery)
        }
    }

    /**
     * Missing string keys become empty strings and a missing battery becomes 0, so an empty bundle
     * gives "" for every text field and battery 0.
     */
    constructor(bundle: Bundle) : this(
        name = bundle.getString(NAME, ""),
        address = bundle.getString(ADDRESS, ""),
        battery = bundle.getInt(BATTERY),
        firmware = bundle.getString(FIRMWARE, ""),
        model = bundle.getString(MODEL, ""),
        serial = bundle.getString(SERIAL, "")
    )

    /**
     * Takes name and address from the device, and battery, firmware, model and serial from the
     * connection data.
     */
    constructor(device: RemoteDevice, connectedData: ConnectedData) : this(
        name = device.name,
        address = device.address,
        battery = connectedData.battery,
        firmware = connectedData.firmware,
        model = connectedData.model,
        serial = connectedData.serial
    )

    /**
     * The keys are private, so only this class writes and reads its Bundle form.
     */
    companion object {
        private const val NAME = "name"
        private const val ADDRESS = "address"
        private const val FIRMWARE = "firmware"
        private const val MODEL = "model"
        private const val SERIAL = "serial"
        private const val BATTERY = "battery"
    }
}
