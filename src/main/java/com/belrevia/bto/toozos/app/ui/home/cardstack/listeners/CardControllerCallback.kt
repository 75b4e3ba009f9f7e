/*
 * Reports a card's new placement when the UI changes it.
 */
package com.belrevia.bto.toozos.app.ui.home.cardstack.listeners

import com.belrevia.bto.toozos.common.message.model.CardPlacement

interface CardControllerCallback {
    fun cardPlacementChangedFromUi(cardId: String, cardPlacement: CardPlacement)
}
