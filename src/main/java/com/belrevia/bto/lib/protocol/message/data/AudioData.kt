package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * One chunk of recorded audio; the samples are the payload. [loc] is the chunk's position
 * (tooz.bto.toozifier.audio.ChunkPosition value), and only the first chunk carries the [format].
 */
class AudioData(@JsonProperty("referenceId") val referenceId: Int,
                @JsonProperty("loc") val loc: String,
                @JsonProperty("chunkId") val chunkId: Int) : MessageData() {
    var format: AudioFormat? = null
}
