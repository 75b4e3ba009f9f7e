/*
 * Lets an app ask the controller for control, naming itself by AppId. toBundle writes the id as a
 * Serializable under one key and the Bundle constructor casts it back, so sender and receiver
 * share that key.
 */
package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.AppId;
import com.belrevia.bto.toozos.common.MessageType;

/**
 * Message send by any application, requesting control to the controller.
 */
public class GainControlMessage extends BaseMessage {

    private static final String APP_ID = "app_id";
    private AppId appId;

    public GainControlMessage(AppId appId) {
        this.appId = appId;
    }

    /**
     * A null bundle leaves appId null instead of throwing.
     */
    public GainControlMessage(final Bundle bundle) {
        if(bundle != null) {
            this.appId = (AppId) bundle.getSerializable(APP_ID);
        }
    }

    public AppId getAppId() {
        return appId;
    }

    public void setAppId(AppId appId) {
        this.appId = appId;
    }

    @Override
    public Bundle toBundle(){
        Bundle bundle = new Bundle();
        bundle.putSerializable(APP_ID, appId);
        return bundle;
    }

    @Override
    public int getMessageType() {

        return MessageType.GAIN_CONTROL_APP;
    }

}
