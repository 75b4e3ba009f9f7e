/*
 * Carries the auto-brightness on/off state as an AUTO_BRIGHTNESS message. toBundle writes the
 * flag, and the Bundle constructor reads it back under the same key.
 */
package com.belrevia.bto.toozos.common.message

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType

class AutoBrightnessMessage(val autoBrightnessEnabled : Boolean) : BaseMessage() {
    override fun getMessageType(): Int
        = MessageType.AUTO_BRIGHTNESS

    override fun toBundle(): Bundle? {
        val bundle = Bundle()
        bundle.putBoolean(AUTO_BRIGHTNESS_STATE, autoBrightnessEnabled)
        return bundle
    }

    /**
     * A bundle without the key yields false, so auto-brightness reads as disabled.
     */
    constructor (bundle : Bundle) : this(bundle.getBoolean(AUTO_BRIGHTNESS_STATE))

    companion object {
        const val AUTO_BRIGHTNESS_STATE = "autoBrightnessState"
    }

}
