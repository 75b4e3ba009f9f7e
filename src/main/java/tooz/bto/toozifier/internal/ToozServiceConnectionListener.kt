/*
 * Callbacks for the tooz service link: connection made, connection lost, and each incoming
 * message.
 */
package tooz.bto.toozifier.internal

import tooz.bto.common.ToozServiceMessage

interface ToozServiceConnectionListener {

    fun onConnectionSuccessful()

    fun onConnectionLost()

    fun onMessageReceived(commonMessage: ToozServiceMessage)
}
