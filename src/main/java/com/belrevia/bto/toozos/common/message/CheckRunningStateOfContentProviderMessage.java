/*
 * Lets a content provider ask, by its own AppId, whether its running state changed. The AppId
 * travels as a Serializable under one Bundle key, written by toBundle and cast back by the Bundle
 * constructor.
 */
package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.AppId;
import com.belrevia.bto.toozos.common.MessageType;

/**
 * Sent by a content provider itself in the background to check if its running state has changed.
 */
public class CheckRunningStateOfContentProviderMessage extends BaseMessage {

    private static final String APP_ID = "app_id";
    private AppId appId;

    public CheckRunningStateOfContentProviderMessage(AppId appId) {

        this.appId = appId;
    }

    /**
     * With a null bundle or no app_id entry, appId stays null and getAppId returns null.
     */
    public CheckRunningStateOfContentProviderMessage(Bundle bundle) {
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

        return MessageType.CHECK_RUNNING_STATE_OF_CONTENT_PROVIDER;
    }

}
