/*
 * Passes glasses state changes from the service to listeners. handle picks out
 * TOOZOS_GLASSES_STATE messages, converts the raw code with GlassesState.fromCode, calls every
 * state listener and then acknowledges the change. Listeners are added directly or through
 * addGlassesListener, which also hands them to the parent.
 */
package tooz.bto.toozifier.internal.chain

import tooz.bto.common.ToozServiceMessage
import tooz.bto.common.ToozServiceMessageType
import tooz.bto.toozifier.GlassesListener
import tooz.bto.toozifier.GlassesState
import tooz.bto.toozifier.GlassesStateListener
import tooz.bto.toozifier.internal.util.ConcurrentHashSet

internal class GlassesStateProcessor : Chain() {
    private val glassesStateListeners = ConcurrentHashSet<GlassesStateListener>()

    override fun addGlassesListener(glassesListener: GlassesListener) {
        // Throws ClassCastException for a listener that is not a GlassesStateListener, before the
        // parent ever sees it.
        addGlassesStateListener(glassesListener as GlassesStateListener)
        super.addGlassesListener(glassesListener)

    }

    override fun removeGlassesListener(glassesListener: GlassesListener) {
        removeGlassesStateListener(glassesListener as GlassesStateListener)
        super.removeGlassesListener(glassesListener)
    }

    fun addGlassesStateListener(glassesStateListener: GlassesStateListener) {
        glassesStateListeners += glassesStateListener
    }

    fun removeGlassesStateListener(glassesStateListener: GlassesStateListener) {
        glassesStateListeners -= glassesStateListener
    }

    override fun removeListeners() {
        glassesStateListeners.forEach {
            glassesStateListeners -= it
        }
    }

    override fun handle(commonMessage: ToozServiceMessage): Boolean {
        // Only the state message type is consumed; everything else returns false and is left
        // untouched.
        return if (commonMessage.messageType == ToozServiceMessageType.TOOZOS_GLASSES_STATE) {
            handleGlassesStateMessage(commonMessage as ToozServiceMessage.GlassesState.StateChange)

            true
        } else false
    }

    private fun handleGlassesStateMessage(message: ToozServiceMessage.GlassesState.StateChange) {
        val state = GlassesState.fromCode(message.glassesState)

        glassesStateListeners.forEach {
            it.onGlassesStateChange(state)
        }

        // Sent only after all listeners return, and its send result is ignored.
        sendMessage(ToozServiceMessage.GlassesState.StateChangeAck())
    }
}
