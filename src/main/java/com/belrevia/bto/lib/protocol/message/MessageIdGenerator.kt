package com.belrevia.bto.lib.protocol.message

import java.util.concurrent.atomic.AtomicInteger

/**
 * Gives each message created in this process its own id, counting up from 1.
 */
object MessageIdGenerator {

    private val lastId = AtomicInteger(0)

    fun getMessageId(): Int = lastId.incrementAndGet()
}
