package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

/**
 * Subclasses supply a numeric type id and their Bundle encoding.
 */
public abstract class BaseMessage {

    public abstract int getMessageType();

    /**
     * Write the message as a bundle.
     *
     * @return a Bundle containing the message data
     */
    public Bundle writeInBundle(){
       return toBundle();
    }

    public abstract Bundle toBundle();
}
