package com.belrevia.bto.lib.protocol.frame

/**
 * Image format of a FRAME message's payload, as written to FrameData.format.
 */
enum class FrameFormat(val value: String) {
    JPEG("jpeg")
}
