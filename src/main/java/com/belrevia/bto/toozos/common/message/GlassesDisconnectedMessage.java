package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.MessageType;

/**
 * Sent by the controller to toozos to notify that glasses have been disconnected
 */
public class GlassesDisconnectedMessage extends BaseMessage {
    @Override
    public int getMessageType() {
        return MessageType.APP_GLASSES_DISCONNECTED;
    }

    @Override
    public Bundle toBundle() {
        // Returns null, not an empty bundle, unlike DisconnectRequestMessage.
        return null;
    }
}
