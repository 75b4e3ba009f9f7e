/*
 * Requests an updated last frame; it carries no payload, so toBundle returns an empty Bundle.
 */
package com.belrevia.bto.toozos.common.message

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType

class UpdatedLastFrameMessage : BaseMessage() {
    override fun toBundle() = Bundle()

    override fun getMessageType() = MessageType.UPDATED_LAST_FRAME_REQUEST
}
