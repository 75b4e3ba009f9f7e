package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.MessageType;

/**
 * Message sent from any app to controller, requesting all currently running apps.
 */
public class RunningAppsRequestMessage extends BaseMessage  {

    public RunningAppsRequestMessage() { }
    /**
     * The bundle is ignored, since the request has no fields.
     */
    public RunningAppsRequestMessage(Bundle bundle) { }

    @Override
    public Bundle toBundle() {
        // An empty, non-null bundle.
        return new Bundle();
    }

    @Override
    public int getMessageType() {
        return MessageType.RUNNING_APPS_REQUEST;
    }

}
