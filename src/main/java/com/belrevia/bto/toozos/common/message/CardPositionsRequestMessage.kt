package com.belrevia.bto.toozos.common.message

import android.os.Bundle

class CardPositionsRequestMessage : BaseMessage() {

    override fun getMessageType(): Int
        = 2100

    /**
     * A request without payload; receivers get a null bundle.
     */
    override fun toBundle(): Bundle? {
        return null
    }
}
