package com.belrevia.bto.toozos.common.message.stack.request

import com.belrevia.bto.toozos.common.message.BaseMessage

class CardCollectionRequestMessage() : BaseMessage() {

    override fun getMessageType(): Int {
        return 12505
    }

    /**
     * There is no payload, and the Nothing? return type lets this return only null.
     */
    override fun toBundle(): Nothing? {
        return null
    }

}
