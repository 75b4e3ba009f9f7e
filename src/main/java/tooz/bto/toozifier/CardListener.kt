/*
 * Callbacks for the app's card on the glasses: where it moved, and how each update or removal
 * ended.
 */
package tooz.bto.toozifier

interface CardListener : ToozifierListener {

    fun cardPositionChanged(cardPosition: CardPosition)

    fun cardGoingToFrontSlot()

    fun cardUpdatedSuccessfully()

    fun cardUpdateFailed(eventCause: EventCause)

    fun cardRemovedSuccessfully()

    fun cardRemoveFailed(eventCause: EventCause)
}
