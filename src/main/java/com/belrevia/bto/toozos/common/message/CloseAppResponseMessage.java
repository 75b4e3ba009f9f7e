/*
 * Confirms to the controller that an app has closed, identifying it by AppId. The id is the only
 * payload and round-trips through one Bundle key as a Serializable.
 */
package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.AppId;
import com.belrevia.bto.toozos.common.MessageType;

/**
 * Message send by the app to controller, confirming that the app has closed itself.
 */
public class CloseAppResponseMessage extends BaseMessage {

    private static final String APP_ID = "app_id";
    private AppId appId;

    public CloseAppResponseMessage(AppId appId) {
        this.appId = appId;
    }

    /**
     * For a null bundle, or one with no app_id entry, appId is left null; setAppId can fill it in
     * afterwards.
     */
    public CloseAppResponseMessage(Bundle bundle) {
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

        return MessageType.CLOSE_APP_RESPONSE;
    }

}
