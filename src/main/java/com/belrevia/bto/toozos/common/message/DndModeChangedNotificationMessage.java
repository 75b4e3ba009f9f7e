package com.belrevia.bto.toozos.common.message;

import android.os.Bundle;

import com.belrevia.bto.toozos.common.MessageType;

/**
 * Sent to interested Content Providers when toozos changes to DND mode.
 */
public class DndModeChangedNotificationMessage extends BaseMessage {

    public DndModeChangedNotificationMessage() { }

    @Override
    public int getMessageType() {
        return MessageType.DND_MODE_CHANGED_MESSAGE;
    }

    @Override
    public Bundle toBundle() {
        // Returns null rather than an empty bundle; callers of toBundle must allow for null.
        return null;
    }
}
