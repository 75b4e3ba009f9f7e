/*
 * Reports which physical button was pressed as a single integer ID, written to a Bundle by
 * toBundle and restored by the Bundle constructor; the ID is final, so each instance keeps one
 * button.
 */
package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.MessageType;

/**
 * Sent when a physical button has been pressed on Tooz glass
 */
public class ButtonEventMessage extends BaseMessage {

    private static final String KEY_BUTTON_ID = "button_id";

    private final int buttonId;

    public ButtonEventMessage(int buttonId) {
        this.buttonId = buttonId;
    }

    /**
     * A bundle without the key reads as button ID 0.
     */
    public ButtonEventMessage(Bundle bundle) {
        buttonId = bundle.getInt(KEY_BUTTON_ID);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_BUTTON_ID, buttonId);
        return bundle;
    }

    public int getButtonId() {
        return buttonId;
    }

    @Override
    public int getMessageType() {
        return MessageType.APP_BUTTON_EVENT;
    }

}
