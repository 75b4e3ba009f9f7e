/*
 * Carries the whole back stack of cards, stored in a Bundle as one Serializable ArrayList under
 * "backStack".
 */
package com.belrevia.bto.toozos.common.message.intuity

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType
import com.belrevia.bto.toozos.common.message.BaseMessage
import com.belrevia.bto.toozos.service.contentprovider.stack.Card

class BackStackChangedMessage(val backStack: ArrayList<Card>) : BaseMessage() {

    companion object {
        private const val BACK_STACK = "backStack"
    }

    /**
     * The cast cannot check the element type, so elements are only checked as Card when used; a
     * missing key makes the cast throw.
     */
    constructor(bundle: Bundle) : this(
        bundle.getSerializable(
            BACK_STACK
        ) as ArrayList<Card>
    )

    override fun toBundle() = Bundle().apply {
        putSerializable(BACK_STACK, backStack)
    }

    override fun getMessageType() = MessageType.BACK_STACK_UPDATED
}
