/*
 * Holds an ordered stack of cards in which index 0 is a home slot that may be null and indices 1
 * and up hold the other cards. It also tracks a selected card and a prompted card, each of which
 * must be in the list when it is set. Lookups, contains, indexOf and removal rely on Card
 * equality, which compares cardId, so two instances with the same id count as the same card.
 * Removing the home card sets slot 0 to null instead of shifting the list, which keeps the other
 * cards at index 1 and up.
 */
package com.belrevia.bto.toozos.service.contentprovider.stack

import java.util.ArrayList

class CardCollection {
    companion object {
        private const val HOME_POSITION = 0
        private const val REST_OF_THE_CARDS = 1
    }

    /*
     * Card zero (0) always represents the "Home Position".
     * The rest of the cards are stored in the subList cardList.subList(REST_OF_THE_CARDS, cardList.size).
     *
     * When sorting the subList, this will NOT affect the position of the first card ( which represents the "Home Position" )
     */
    private val cardList = mutableListOf<Card?>(null)

    /**
     * Returns the backing list itself, home slot included, so it reflects every later change.
     */
    val allCards: List<Card?> get() = cardList

    fun getCard(position: Int): Card? {
        return cardList.getOrNull(position)
    }

    fun findCard(cardId: String): Card? {
        // Compares the cardId getter, which falls back to appId.id when no id was given.
        return cardList.find { card -> card?.cardId == cardId }
    }

    fun getHomeCard(): Card? = cardList[HOME_POSITION]

    fun getRestOfTheCards(): List<Card?> =
        if (cardList.size == 1) {
            ArrayList()
        } else {
            // This is a live view of cardList, not a copy; it must not be used after cardList is
            // structurally changed.
            cardList.subList(REST_OF_THE_CARDS, cardList.size)
        }

    fun getCardPosition(card: Card): Int = cardList.indexOf(card)

    val size: Int
        get() = cardList.size

    fun addCard(card: Card): Int {
        cardList.add(card)
        // indexOf returns the first equal card, so if a card with the same cardId is already
        // present, this returns that earlier position and not the appended one.
        return cardList.indexOf(card)
    }

    fun addCard(position: Int, card: Card) {
        cardList.add(position, card)
    }

    fun setHomeCard(card: Card) {
        cardList[HOME_POSITION] = card
    }

    fun setRestOfTheCards(restOfTheCards: ArrayList<Card?>) {
        // Replaces everything after slot 0: the current tail cards are removed by equality, then
        // the given cards are appended in order.
        cardList.removeAll(getRestOfTheCards())
        cardList.addAll(restOfTheCards)
    }

    var promptedCard: Card? = null
        private set
    var selectedCard: Card? = null
        private set

    fun selectCard(card: Card?) {
        // contains uses equality, so another instance with the same cardId is accepted and stored
        // as given; null passes only while the home slot is null.
        if (contains(card)) {
            selectedCard = card
        } else {
            throw IllegalArgumentException()
        }
    }

    fun selectCard(index: Int) {
        // Only the upper bound is checked here; a negative index gets the list's own
        // IndexOutOfBoundsException.
        if (index < cardList.size) {
            selectCard(cardList[index])
        } else {
            throw IndexOutOfBoundsException()
        }
    }

    fun promptCard(card: Card?) {
        if (contains(card)) {
            promptedCard = card
        } else {
            throw IllegalArgumentException()
        }
    }

    fun promptCard(index: Int) {
        if (index < cardList.size) {
            promptCard(cardList[index])
        } else {
            throw IndexOutOfBoundsException()
        }
    }

    fun deselectCard() {
        selectedCard = null
    }

    fun dePromptCard() {
        promptedCard = null
    }

    fun contains(card: Card?): Boolean {
        return cardList.contains(card)
    }

    fun isCardInHomePosition(card: Card?): Boolean {
        return card == cardList[HOME_POSITION]
    }

    fun isCardPrompted(card: Card?): Boolean {
        return card == promptedCard
    }

    fun isCardSelected(card: Card?): Boolean {
        return card == selectedCard
    }

    /**
     * Return true if the card was found and properly removed and false otherwise
     */
    fun removeCard(card: Card?): Boolean {
        return if (card != null && contains(card)) {
            // Nulls slot 0 so that the other cards keep their positions; a selection or prompt on
            // the home card is left as it is.
            if (isCardInHomePosition(card)) {
                removeHomeCard()
            } else {
                if (isCardPrompted(card)) {
                    dePromptCard()
                }
                if (isCardSelected(card)) {
                    deselectCard()
                }

                // Removes only the first card equal to this one, after any selection or prompt on
                // it has been cleared.
                cardList.remove(card)
            }

            true
        } else {
            false
        }
    }

    fun removeHomeCard() {
        cardList[HOME_POSITION] = null
    }
}
