package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * Base of every message's JSON data. The binary payload travels in the message's own PAYLOAD
 * field, so it is kept out of the JSON.
 */
abstract class MessageData {

    @JsonIgnore
    var payload: ByteArray = ByteArray(0)
}
