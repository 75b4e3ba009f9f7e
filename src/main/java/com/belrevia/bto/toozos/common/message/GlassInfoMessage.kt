/*
 * Carries nullable firmware, serial and model strings as a GLASS_INFO message. They are written to
 * a Bundle and read back under the same keys.
 */
package com.belrevia.bto.toozos.common.message

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType

class GlassInfoMessage(
    val firmware: String?,
    val serial: String?,
    val model: String?
) : BaseMessage() {

    override fun getMessageType(): Int
        = MessageType.GLASS_INFO

    /**
     * A null field is stored as a null value under its key.
     */
    override fun toBundle(): Bundle {
        return Bundle().apply {
            putString(FIRMWARE, firmware)
            putString(SERIAL, serial)
            putString(MODEL, model)
        }
    }

    /**
     * Missing keys stay null here, unlike the connect-success message, which turns them into empty
     * strings.
     */
    constructor(bundle: Bundle) : this(
        firmware = bundle.getString(FIRMWARE),
        serial = bundle.getString(SERIAL),
        model = bundle.getString(MODEL)
    )

    companion object {
        const val FIRMWARE = "firmware"
        const val SERIAL = "serial"
        const val MODEL = "model"
    }
}
