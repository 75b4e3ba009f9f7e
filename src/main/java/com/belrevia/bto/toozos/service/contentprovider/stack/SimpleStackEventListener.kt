/*
 * Gives every StackEventListener callback an empty body, so a subclass overrides only the events
 * it cares about. StackManager calls all callbacks on each registered listener, and those left
 * empty here do nothing.
 */
package com.belrevia.bto.toozos.service.contentprovider.stack

abstract class SimpleStackEventListener : StackEventListener {
    override fun onCardAdded(card: Card, position: Int) {}
    override fun onCardRemoved(card: Card, position: Int, homeCard: Card?, wasSelected: Boolean) {}
    override fun onCardPlaceChanged(previousPosition: Int, newPosition: Int, card: Card) {}
    override fun onCardUpdated(card: Card, position: Int, cardPositionState: StackManager.StackState) {}
    override fun onCardSelected(card: Card, position: Int, cardCountBehindSelectedCard: Int) {}
    override fun onCardPrompted(card: Card, position: Int) {}
    override fun onPromptRemoved() {}
    override fun onStackScrolled(position: Int, cards: List<Card>) {}
    override fun onStackStateChanged(stackState: StackManager.StackState) {}
}
