package com.belrevia.bto.toozos.service.contentprovider.stack

/**
 * Sends a display frame to the glasses.
 */
interface FrameSender {
    /**
     * Request a display frame to be sent to the glasses.
     *
     * @param frameId ID of the frame index
     * @param bytes image byte array
     * @param timeToLive expiration time of the image, or null
     */
    fun sendFrame(
        frameId: Int,
        bytes: ByteArray,
        timeToLive: Int? = null,
        correctImage: Boolean,
        isImportant: Boolean,
        isPartialFramesEnabled: Boolean,
    )
}
