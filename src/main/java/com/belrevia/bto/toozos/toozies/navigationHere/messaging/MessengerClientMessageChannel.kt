/*
 * Client side of an Android Messenger link. connect binds to the service named by the intent. When
 * the binding completes, it keeps a Messenger to the service and creates a local Messenger whose
 * handler passes replies to the listener. Every send path builds a Bundle, wraps it in a Message
 * whose replyTo is the local Messenger, and records it so that retryLastCall can resend a copy.
 * Sends made before the connection callback are dropped without notice, because remoteMessenger is
 * still null.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.messaging

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcelable
import android.os.RemoteException

import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage

import timber.log.Timber

class MessengerClientMessageChannel(
        private val context: Context,
        override var messageChannelListener: MessageChannel.MessageChannelListener? = null,
        private val intent: Intent
) : MessageChannel {

    private var remoteMessenger: Messenger? = null

    private var localMessenger: Messenger? = null

    private var serviceConnection: ServiceConnection? = null

    private var lastMessage: Message? = null

    override fun connect(): Boolean {
        return connect(intent)
    }

    private fun connect(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }

        // A new connection object is created on every connect, and disconnect unbinds whichever
        // one was created last.
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                remoteMessenger = Messenger(service)
                // The handler captures the listener current at binding time, so replacing
                // messageChannelListener later does not redirect incoming messages.
                localMessenger = Messenger(IncomingHandler(messageChannelListener))
                messageChannelListener?.onConnectionSuccessful()
            }

            override fun onServiceDisconnected(name: ComponentName) {
                localMessenger = null
                messageChannelListener?.onConnectionLost()
            }
        }
        return context.bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
    }

    override fun disconnect() {
        try {
            // Unbinding when never bound throws, and so does a null connection through the !!
            // operator; both exceptions are swallowed here.
            context.unbindService(serviceConnection!!)
        } catch (e: Exception) {

        }

    }

    override fun sendMessage(message: BaseNavigationMessage) {
        val bundle = Bundle()
        bundle.putString(MessageChannel.KEY_JSON, message.toJson())
        sendMessage(message.messageType, bundle)
    }

    @Throws(RemoteException::class)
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
        // Setting replyTo tells the service where to send its replies.
        message.replyTo = localMessenger
        lastMessage = message
        try {
            if (remoteMessenger != null) {
                remoteMessenger!!.send(message)
            }
        } catch (e: RemoteException) {
            messageChannelListener?.onConnectionLost()
            e.printStackTrace()
        }

    }

    override fun retryLastCall() {
        if (lastMessage != null && remoteMessenger != null) {
            // Sends a copy made by Message.obtain that carries the same what, data and replyTo;
            // unlike sendMessage, a RemoteException here is not caught and reaches the caller.
            remoteMessenger!!.send(Message.obtain(lastMessage!!))
        }
    }

    companion object {
        /**
         * The static nested handler is bound to the main looper, so listener callbacks run on the
         * main thread.
         */
        private class IncomingHandler(val messageChannelListener: MessageChannel.MessageChannelListener?) : Handler(Looper.getMainLooper()) {

            override fun handleMessage(msg: Message) {
                Timber.d("messageReceived: ${msg.what}")
                if (messageChannelListener != null) {
                    messageChannelListener!!.onMessageReceived(msg.what, msg.data)
                }
            }
        }
    }
}
