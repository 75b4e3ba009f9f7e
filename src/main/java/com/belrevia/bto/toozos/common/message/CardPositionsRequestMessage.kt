package com.belrevia.bto.toozos.common.message

import android.os.Bundle

class CardPositionsRequestMessage : BaseMessage() {

    override val messageType: Int
        get() = 2100

    /**
     * A request without payload; receivers get a null bundle.
     */
    override fun toBundle(): Bundle? {
        return null
    }
}
