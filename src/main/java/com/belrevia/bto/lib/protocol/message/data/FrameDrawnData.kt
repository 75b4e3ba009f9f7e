package com.belrevia.bto.lib.protocol.message.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Frame [frameId] was drawn at [time].
 */
class FrameDrawnData(@JsonProperty("frameId") val frameId: Int,
                     @JsonProperty("time") val time: String) : MessageData()
