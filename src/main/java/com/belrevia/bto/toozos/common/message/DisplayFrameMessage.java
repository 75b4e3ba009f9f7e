/*
 * Carries one frame for toozos to display as a raw byte array, stored in the Bundle by toBundle
 * and read back by the Bundle constructor.
 */
package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.MessageType;

/**
 * Sent by the controller to toozos to display a frame
 */
public class DisplayFrameMessage extends BaseMessage {

    private static final String KEY_FRAME_BYTES = "frame_bytes";

    /**
     * The constructor keeps the caller's array and getBytes returns that same array, so writing to
     * it later alters what toBundle puts in the bundle.
     */
    private final byte[] bytes;

    public DisplayFrameMessage(byte[] bytes) {
        this.bytes = bytes;
    }

    public DisplayFrameMessage(Bundle bundle) {
        bytes = bundle.getByteArray(KEY_FRAME_BYTES);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putByteArray(KEY_FRAME_BYTES, bytes);
        return bundle;
    }


    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public int getMessageType() {
        return MessageType.SERVICE_DISPLAY_FRAME_REQ;
    }

}
