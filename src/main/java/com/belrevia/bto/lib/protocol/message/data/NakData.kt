package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Rejects the message with id [msgId]; [errCode] tells why (the validator's code).
 */
class NakData(@JsonProperty("msgId") val msgId: Int) : MessageData() {
    var errCode: Int = 0
}
