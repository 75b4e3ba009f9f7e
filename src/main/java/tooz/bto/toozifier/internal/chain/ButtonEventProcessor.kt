/*
 * Delivers button events from the service to ButtonEventListeners and passes every other message
 * down the chain. Glasses listeners sent down the chain are also registered here as button
 * listeners, and clearListeners empties both sets.
 */
package tooz.bto.toozifier.internal.chain

import timber.log.Timber

import tooz.bto.common.ToozServiceMessage
import tooz.bto.common.ToozServiceMessageType
import tooz.bto.toozifier.GlassesListener
import tooz.bto.toozifier.button.ButtonEventListener
import tooz.bto.toozifier.internal.util.ConcurrentHashSet

internal class ButtonEventProcessor : Chain() {

    private val buttonEventListeners: ConcurrentHashSet<ButtonEventListener> =
        ConcurrentHashSet<ButtonEventListener>()

    /**
     * The cast throws ClassCastException if the glasses listener does not implement
     * ButtonEventListener. The super call then stores the listener and passes it to the next
     * processor.
     */
    override fun addGlassesListener(glassesListener: GlassesListener) {
        addButtonEventListener(glassesListener as ButtonEventListener)
        super.addGlassesListener(glassesListener)
    }

    override fun removeGlassesListener(glassesListener: GlassesListener) {
        removeButtonEventListener(glassesListener as ButtonEventListener)
        super.removeGlassesListener(glassesListener)
    }

    override fun removeListeners() {
        for (buttonEventListener in buttonEventListeners) {
            buttonEventListeners.remove(buttonEventListener)
        }
    }

    fun addButtonEventListener(buttonEventListener: ButtonEventListener) {
        buttonEventListeners.add(buttonEventListener)
    }

    fun removeButtonEventListener(buttonEventListener: ButtonEventListener) {
        buttonEventListeners.remove(buttonEventListener)
    }

    /**
     * Only OS_BUTTON_EVENT is consumed here; every other type returns false and continues down the
     * chain.
     */
    override fun handle(commonMessage: ToozServiceMessage): Boolean {
        var messageHandled = false

        if (commonMessage.messageType == ToozServiceMessageType.OS_BUTTON_EVENT) {
            handleButtonEventMessage(commonMessage as ToozServiceMessage.Button.Event)
            messageHandled = true
        }

        return messageHandled
    }

    /**
     * Each listener receives the button code taken from the message.
     */
    private fun handleButtonEventMessage(message: ToozServiceMessage.Button.Event) {
        Timber.d("Button was pressed: " + message.buttonCode.name)
        for (buttonEventListener in buttonEventListeners) {
            buttonEventListener.onButtonEvent(message.buttonCode)
        }
    }
}
