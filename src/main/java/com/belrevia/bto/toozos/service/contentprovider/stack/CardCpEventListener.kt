package com.belrevia.bto.toozos.service.contentprovider.stack

import com.belrevia.bto.toozos.common.message.model.CardPlacement

/**
 * Callback interface for listening to stack events from the CP side.
 */
interface CardCpEventListener {
    /**
     * The card has been added or updated successfully.
     */
    fun onCardUpdateSuccess()

    /**
     * Adding or updating the card has failed.
     */
    fun onCardUpdateFailure()

    /**
     * The card has been removed successfully.
     */
    fun onRemoveCardSuccess()

    /**
     * Failed to remove a card.
     */
    fun onRemoveCardFailure()

    /**
     * The card placement has been updated.
     *
     * @param cardPlacement new card placement
     */
    fun onCardPlacementChanged(cardPlacement: CardPlacement)

    /**
     * The card is going to the front slot.
     */
    fun onCardGoingToFrontSlot()
}
