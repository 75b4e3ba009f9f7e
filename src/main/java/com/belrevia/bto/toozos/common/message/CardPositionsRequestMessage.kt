/*
 * A request with no payload: it carries only the card-positions request type, and toBundle returns
 * null.
 */
package com.belrevia.bto.toozos.common.message

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType

class CardPositionsRequestMessage : BaseMessage() {

    override fun getMessageType(): Int
        = MessageType.CARD_POSITIONS_REQUEST

    override fun toBundle(): Bundle? {
        return null
    }
}
