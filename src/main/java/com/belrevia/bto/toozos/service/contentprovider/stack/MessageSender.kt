package com.belrevia.bto.toozos.service.contentprovider.stack

import com.belrevia.bto.toozos.common.message.BaseMessage

/**
 * Sends a [BaseMessage] to be processed.
 */
interface MessageSender {
    /**
     * It returns no result and declares no failure to the caller.
     */
    fun sendMessage(message: BaseMessage)
}
