/*
 * A response message carrying one updated card, which is written to a Bundle as a Serializable and
 * cast back to Card when read.
 */
package com.belrevia.bto.toozos.common.message.stack.response

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType
import com.belrevia.bto.toozos.common.message.BaseMessage
import com.belrevia.bto.toozos.service.contentprovider.stack.Card

class CardUpdatedMessage(val card: Card) : BaseMessage() {

    companion object {
        private const val CARD = "card"
    }

    /**
     * A bundle without the card key makes this cast throw, so the message cannot be built with a
     * null card.
     */
    constructor(bundle: Bundle) : this(card = bundle.getSerializable(CARD) as Card)

    override fun getMessageType(): Int {
        return MessageType.CARD_UPDATED
    }

    override fun toBundle(): Bundle? {
        val bundle = Bundle()
        bundle.putSerializable(CARD, card)
        return bundle
    }
}
