/*
 * Service side of a Messenger link. The object is itself a main-thread Handler, and localMessenger
 * wraps it and is set as replyTo on outgoing messages. It learns its peer only from incoming
 * messages, keeping each non-null replyTo as the target for later sends, so nothing is sent until
 * a client has written first. connect and disconnect do nothing, and retryLastCall is empty.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.messaging

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcelable
import android.os.RemoteException

import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage

import timber.log.Timber

class MessengerServerMessageChannel(
        override var messageChannelListener: MessageChannel.MessageChannelListener? = null
) : Handler(Looper.getMainLooper()), MessageChannel {

    var localMessenger: Messenger
    private var remoteMessenger: Messenger? = null
    private var lastMessage: Message? = null

    init {
        localMessenger = Messenger(this)
    }

    override fun connect(): Boolean = true

    override fun disconnect() {}

    override fun sendMessage(message: BaseNavigationMessage) {
        val bundle = Bundle()
        bundle.putString(MessageChannel.KEY_JSON, message.toJson())
        sendMessage(message.messageType, bundle)
    }

    override fun sendMessage(messageType: Int, parcelable: Parcelable) {
        val bundle = Bundle()
        bundle.putParcelable(MessageChannel.KEY_PARCELABLE, parcelable)
        sendMessage(messageType, bundle)
    }

    @Throws(RemoteException::class)
    override fun sendMessage(messageType: Int, bundle: Bundle) {
        Timber.d("messageSent: $messageType")
        val message = Message()
        message.what = messageType
        message.data = bundle
        message.replyTo = localMessenger
        lastMessage = message
        if (remoteMessenger != null) {
            // A RemoteException from send is not caught here and reaches the caller.
            remoteMessenger!!.send(message)
        }
    }

    override fun retryLastCall() {

    }

    /**
     * The most recent sender wins: a message from another client redirects all later sends to that
     * client.
     */
    override fun handleMessage(msg: Message) {
        Timber.d("messageReceived: ${msg.what}")
        // Remember the sender so outgoing messages reach it
        if (msg.replyTo != null) {
            remoteMessenger = msg.replyTo
        }
        messageChannelListener?.onMessageReceived(msg.what, msg.data)
    }

}
