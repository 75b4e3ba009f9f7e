package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

/**
 * Sent by the controller to toozos to notify that glasses have been disconnected
 */
public class GlassesDisconnectedMessage extends BaseMessage {
    @Override
    public int getMessageType() {
        return 10603;
    }

    @Override
    public Bundle toBundle() {
        // Returns null, not an empty bundle, unlike DisconnectRequestMessage.
        return null;
    }
}
