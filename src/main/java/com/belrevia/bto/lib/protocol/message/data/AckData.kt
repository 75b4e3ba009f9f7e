package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Acknowledges the message with id [msgId].
 */
class AckData(@JsonProperty("msgId") val msgId: Int) : MessageData()
