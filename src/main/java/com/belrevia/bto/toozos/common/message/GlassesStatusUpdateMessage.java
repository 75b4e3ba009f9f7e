/*
 * Answers a status request with the glasses' battery percentage, an int that toBundle stores under
 * one key and the Bundle constructor reads back. toString shows the value in readable form.
 */
package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.MessageType;

/**
 * Message sent by toozos (the controller) to the app (requester of {@link GlassesStatusRequestMessage})
 * as a response of the request.
 */
public class GlassesStatusUpdateMessage extends BaseMessage {

    private static final String KEY_BATTERY_PERCENTAGE = "batteryPercentage";

    /**
     * No range is enforced here: any int given, including values outside 0 to 100, is stored and
     * sent unchanged.
     */
    private int batteryPercentage;

    public GlassesStatusUpdateMessage(int batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
    }

    /**
     * A null bundle, or one without the key, leaves the percentage at 0, which cannot be told
     * apart from a real reading of 0.
     */
    public GlassesStatusUpdateMessage(Bundle bundle) {
        if (bundle != null) {
            this.batteryPercentage = bundle.getInt(KEY_BATTERY_PERCENTAGE);
        }
    }

    public int getBatteryPercentage() {
        return batteryPercentage;
    }

    public void setBatteryPercentage(int batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_BATTERY_PERCENTAGE, batteryPercentage);
        return bundle;
    }

    @Override
    public String toString() {
        return "GlassesStatusUpdateMessage{" +
                "batteryPercentage=" + batteryPercentage +
                '}';
    }

    @Override
    public int getMessageType() {

        return MessageType.GLASSES_STATUS_UPDATE;
    }

}
