/*
 * Routes integer codes sent by the clock UI to a ClockServiceMessageListener and sends time
 * strings back through the base class's messageChannel. The constructor stores one listener in two
 * fields: the clock-typed field serves the callbacks below, and the base field takes the same
 * object.
 */
package com.belrevia.bto.toozos.toozies.clock

import android.os.Bundle
import com.belrevia.bto.toozos.toozies.base.BaseServiceMessageHandler
import com.belrevia.bto.toozos.toozies.base.ServiceMessageListener

class ClockServiceMessageHandler : BaseServiceMessageHandler {

    override var serviceMessageListener: ServiceMessageListener? = null
    private val clockServiceMessageListener: ClockServiceMessageListener?

    constructor(clockServiceMessageListener: ClockServiceMessageListener? = null) : super() {
        this.clockServiceMessageListener = clockServiceMessageListener
        this.serviceMessageListener = this.clockServiceMessageListener
    }

    companion object {

        const val MSG_DISCONNECTED = 0
        const val MSG_CONNECTED = 1
        const val DESTROY_MESSAGE = -1
    }

    /**
     * The time string goes under "key", the key ClockToozieFragment.handleIncomingMessage reads.
     * Code 1 is also the fragment's MSG_RESPONSE value.
     */
    fun sendCurrentTime(time: String) {
        val bundle = Bundle()
        bundle.putString("key", time)
        this.messageChannel.sendMessage(MSG_CONNECTED, bundle)
    }

    /**
     * Codes other than 0, 1 and -1 are ignored, and nothing runs when the listener is null.
     */
    override fun onMessageReceived(msg: Int, data: Bundle?) {
        when(msg){
            MSG_CONNECTED -> clockServiceMessageListener?.onUiAttached()
            MSG_DISCONNECTED -> clockServiceMessageListener?.onUiDetached()
            DESTROY_MESSAGE -> clockServiceMessageListener?.onDestroyRequested()
        }
    }
}
