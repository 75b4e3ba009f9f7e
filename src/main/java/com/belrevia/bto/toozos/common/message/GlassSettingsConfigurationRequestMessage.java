package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.MessageType;

/**
 * Sent by the controller to apps to open up the configuration screen for the currently connected glasses
 */
public class GlassSettingsConfigurationRequestMessage extends BaseMessage {

    @Override
    public Bundle toBundle() {
        // No payload, so an empty, non-null bundle is sent.
        return new Bundle();
    }
    @Override
    public int getMessageType() {
        return MessageType.SETTINGS_REQUEST_GLASS_CONFIGURATION;
    }

}
