/*
 * Keeps a list of cards with priorities. Cards are appended at the initial priority, bumped or
 * removed by card id, and the list is reordered so the highest priority comes first.
 */
package com.belrevia.bto.toozos.service.contentprovider.stack.sort

import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import com.belrevia.bto.toozos.service.contentprovider.stack.sort.SortConstants.CARD_INITIAL_PRIORITY

import java.util.ArrayList

class StackSorting {

    var cardPriorities: ArrayList<CardPriorityModel> = ArrayList()

    // New cards start with the initial priority at the end of the list
    fun addCardPriority(card: Card) {
        cardPriorities.add(CardPriorityModel(CARD_INITIAL_PRIORITY, card))
    }

    fun removeCardPriority(card: Card) {
        cardPriorities.removeIf {
            it.card.cardId == card.cardId
        }
    }

    /**
     * Every entry whose card id equals the given card's id is bumped, so duplicate entries all
     * rise together.
     */
    fun increasePriority(card: Card?) {
        for (entry in cardPriorities) {
            if (entry.card.cardId == card?.cardId) {
                entry.priority++
            }
        }
    }

    fun sortListByPriorities() {
        // Only priority decides the order, and the sort is stable: priorities [0, 2, 0] become [2,
        // 0, 0], with the two zero entries kept in their original order.
        cardPriorities.sortDescending()
    }
}
