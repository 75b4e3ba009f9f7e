/*
 * Reports that one card, identified by its string id, has a new placement; the id travels as a
 * String and the CardPlacement as a Serializable in the Bundle.
 */
package com.belrevia.bto.toozos.common.message.intuity

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType
import com.belrevia.bto.toozos.common.message.BaseMessage
import com.belrevia.bto.toozos.common.message.model.CardPlacement

class CardPlacementChangedMessage(
    val cardId: String,
    val cardPlacement: CardPlacement
) : BaseMessage() {

    /**
     * Both keys are required: a missing card id fails the !! check and a missing placement fails
     * the non-null cast, each throwing.
     */
    constructor(bundle: Bundle) : this(
        bundle.getString(KEY_BUNDLE_CARD_ID)!!,
        bundle.getSerializable(KEY_BUNDLE_CARD_PLACEMENT) as CardPlacement
    )

    companion object {
        private const val KEY_BUNDLE_CARD_ID = "cardId"
        private const val KEY_BUNDLE_CARD_PLACEMENT = "cardPlacement"
    }
    override fun toBundle() = Bundle().apply {
        putString(KEY_BUNDLE_CARD_ID, this@CardPlacementChangedMessage.cardId)
        putSerializable(KEY_BUNDLE_CARD_PLACEMENT, this@CardPlacementChangedMessage.cardPlacement)
    }

    override fun getMessageType(): Int {
        return MessageType.CARD_PLACEMENT_CHANGED
    }
}
