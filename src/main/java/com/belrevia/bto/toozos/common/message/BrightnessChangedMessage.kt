/*
 * Announces a brightness level together with the auto-brightness flag. Both are written to a
 * Bundle and read back by the secondary constructor.
 */
package com.belrevia.bto.toozos.common.message

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType

class BrightnessChangedMessage(val brightness: Int, val autoBrightness: Boolean) : BaseMessage() {
    override fun getMessageType(): Int
        = MessageType.BRIGHTNESS_CHANGED

    override fun toBundle(): Bundle {
        return Bundle().apply {
            putInt(BRIGHTNESS, brightness)
            putBoolean(AUTO_BRIGHTNESS, autoBrightness)
        }
    }

    /**
     * Absent keys read as 0 and false, so an empty bundle yields brightness 0 with auto-brightness
     * off.
     */
    constructor(bundle: Bundle) : this(bundle.getInt(BRIGHTNESS), bundle.getBoolean(AUTO_BRIGHTNESS))

    companion object {
        const val BRIGHTNESS = "brightness"
        const val AUTO_BRIGHTNESS = "auto_brightness"
    }
}
