/*
 * Pairs a card with a mutable priority counter; instances are ordered by priority alone, ignoring
 * the card.
 */
package com.belrevia.bto.toozos.service.contentprovider.stack.sort

import com.belrevia.bto.toozos.service.contentprovider.stack.Card

class CardPriorityModel(var priority: Int, var card: Card) : Comparable<CardPriorityModel> {
    override fun compareTo(other: CardPriorityModel) = priority.compareTo(other.priority)
}
