/*
 * Implements every CardListener callback with an empty body, so subclasses override just the card
 * events they need and inherit no-ops for the rest.
 */
package tooz.bto.toozifier.impl

import tooz.bto.toozifier.CardListener
import tooz.bto.toozifier.CardPosition
import tooz.bto.toozifier.EventCause

open class SimpleCardListener : CardListener {
    /**
     * Position changes are discarded unless a subclass overrides this.
     */
    override fun cardPositionChanged(cardPosition: CardPosition) {
        // Not used
    }

    override fun cardGoingToFrontSlot() {
        // Not used
    }

    override fun cardUpdatedSuccessfully() {
        // Not used
    }

    override fun cardUpdateFailed(eventCause: EventCause) {
        // Not used
    }

    override fun cardRemovedSuccessfully() {
        // Not used
    }

    override fun cardRemoveFailed(eventCause: EventCause) {
        // Not used
    }
}
