/*
 * Announces which app is now in control, with three values: its AppId, a flag marking the change
 * as temporary, and its last frame as bytes. toBundle writes all three under separate keys and the
 * Bundle constructor reads them back the same way, so both ends must use these keys. Setters allow
 * changing any field before sending.
 */
package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.AppId;
import com.belrevia.bto.toozos.common.MessageType;

/**
 * Sent by the controller to all apps to announce the currently visible and selected app
 */
public class NewProviderInControlMessage extends BaseMessage {

    private static final String APP_ID = "app_id";
    private static final String TEMPORARY = "temporary";
    private static final String LAST_FRAME = "lastFrame";

    private AppId appId;
    private boolean temporary;
    private byte[] lastFrame;

    public NewProviderInControlMessage(AppId appId, boolean temporary, byte[] lastFrame) {
        this.appId = appId;
        this.temporary = temporary;
        this.lastFrame = lastFrame;
    }

    /**
     * With a null bundle all fields keep their defaults: appId and lastFrame null, temporary
     * false. A missing key gives the same default for that field alone.
     */
    public NewProviderInControlMessage(Bundle bundle) {
        if(bundle != null) {
            this.appId = (AppId) bundle.getSerializable(APP_ID);
            this.temporary = bundle.getBoolean(TEMPORARY);
            this.lastFrame = bundle.getByteArray(LAST_FRAME);
        }
    }

    public AppId getAppId() {
        return appId;
    }

    public void setAppId(AppId appId) {
        this.appId = appId;
    }

    public boolean isTemporary() {
        return temporary;
    }

    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }

    public byte[] getLastFrame() {
        return lastFrame;
    }

    public void setLastFrame(byte[] lastFrame) {
        this.lastFrame = lastFrame;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(APP_ID, appId);
        bundle.putBoolean(TEMPORARY, temporary);
        // A null lastFrame is stored as null and reads back as null.
        bundle.putByteArray(LAST_FRAME, lastFrame);
        return bundle;
    }

    @Override
    public int getMessageType() {
        return MessageType.NEW_PROVIDER_IN_CONTROL;
    }

}
