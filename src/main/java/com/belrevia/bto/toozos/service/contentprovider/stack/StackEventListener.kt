/*
 * Callbacks StackManager fires as cards are added, removed, moved, updated, selected or prompted,
 * and as the stack scrolls or changes state. Positions are indexes into the card collection, and
 * setHomeCard reports the home card at position 0.
 */
package com.belrevia.bto.toozos.service.contentprovider.stack

interface StackEventListener {
    fun onCardAdded(card: Card, position: Int)
    fun onCardRemoved(card: Card, position: Int, homeCard: Card?, wasSelected: Boolean)
    fun onCardPlaceChanged(previousPosition: Int, newPosition: Int, card: Card)
    fun onCardUpdated(card: Card, position: Int, cardPositionState: StackManager.StackState)
    fun onCardSelected(card: Card, position: Int, cardCountBehindSelectedCard: Int)
    fun onCardPrompted(card: Card, position: Int)
    fun onPromptRemoved()
    fun onStackScrolled(position: Int, cards: List<Card>)
    fun onStackStateChanged(stackState: StackManager.StackState)
}
