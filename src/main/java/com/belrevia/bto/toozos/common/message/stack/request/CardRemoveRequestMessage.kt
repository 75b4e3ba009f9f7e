/*
 * A request message carrying a single card id. toBundle writes the id under the CARD_ID key, and
 * the Bundle constructor reads it back from that same key.
 */
package com.belrevia.bto.toozos.common.message.stack.request

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType
import com.belrevia.bto.toozos.common.message.BaseMessage

class CardRemoveRequestMessage(val cardId: String) : BaseMessage() {

    companion object {
        private const val CARD_ID = "cardId"
    }

    /**
     * If the bundle holds no string under this key, getString yields null and the cast throws, so
     * the message is never built with a null id.
     */
    constructor(bundle: Bundle) : this(cardId = bundle.getString(CARD_ID) as String)

    override fun getMessageType(): Int {
        return MessageType.CARD_REMOVE_REQUEST
    }

    override fun toBundle(): Bundle? {
        val bundle = Bundle()
        bundle.putString(CARD_ID, cardId)
        return bundle
    }
}
