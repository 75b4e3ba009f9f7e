/*
 * Forms a singly linked chain of message processors, where each incoming service message is
 * offered to one processor after another until one claims it. The connection, glasses listeners
 * and listener clearing all spread along nextInChain, so the links should be set before the
 * connection and listeners are. Subclasses supply handle and removeListeners.
 */
package tooz.bto.toozifier.internal.chain

import android.os.RemoteException

import timber.log.Timber

import tooz.bto.common.ToozServiceMessage
import tooz.bto.toozifier.GlassesListener
import tooz.bto.toozifier.internal.ToozServiceConnection
import tooz.bto.toozifier.internal.util.ConcurrentHashSet

internal abstract class Chain {

    protected val glassesListeners: ConcurrentHashSet<GlassesListener> =
        ConcurrentHashSet()

    // Setting the connection propagates it down the whole chain
    var messageManager: ToozServiceConnection? = null
        set(value) {
            field = value
            // Only processors that are already linked receive the value. A nextInChain assigned
            // later keeps a null connection until messageManager is set again.
            if (nextInChain != null) {
                nextInChain!!.messageManager = value
            }
        }

    /**
     * Assigning this does not copy the current connection or listeners to the new link, and a null
     * value ends the chain.
     */
    var nextInChain: Chain? = null

    open fun addGlassesListener(glassesListener: GlassesListener) {
        glassesListeners.add(glassesListener)
        if (nextInChain != null) {
            nextInChain!!.addGlassesListener(glassesListener)
        }
    }

    open fun removeGlassesListener(glassesListener: GlassesListener) {
        glassesListeners.remove(glassesListener)
        if (nextInChain != null) {
            nextInChain!!.removeGlassesListener(glassesListener)
        }
    }

    /**
     * A message that no link claims drops off the end without any log.
     */
    fun handleMessage(commonMessage: ToozServiceMessage) {
        val messageHandled: Boolean = handle(commonMessage)

        if (!messageHandled) {
            sendToNext(commonMessage)
        }
    }

    private fun sendToNext(commonMessage: ToozServiceMessage) {
        if (nextInChain != null) {
            nextInChain!!.handleMessage(commonMessage)
        }
    }

    /**
     * Returns false when no connection is set or the call throws RemoteException. Other exceptions
     * are not caught and reach the caller.
     */
    protected fun sendMessage(message: ToozServiceMessage): Boolean {
        var result = false
        if (messageManager != null) {
            try {
                messageManager!!.sendMessage(message)
                result = true
            } catch (e: RemoteException) {
                Timber.e(e)
            }
        }

        return result
    }

    /**
     * Clears the generic set, then the subclass's own sets, then recurses, so one call on the head
     * empties every link.
     */
    fun clearListeners() {
        for (glassesListener in glassesListeners) {
            glassesListeners.remove(glassesListener)
        }
        removeListeners()
        if (nextInChain != null) {
            nextInChain!!.clearListeners()
        }
    }

    protected abstract fun removeListeners()

    protected abstract fun handle(commonMessage: ToozServiceMessage): Boolean
}
