package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.MessageType;

/**
 * Message sent by the phone to toozos when toozos is expected to disconnect from the phone
 */
public class DisconnectRequestMessage extends BaseMessage {
    @Override
    public Bundle toBundle() {
        // Carries no data, so an empty bundle is returned rather than null.
        return new Bundle();
    }

    @Override
    public int getMessageType() {
        return MessageType.DISCONNECT_REQUEST;
    }
}
