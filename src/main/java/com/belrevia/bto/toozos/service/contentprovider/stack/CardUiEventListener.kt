package com.belrevia.bto.toozos.service.contentprovider.stack

import com.belrevia.bto.toozos.common.message.model.CardPlacement

import java.util.ArrayList

/**
 * Callback interface for listening to stack events from the UI side.
 */
interface CardUiEventListener {
    /**
     * The back stack has been changed.
     */
    fun onBackStackChanged(backStack: ArrayList<Card>)

    /**
     * The card placement has been changed.
     *
     * @param cardId ID of the card
     * @param cardPlacement new card placement
     */
    fun onCardPlacementChanged(cardId: String, cardPlacement: CardPlacement)

    /**
     * The card has been updated.
     *
     * @param card the updated card
     */
    fun onCardUpdated(card: Card)
}
