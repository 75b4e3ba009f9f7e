/*
 * Defines a two-way channel for typed messages: callers connect, send messages identified by an
 * integer type, and receive incoming messages and connection events through the listener.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.messaging

import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException

import com.belrevia.bto.toozos.toozies.navigationHere.messaging.messages.BaseNavigationMessage

interface MessageChannel {
    fun connect(): Boolean

    fun disconnect()

    @Throws(RemoteException::class)
    fun sendMessage(messageType: Int, parcelable: Parcelable)

    fun sendMessage(message: BaseNavigationMessage)

    fun sendMessage(messageType: Int, bundle: Bundle)

    fun retryLastCall()

    var messageChannelListener: MessageChannelListener?

    interface MessageChannelListener {
        fun onMessageReceived(messageType: Int, bundle: Bundle?)

        fun onConnectionSuccessful()

        fun onConnectionLost()
    }

    companion object {
        /**
         * These are the Bundle keys the channels use for a message's JSON text and for a
         * Parcelable payload.
         */
        const val KEY_JSON = "json"
        const val KEY_PARCELABLE = "parcelable"
    }
}
