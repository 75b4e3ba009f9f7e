/*
 * Returns true to mark a message as consumed, which stops further dispatch.
 */
package com.belrevia.bto.toozos.service.messenger

import android.os.Message

interface MessageHandler {
    fun handleMessage(message: Message): Boolean
}
