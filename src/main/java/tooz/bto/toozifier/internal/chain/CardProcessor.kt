/*
 * Sends card update, prompt and remove requests to the service and reports their outcome to
 * CardListeners. Outgoing requests carry frame bytes rendered by FrameUtil. When Chain.sendMessage
 * returns false, listeners hear SERVICE_UNAVAILABLE at once. Replies arrive later through handle,
 * where success, failure, position and front-slot messages each map onto one listener callback.
 * The handlers read no request id, so every listener receives every reply.
 */
package tooz.bto.toozifier.internal.chain

import android.graphics.Bitmap
import android.view.View

import timber.log.Timber

import tooz.bto.common.ToozServiceMessage
import tooz.bto.common.ToozServiceMessageType
import tooz.bto.toozifier.CardListener
import tooz.bto.toozifier.EventCause
import tooz.bto.toozifier.frame.FrameUtil
import tooz.bto.toozifier.internal.util.ConcurrentHashSet

internal class CardProcessor : Chain() {

    private val cardListeners: ConcurrentHashSet<CardListener> = ConcurrentHashSet()

    fun addCardListener(cardListener: CardListener) {
        cardListeners.add(cardListener)
    }

    fun removeCardListener(cardListener: CardListener) {
        cardListeners.remove(cardListener)
    }

    override fun removeListeners() {
        for (cardListener in cardListeners) {
            cardListeners.remove(cardListener)
        }
    }

    /**
     * The prompt and focus bitmaps are converted by different FrameUtil calls. Exceptions thrown
     * while converting or sending are not caught here and reach the caller. Only a false send
     * result becomes cardUpdateFailed(SERVICE_UNAVAILABLE).
     */
    fun updateCard(promptView: Bitmap, focusView: Bitmap, timeToLive: Long) {
        Timber.d("Update card")
        val success = sendMessage(
            ToozServiceMessage.Card.Update.Request(
                0,
                promptView = FrameUtil.getPromptFrameBytes(promptView),
                focusView = FrameUtil.getFocusFrameBytes(focusView),
                timeToLive = timeToLive
            )
        )
        if (!success) {
            for (cardListener in cardListeners) {
                cardListener.cardUpdateFailed(EventCause.SERVICE_UNAVAILABLE)
            }
        }
    }

    fun updateCard(promptView: View, focusView: View, timeToLive: Long) {
        Timber.d("Update card")
        // Any exception while rendering the views or sending is logged and not rethrown. Listeners
        // are told through cardUpdateFailed instead.
        try {
            val success = sendMessage(
                ToozServiceMessage.Card.Update.Request(
                    0,
                    promptView = FrameUtil.getPromptFrameBytes(promptView),
                    focusView = FrameUtil.getFocusFrameBytes(focusView),
                    timeToLive = timeToLive
                )
            )
            // A false send result reports SERVICE_UNAVAILABLE, while a rendering exception is
            // reported as UNKNOWN by the catch below.
            if (!success) {
                for (cardListener in cardListeners) {
                    cardListener.cardUpdateFailed(EventCause.SERVICE_UNAVAILABLE)
                }
            }
        } catch (e: Exception) {
            Timber.e("Error updating card: ${e.message}")
            for (cardListener in cardListeners) {
                cardListener.cardUpdateFailed(EventCause.UNKNOWN)
            }
        }
    }

    /**
     * A failed prompt request is reported through cardUpdateFailed, the same callback a failed
     * update uses.
     */
    fun requestPrompt() {
        Timber.d("Request prompt")
        val message = createRequestPromptMessage()
        val success = sendMessage(message)
        if (!success) {
            for (cardListener in cardListeners) {
                cardListener.cardUpdateFailed(EventCause.SERVICE_UNAVAILABLE)
            }
        }
    }

    /**
     * A failed remove request goes to cardRemoveFailed instead, so listeners can tell it apart
     * from an update failure.
     */
    fun removeCard() {
        Timber.d("Remove card")
        val message = createRemoveCardMessage()
        val success = sendMessage(message)
        if (!success) {
            for (cardListener in cardListeners) {
                cardListener.cardRemoveFailed(EventCause.SERVICE_UNAVAILABLE)
            }
        }
    }

    private fun createRequestPromptMessage(): ToozServiceMessage {
        return ToozServiceMessage.Card.RequestPrompt.Request(0)
    }

    private fun createRemoveCardMessage(): ToozServiceMessage {
        return ToozServiceMessage.Card.Remove.Request(0)
    }

    /**
     * Six card message types are consumed here; anything else returns false and is forwarded down
     * the chain.
     */
    override fun handle(commonMessage: ToozServiceMessage): Boolean {
        var messageHandled = false

        when (commonMessage.messageType) {
            ToozServiceMessageType.CP_UPDATE_CARD_RESPONSE_SUCCESS -> {
                handleUpdateCardSuccessMessage()
                messageHandled = true
            }
            ToozServiceMessageType.CP_UPDATE_CARD_RESPONSE_FAILED -> {
                handleUpdateCardFailureMessage()
                messageHandled = true
            }
            ToozServiceMessageType.CP_REMOVE_CARD_RESPONSE_SUCCESS -> {
                handleRemoveCardSuccessMessage()
                messageHandled = true
            }
            ToozServiceMessageType.CP_REMOVE_CARD_RESPONSE_FAILED -> {
                handleRemoveCardFailureMessage()
                messageHandled = true
            }
            // This is the only case that reads data from the message, so it is the only one that
            // casts. The other replies pass nothing on to listeners.
            ToozServiceMessageType.CP_CARD_POSITION_CHANGED -> {
                val message = commonMessage as ToozServiceMessage.Card.PositionChanged
                handleCardPositionChangedMessage(message)
                messageHandled = true
            }
            ToozServiceMessageType.CP_CARD_GOING_TO_FRONT_SLOT -> {
                handleCardGoingToFrontSlotMessage()
                messageHandled = true
            }
        }
        return messageHandled
    }

    private fun handleUpdateCardSuccessMessage() {
        Timber.d("Card updated successfully")
        for (cardListener in cardListeners) {
            cardListener.cardUpdatedSuccessfully()
        }
    }

    /**
     * The service's failure reply gives the listener no cause, so UNKNOWN is used, kept distinct
     * from SERVICE_UNAVAILABLE for local send failures.
     */
    private fun handleUpdateCardFailureMessage() {
        Timber.d("Card update failed")
        for (cardListener in cardListeners) {
            cardListener.cardUpdateFailed(EventCause.UNKNOWN)
        }
    }

    private fun handleRemoveCardSuccessMessage() {
        Timber.d("Card removed successfully")
        for (cardListener in cardListeners) {
            cardListener.cardRemovedSuccessfully()
        }
    }

    private fun handleRemoveCardFailureMessage() {
        Timber.d("Card remove failed")
        for (cardListener in cardListeners) {
            cardListener.cardRemoveFailed(EventCause.UNKNOWN)
        }
    }

    private fun handleCardPositionChangedMessage(message: ToozServiceMessage.Card.PositionChanged) {
        Timber.d("Card position changed")
        for (cardListener in cardListeners) {
            cardListener.cardPositionChanged(message.cardPosition)
        }
    }

    private fun handleCardGoingToFrontSlotMessage() {
        Timber.d("Card going to front slot")
        for (cardListener in cardListeners) {
            cardListener.cardGoingToFrontSlot()
        }
    }
}
