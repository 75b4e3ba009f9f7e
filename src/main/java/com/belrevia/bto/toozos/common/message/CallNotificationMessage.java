package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.MessageType;

/**
 * Sent by the controller to toozos to show an incoming Call
 */
public class CallNotificationMessage extends BaseMessage {

    private static final String PHOTO_URI = "photo_uri";
    private static final String CALLER = "caller";
    private static final String REMOVE_CARD = "remove_card";

    private final String caller;
    private final String photoUri;
    private final CallCardState callCardState;


    public CallNotificationMessage(String caller, CallCardState callCardState, String photoUri) {
        this.caller = caller;
        this.callCardState = callCardState;
        this.photoUri = photoUri;
    }


    /**
     * The bundle must not be null. Missing keys leave caller, photoUri and the card state null.
     */
    public CallNotificationMessage(Bundle bundle) {
        caller = bundle.getString(CALLER);
        // The call card state is stored under the REMOVE_CARD key, whatever its value, so both
        // directions must keep using that key.
        callCardState = (CallCardState) bundle.getSerializable(REMOVE_CARD);
        photoUri = bundle.getString(PHOTO_URI);
    }

    public String getCaller() {
        return caller;
    }

    /**
     * Returns the full call card state, which may be SHOW and not only a removal state.
     */
    public CallCardState getRemoveCardState() {
        return callCardState;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(CALLER, caller);
        bundle.putSerializable(REMOVE_CARD, callCardState);
        bundle.putString(PHOTO_URI, photoUri);
        return bundle;
    }

    @Override
    public int getMessageType() {
        return MessageType.CALL_MESSAGE;
    }

    /**
     * Possible states of the call card
     */
    public static enum CallCardState {
        SHOW,
        REMOVE_IMMEDIATELY,     // we should remove the call card immediately
        CALL_ENDED_REMOVE_DELAYED    // call ended: the call card will be removed after some delay
    }
}
