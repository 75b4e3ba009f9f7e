/*
 * Carries one integer brightness level between the controller and toozos. toBundle packs it into a
 * Bundle under a single key, and the Bundle constructor unpacks it, so both sides must share that
 * key.
 */
package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.MessageType;

/**
 * Sent by the controller to toozos to program the brightness level
 */
public class AdjustBrightnessMessage extends BaseMessage {

    private static final String KEY_BRIGHTNESS = "brightness";

    private int brightness;

    public AdjustBrightnessMessage(int brightness) {
        this.brightness = brightness;
    }

    /**
     * A null bundle leaves brightness at 0, and a bundle without the key also yields 0, since
     * getInt falls back to 0.
     */
    public AdjustBrightnessMessage(Bundle bundle) {
        if (bundle != null) {
            brightness = bundle.getInt(KEY_BRIGHTNESS);
        }
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_BRIGHTNESS, brightness);
        return bundle;
    }

    @Override
    public int getMessageType() {
        return MessageType.ADJUST_BRIGHTNESS;
    }

}
