/*
 * A response message reporting a card added at a position, with a selected flag that defaults to
 * false. toBundle stores the card as a Serializable next to the position and the flag. The Bundle
 * constructor reads the same three keys back, so both sides must keep using these key names.
 */
package com.belrevia.bto.toozos.common.message.stack.response

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType
import com.belrevia.bto.toozos.common.message.BaseMessage
import com.belrevia.bto.toozos.service.contentprovider.stack.Card

class CardAddedMessage(val card: Card, val position: Int, val selected: Boolean = false) : BaseMessage() {

    companion object {
        private const val CARD = "card"
        private const val POSITION = "position"
        private const val SELECTED = "selected"
    }

    /**
     * If a key is missing, getInt returns 0 and getBoolean returns false, so only a missing card
     * makes this constructor throw.
     */
    constructor(bundle: Bundle) : this(card = bundle.getSerializable(CARD) as Card, position = bundle.getInt(POSITION), selected = bundle.getBoolean(SELECTED))

    override fun getMessageType(): Int {
        return MessageType.CARD_ADDED
    }

    override fun toBundle(): Bundle? {
        val bundle = Bundle()
        bundle.putSerializable(CARD, card)
        bundle.putInt(POSITION, position)
        bundle.putBoolean(SELECTED, selected)
        return bundle
    }
}
