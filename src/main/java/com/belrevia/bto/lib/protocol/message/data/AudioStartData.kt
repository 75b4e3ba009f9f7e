package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Asks the glasses to record for at most [maxDuration] on behalf of [packageName].
 */
class AudioStartData(@JsonProperty("packageName") val packageName: String,
                     @JsonProperty("maxDuration") val maxDuration: Int) : MessageData() {
    var compression: Boolean? = null
}
