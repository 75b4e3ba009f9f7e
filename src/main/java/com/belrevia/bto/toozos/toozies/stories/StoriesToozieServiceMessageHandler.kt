/*
 * Routes messages from the UI to the stories service and sends its play state and current image
 * back. onMessageReceived maps the four incoming types to listener callbacks and does nothing for
 * other types or a null listener. The two send methods post outgoing messages through
 * messageChannel with type codes 100 and 101. The companion holds the Bundle keys and button codes
 * both sides share.
 */
package com.belrevia.bto.toozos.toozies.stories

import android.os.Bundle

import com.belrevia.bto.toozos.toozies.base.BaseServiceMessageHandler
import com.belrevia.bto.toozos.toozies.base.ServiceMessageListener

class StoriesToozieServiceMessageHandler(private val storiesToozieServiceMessageListener: StoriesToozieServiceMessageListener? = null) : BaseServiceMessageHandler() {
    /**
     * The same listener is also exposed to the base class as a plain ServiceMessageListener.
     */
    override var serviceMessageListener: ServiceMessageListener? = storiesToozieServiceMessageListener
    override fun onMessageReceived(messageType: Int, bundle: Bundle?) {
        when (messageType) {
            MSG_CONNECTED -> storiesToozieServiceMessageListener?.onUiAttached()
            MSG_DISCONNECTED -> storiesToozieServiceMessageListener?.onUiDetached()
            MSG_DESTROY -> storiesToozieServiceMessageListener?.onDestroyRequested()
            MSG_BUTTON_PRESSED -> storiesToozieServiceMessageListener?.onButtonPressed(bundle)
        }
    }

    fun sendPlayStateChanged(data: Bundle) {
        messageChannel.sendMessage(MSG_PLAY_STATE_CHANGED, data)
    }

    fun sendNewImageToBeShown(data: Bundle) {
        messageChannel.sendMessage(MSG_NEW_IMAGE_TO_BE_SHOWN, data)
    }

    companion object {
        const val PLAY_PAUSE_STATE = "Play/Pause"
        const val NEW_IMAGE_TO_BE_SHOWN = "New image to be shown"
        const val ASSET_IMAGE = "Asset image"
        const val BUTTON_PRESS = "Button press"
        const val CATEGORY_BUTTON_PRESS = "Category button press"
        const val CURRENT_IMAGE_CATEGORY = "Image category"
        /**
         * These are the values carried under BUTTON_PRESS, matched in the service's
         * onButtonPressed.
         */
        const val BUTTON_PREVIOUS = 1
        const val BUTTON_PLAY_PAUSE = 2
        const val BUTTON_NEXT = 3
        const val MSG_DESTROY = -1
        const val MSG_DISCONNECTED = 0
        const val MSG_CONNECTED = 1
        const val MSG_BUTTON_PRESSED = 2
        const val MSG_PLAY_STATE_CHANGED = 100
        const val MSG_NEW_IMAGE_TO_BE_SHOWN = 101
    }
}
