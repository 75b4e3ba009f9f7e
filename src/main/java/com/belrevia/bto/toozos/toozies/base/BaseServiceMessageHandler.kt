package com.belrevia.bto.toozos.toozies.base

import com.belrevia.bto.toozos.toozies.navigationHere.messaging.MessageChannel
import com.belrevia.bto.toozos.toozies.navigationHere.messaging.MessengerServerMessageChannel

abstract class BaseServiceMessageHandler : MessageChannel.MessageChannelListener {

    protected open var serviceMessageListener: ServiceMessageListener? = null

    /**
     * Initializers run in order, so this is set before the channel below is built with it.
     */
    protected var messageChannelListener: BaseServiceMessageHandler = this
    protected var messageChannel = MessengerServerMessageChannel(messageChannelListener)

    override fun onConnectionSuccessful() {
        // Subclasses can override this to add their own logic
    }

    override fun onConnectionLost() {
        // Subclasses can override this to add their own logic when the connection is lost
    }

    /**
     * The messenger given to clients so that their messages reach this handler.
     */
    fun getMessenger() = messageChannel.localMessenger
}
