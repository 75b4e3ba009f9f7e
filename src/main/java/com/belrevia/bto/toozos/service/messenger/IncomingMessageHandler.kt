/*
 * Routes messages on the main looper through the handlers in list order. The first handler that
 * returns true consumes the message.
 */
package com.belrevia.bto.toozos.service.messenger

import android.os.Handler
import android.os.Looper
import android.os.Message

class IncomingMessageHandler(private val messageHandlers: List<MessageHandler>) : Handler(Looper.getMainLooper()) {

    override fun handleMessage(msg: Message) {
        for (handler in messageHandlers) {
            if (handler.handleMessage(msg)) {
                return
            }
        }
        // Reached only when no handler claimed the message.
        super.handleMessage(msg)
    }
}
