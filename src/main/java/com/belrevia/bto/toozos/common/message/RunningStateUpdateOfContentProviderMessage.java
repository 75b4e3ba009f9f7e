/*
 * Sent by an app whose running state changed, carrying its AppId, the new RunningState and its
 * last frame as bytes. toBundle stores each under its own key, the AppId and state as Serializable
 * values and the frame as a byte array, and the Bundle constructor reads each back from the same
 * key. Each field has a setter, so a message can be built and then filled in.
 */
package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.AppId;
import com.belrevia.bto.toozos.common.MessageType;
import com.belrevia.bto.toozos.common.RunningState;

/**
 * App whose running state changed -> sends to the controller
 */
public class RunningStateUpdateOfContentProviderMessage extends BaseMessage{

    private static final String APP_ID = "app_id";
    private AppId appId;

    private static final String RUNNING_STATE = "running_state";
    private RunningState runningState;

    private static final String LAST_FRAME = "last_frame";
    private byte[] lastFrame;

    public RunningStateUpdateOfContentProviderMessage(AppId appId, RunningState runningState, byte[] lastFrame) {
        this.appId = appId;
        this.runningState = runningState;
        this.lastFrame = lastFrame;
    }

    /**
     * A null bundle leaves all three fields null; a missing key gives null for that field alone.
     */
    public RunningStateUpdateOfContentProviderMessage(Bundle bundle) {
        if(bundle != null) {
            this.appId = (AppId) bundle.getSerializable(APP_ID);
            this.runningState = (RunningState) bundle.getSerializable(RUNNING_STATE);
            this.lastFrame = bundle.getByteArray(LAST_FRAME);
        }
    }

    public RunningState getRunningState() {
        return runningState;
    }

    public void setRunningState(RunningState runningState) {
        this.runningState = runningState;
    }

    public AppId getAppId() {
        return appId;
    }

    public void setAppId(AppId appId) {
        this.appId = appId;
    }

    public byte[] getLastFrame() {
        return lastFrame;
    }

    public void setLastFrame(byte[] lastFrame) {
        this.lastFrame = lastFrame;
    }

    @Override
    public Bundle toBundle(){
        Bundle bundle = new Bundle();
        bundle.putSerializable(APP_ID, appId);
        bundle.putSerializable(RUNNING_STATE, runningState);
        // The frame goes in with putByteArray rather than putSerializable, so the receiver reads
        // it with getByteArray.
        bundle.putByteArray(LAST_FRAME, lastFrame);
        return bundle;
    }

    /**
     * Builds the text from appId and runningState only; lastFrame is left out.
     */
    @Override
    public String toString() {
        return "RunningStateUpdateOfContentProviderMessage{" +
                "appId=" + appId.toString() +
                ", runningState=" + runningState.toString() +
                '}';
    }

    @Override
    public int getMessageType() {

        return MessageType.RUNNING_STATE_UPDATE_OF_CONTENT_PROVIDER;
    }

}
