/*
 * Returns the list of running apps to a requester. toBundle stores the whole ArrayList of
 * RunningApp as one Serializable value, and the Bundle constructor casts it back.
 */
package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.MessageType;
import com.belrevia.bto.toozos.common.RunningApp;

import java.util.ArrayList;

/**
 * Message send by the controller to any app, responding to a request for running apps.
 */
public class RunningAppsResponseMessage extends BaseMessage {

    private static final String KEY_RUNNING_APPS = "runningApps";

    private ArrayList<RunningApp> runningApps;

    /**
     * With this constructor the list stays null until setRunningApps is called; if toBundle runs
     * first, it writes null.
     */
    public RunningAppsResponseMessage() { }

    public RunningAppsResponseMessage(ArrayList<RunningApp> runningApps){
        this.runningApps = runningApps;
    }


    /**
     * A null bundle or a missing key leaves the list null, not empty.
     */
    public RunningAppsResponseMessage(Bundle bundle) {
        if(bundle != null) {
            this.runningApps = (ArrayList<RunningApp>) bundle.getSerializable(KEY_RUNNING_APPS);
        }
    }



    public ArrayList<RunningApp> getRunningApps() {
        return runningApps;
    }

    public void setRunningApps(ArrayList<RunningApp> runningApps) {
        this.runningApps = runningApps;
    }

    @Override
    public Bundle toBundle(){
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_RUNNING_APPS, runningApps);
        return bundle;
    }


    @Override
    public int getMessageType() {

        return MessageType.RUNNING_APPS_RESPONSE;
    }

}
