/*
 * A response message reporting the selected card together with how many cards lie behind it. The
 * count is stored under the COUNT key, and the Bundle constructor restores both values from the
 * same keys.
 */
package com.belrevia.bto.toozos.common.message.stack.response

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType
import com.belrevia.bto.toozos.common.message.BaseMessage
import com.belrevia.bto.toozos.service.contentprovider.stack.Card

class CardSelectedMessage(val card: Card, val cardCountBehindSelectedCard: Int) : BaseMessage() {

    companion object {
        private const val CARD = "card"
        private const val COUNT = "count"
    }

    /**
     * A bundle without the count yields 0 rather than an error, but a missing card makes the cast
     * throw.
     */
    constructor(bundle: Bundle) : this(card = bundle.getSerializable(CARD) as Card, cardCountBehindSelectedCard = bundle.getInt(COUNT))

    override fun getMessageType(): Int {
        return MessageType.CARD_SELECTED
    }

    override fun toBundle(): Bundle? {
        val bundle = Bundle()
        bundle.putSerializable(CARD, card)
        bundle.putInt(COUNT, cardCountBehindSelectedCard)
        return bundle
    }
}
