/*
 * Constants for priority sorting: the initial card priority, a card count, and the sort timer's
 * title and delay.
 */
package com.belrevia.bto.toozos.service.contentprovider.stack.sort

object SortConstants {
    const val CARD_INITIAL_PRIORITY = 0

    const val SORT_START_CARD_COUNT = 3

    const val SORT_TIMER_TITLE = "SortTimer"
    const val SORT_TIMER_DELAY_MINUTES = 60L
}
