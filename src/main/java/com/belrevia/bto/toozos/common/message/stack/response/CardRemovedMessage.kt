/*
 * A response message reporting a removed card, the position it held and a second card kept as
 * homeCard. Both cards travel as Serializable values, and the Bundle constructor reads all three
 * keys back.
 */
package com.belrevia.bto.toozos.common.message.stack.response

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType
import com.belrevia.bto.toozos.common.message.BaseMessage
import com.belrevia.bto.toozos.service.contentprovider.stack.Card

class CardRemovedMessage(val card: Card, val position: Int, val homeCard: Card) : BaseMessage() {

    companion object {
        private const val CARD = "card"
        private const val POSITION = "position"
        private const val HOME_CARD = "homeCard"
    }

    /**
     * Either card cast throws when its key is absent, while a missing position quietly reads as 0.
     */
    constructor(bundle: Bundle) : this(
            card = bundle.getSerializable(CARD) as Card,
            position = bundle.getInt(POSITION),
            homeCard = bundle.getSerializable(HOME_CARD) as Card)

    override fun getMessageType(): Int {
        return MessageType.CARD_REMOVED
    }

    override fun toBundle(): Bundle? {
        val bundle = Bundle()
        bundle.putSerializable(CARD, card)
        // The position is boxed through putSerializable, and getInt in the constructor still reads
        // it back as an int.
        bundle.putSerializable(POSITION, position)
        bundle.putSerializable(HOME_CARD, homeCard)
        return bundle
    }
}
