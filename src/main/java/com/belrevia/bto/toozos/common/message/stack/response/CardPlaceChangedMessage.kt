/*
 * A response message reporting that a card moved from one position to another. toBundle writes the
 * card and both positions, and the secondary constructor rebuilds the message from those keys.
 */
package com.belrevia.bto.toozos.common.message.stack.response

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType
import com.belrevia.bto.toozos.common.message.BaseMessage
import com.belrevia.bto.toozos.service.contentprovider.stack.Card

class CardPlaceChangedMessage(val card: Card,
                              val previousPosition: Int,
                              val newPosition: Int) : BaseMessage() {

    companion object {
        private const val CARD = "card"
        private const val PREVIOUS_POSITION = "previousPosition"
        private const val NEW_POSITION = "newPosition"
    }

    /**
     * A missing position key reads as 0 rather than failing, but a missing card makes the cast
     * throw.
     */
    constructor(bundle: Bundle) : this(
            card = bundle.getSerializable(CARD) as Card,
            previousPosition = bundle.getInt(PREVIOUS_POSITION),
            newPosition = bundle.getInt(NEW_POSITION))

    override fun getMessageType(): Int {
        return MessageType.CARD_PLACE_CHANGED
    }

    override fun toBundle(): Bundle? {
        val bundle = Bundle()
        bundle.putSerializable(CARD, card)
        // The positions are boxed as Integers through putSerializable, and getInt in the
        // constructor still reads them because Bundle returns the stored Integer's int value.
        bundle.putSerializable(PREVIOUS_POSITION, previousPosition)
        bundle.putSerializable(NEW_POSITION, newPosition)
        return bundle
    }
}
