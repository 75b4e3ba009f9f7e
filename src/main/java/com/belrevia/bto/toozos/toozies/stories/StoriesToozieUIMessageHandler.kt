/*
 * Delivers messages on the main thread and passes the data bundle of the two story message codes
 * to an optional listener.
 */
package com.belrevia.bto.toozos.toozies.stories

import android.os.Handler
import android.os.Looper
import android.os.Message

class StoriesToozieUIMessageHandler : Handler(Looper.getMainLooper()) {
    /**
     * While this is null, messages are still received but dropped, and so are all unknown codes.
     */
    var listener: StoriesToozieIListener? = null
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            // New image to show
            StoriesToozieServiceMessageHandler.MSG_NEW_IMAGE_TO_BE_SHOWN -> {
                listener?.onNewImageToBeShown(msg.data)
            }
            // Play state changed
            StoriesToozieServiceMessageHandler.MSG_PLAY_STATE_CHANGED -> {
                listener?.onPlayStateChanged(msg.data)
            }
            else -> {
            }
        }
    }
}
