package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A frame to draw at ([x], [y]); the image bytes are the payload, in [format].
 */
class FrameData(@JsonProperty("frameId") val frameId: Int,
                @JsonProperty("x") val x: Int,
                @JsonProperty("y") val y: Int,
                @JsonProperty("overlay") val overlay: Boolean) : MessageData() {
    var timeToLive: Int? = null
    var upscaling: Int? = null
    var important: Boolean? = null
    var format: String? = null
}
