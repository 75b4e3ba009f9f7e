package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.MessageType;

/**
 * Message sent by an App to the controller (toozos), requesting the toozos status.
 */
public class GlassesStatusRequestMessage extends BaseMessage {

    public GlassesStatusRequestMessage() { }
    /**
     * The bundle is ignored, since the request carries no fields.
     */
    public GlassesStatusRequestMessage(Bundle bundle) { }

    @Override
    public Bundle toBundle() {
        return new Bundle();
    }
    
    @Override
    public int getMessageType() {
        return MessageType.GLASSES_STATUS_REQUEST;
    }

}
