/*
 * Serializable record of one app's AppId, its RunningState and the bytes of its last frame, with a
 * no-argument constructor plus a getter and setter per field.
 */
package com.belrevia.bto.toozos.common;

import java.io.Serializable;

public class RunningApp implements Serializable {

    private AppId appId;
    private RunningState runningState;
    /**
     * Stored and returned by reference with no copy, so changes through one holder show in the
     * other; null when the no-argument constructor is used.
     */
    private byte[] lastFrame;

    public RunningApp() {
    }

    public RunningApp(AppId appId, RunningState runningState, byte[] lastFrame) {
        this.appId = appId;
        this.runningState = runningState;
        this.lastFrame = lastFrame;
    }

    public AppId getAppId() {
        return appId;
    }

    public void setAppId(AppId appId) {
        this.appId = appId;
    }

    public RunningState getRunningState() {
        return runningState;
    }

    public void setRunningState(RunningState runningState) {
        this.runningState = runningState;
    }

    public byte[] getLastFrame() {
        return lastFrame;
    }

    public void setLastFrame(byte[] lastFrame) {
        this.lastFrame = lastFrame;
    }
}
