/*
 * A request message with no payload: it reports only its message type, and toBundle returns null,
 * so there are no fields to write or read.
 */
package com.belrevia.bto.toozos.common.message.stack.request

import com.belrevia.bto.toozos.common.MessageType
import com.belrevia.bto.toozos.common.message.BaseMessage

class CardCollectionRequestMessage() : BaseMessage() {

    override fun getMessageType(): Int {
        return MessageType.CARD_COLLECTION_REQUEST
    }

    override fun toBundle(): Nothing? {
        return null
    }

}
