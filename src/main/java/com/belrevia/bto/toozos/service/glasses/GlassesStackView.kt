/*
 * Shows up to three cards as a fixed stack of three card layouts and remembers which Card sits in
 * each slot. setContent lays out a whole list, filling slots in list order and hiding the empty
 * ones. updateCard later refreshes one slot by matching card ids against those remembered cards,
 * so it only reaches cards placed by the latest setContent.
 */
package com.belrevia.bto.toozos.service.glasses

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.extensions.makeGone
import com.belrevia.bto.toozos.extensions.makeVisible
import com.belrevia.bto.toozos.service.contentprovider.stack.Card

class GlassesStackView : FrameLayout {

    private val stackCard1: GlassesStackCardLayout
    private val stackCard2: GlassesStackCardLayout
    private val stackCard3: GlassesStackCardLayout

    /**
     * Holds the card shown in each slot, or null for a hidden slot; updateCard reads their ids but
     * never replaces them.
     */
    private var card1: Card? = null
    private var card2: Card? = null
    private var card3: Card? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_glasses_stack_view, this, true).apply {
            stackCard1 = findViewById(R.id.stack_card_1)
            stackCard2 = findViewById(R.id.stack_card_2)
            stackCard3 = findViewById(R.id.stack_card_3)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_glasses_stack_view, this, true).apply {
            stackCard1 = findViewById(R.id.stack_card_1)
            stackCard2 = findViewById(R.id.stack_card_2)
            stackCard3 = findViewById(R.id.stack_card_3)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_glasses_stack_view, this, true).apply {
            stackCard1 = findViewById(R.id.stack_card_1)
            stackCard2 = findViewById(R.id.stack_card_2)
            stackCard3 = findViewById(R.id.stack_card_3)
        }
    }

    /**
     * Items past the third are ignored. A two-card list shows slots 1 and 2, hides slot 3 and sets
     * card3 to null.
     */
    fun setContent(list: List<Card>) {
        card1 = hideOrSet(list, 0, stackCard1)
        card2 = hideOrSet(list, 1, stackCard2)
        card3 = hideOrSet(list, 2, stackCard3)
    }

    /**
     * A card with a null id, or an id that matches no slot, changes nothing, and a hidden slot's
     * null id can never match. If two slots share an id, only the first one in when order is
     * refreshed.
     */
    fun updateCard(card: Card) {
        card.cardId?.let { cardId ->
            when (cardId) {
                card1?.cardId -> updateView(card, stackCard1)
                card2?.cardId -> updateView(card, stackCard2)
                card3?.cardId -> updateView(card, stackCard3)
            }
        }
    }

    private fun hideOrSet(list: List<Card>, index: Int, stackCardLayout: GlassesStackCardLayout): Card? {
        return if (list.size > index && list[index] != null) {
            list[index]!!.also { card -> updateView(card, stackCardLayout) }
        } else {
            stackCardLayout.makeGone()
            null
        }
    }

    private fun updateView(card: Card, stackCardLayout: GlassesStackCardLayout) {
        stackCardLayout.makeVisible()
        stackCardLayout.setContent(card)
    }

}
