/*
 * Requests the last frame; it carries no data, so its Bundle is always empty.
 */
package com.belrevia.bto.toozos.common.message

import android.os.Bundle

import com.belrevia.bto.toozos.common.MessageType

class LastFrameMessage : BaseMessage() {
    override fun toBundle() = Bundle()

    override fun getMessageType() = MessageType.LAST_FRAME_REQUEST
}
