/*
 * Asks the selected app to close, naming it by AppId. toBundle stores the id as a Serializable and
 * the Bundle constructor reads it back with a cast, under the same key the matching response
 * message uses.
 */
package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.AppId;
import com.belrevia.bto.toozos.common.MessageType;

/**
 * Message send by controller to the currently selected app, requesting the app to close itself.
 */
public class CloseAppRequestMessage extends BaseMessage {

    private static final String APP_ID = "app_id";
    private AppId appId;

    public CloseAppRequestMessage(AppId appId) {
        this.appId = appId;
    }

    /**
     * A null bundle leaves appId null; setAppId can fill it in later.
     */
    public CloseAppRequestMessage(Bundle bundle) {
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

        return MessageType.CLOSE_APP_REQUEST;
    }

}
