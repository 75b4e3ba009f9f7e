/*
 * A ConstraintLayout that inflates a card layout and shows one Card's title, icon, focus image and
 * gradient background. It can be sized as a single card or as a larger stack card with up to two
 * decorative cards behind it. XML attributes read in init pick the mode and how many decorative
 * cards show. onAttachedToWindow captures the layout params and applies the mode. It must run
 * before useAsSingleCard, useAsStackCard or setCustomWidthAndHeight, which all write to those
 * params. setCustomWidthAndHeight blends the two sizes by a fraction so a caller can animate
 * between them.
 */
package com.belrevia.bto.toozos.app.ui.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack.byteArrayToBitmap
import com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack.createGradientDrawable
import com.belrevia.bto.toozos.app.ui.home.home.CardColorCalculator
import com.belrevia.bto.toozos.databinding.ToozCardViewBinding
import com.belrevia.bto.toozos.extensions.toPX
import com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack.toTransparentBitmap
import com.belrevia.bto.toozos.service.contentprovider.stack.Card

class ToozCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * All sizes here are unconverted values that are passed through toPX when applied. The SINGLE_
     * values are one end of the size range and the STACK_ values are the other.
     */
    private val SINGLE_CARD_WIDTH = 206
    private val SINGLE_CARD_HEIGHT = 291
    private val SINGLE_CARD_FRAME_WIDTH = 165
    private val SINGLE_CARD_FRAME_HEIGHT = 234
    private val STACK_CARD_WIDTH = 259
    private val STACK_CARD_HEIGHT = 338
    private val STACK_CARD_FRAME_WIDTH = 199
    private val STACK_CARD_FRAME_HEIGHT = 281
    /**
     * The derived differences are frame width 199-165=34, frame height 281-234=47, card width
     * 259-206=53 and card height 338-291=47.
     */
    private val FARME_WIDTH_DIFFERENCE = STACK_CARD_FRAME_WIDTH - SINGLE_CARD_FRAME_WIDTH
    private val FRAME_HEIGHT_DIFFERENCE = STACK_CARD_FRAME_HEIGHT - SINGLE_CARD_FRAME_HEIGHT
    private val CARD_WIDTH_DIFFERENCE = STACK_CARD_WIDTH - SINGLE_CARD_WIDTH
    private val CARD_HEIGHT_DIFFERENCE = STACK_CARD_HEIGHT - SINGLE_CARD_HEIGHT
    private val MIDDLE_CARD_WIDTH = 234
    private val LAST_CARD_WIDTH = 210
    /**
     * The single-mode widths are 234-53=181 and 210-53=157. The decorative cards stay 25 and 49
     * narrower than the front card in both modes.
     */
    private val MIDDLE_CARD_WIDTH_SINGLE_MODE = MIDDLE_CARD_WIDTH - CARD_WIDTH_DIFFERENCE
    private val LAST_CARD_WIDTH_SINGLE_MODE = LAST_CARD_WIDTH - CARD_WIDTH_DIFFERENCE
    private val LAST_CARD_INITIAL_MARGIN = 23
    private val MIDDLE_CARD_INITIAL_BIAS = 50

    /**
     * updateCard compares against this card's cardId.
     */
    var currentCard: Card? = null
    private lateinit var binding: ToozCardViewBinding
    private val cardColorCalculator = CardColorCalculator()

    private val cardTitle: TextView
    private val cardIcon: ImageView
    private val cardFrame: ImageView
    private val container: ViewGroup
    private val lastCard: View
    private val middleCard: View
    private var fakeCardCount = 0
    /**
     * This stays null when the view is created without attributes, and then onAttachedToWindow
     * applies no sizing.
     */
    private var cardMode: CardMode? = null

    private enum class CardMode(){
        SINGLE_CARD,
        STACK_CARD,
    }

    /**
     * These are set only in onAttachedToWindow. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardLayoutParams: ViewGroup.LayoutParams
    private lateinit var cardFrameLayoutParams: ViewGroup.LayoutParams
    private lateinit var lastCardLayoutParams: LayoutParams
    private lateinit var middleCardLayoutParams: LayoutParams

    /**
     * Any count other than 0, 1 or 2 leaves the current visibility unchanged.
     */
    fun setFakeCards(cardCount: Int) {
        when(cardCount){
            0 -> doNotShowFakeCards()
            1 -> showOneFakeCard()
            2 -> showTwoFakeCards()
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the hidden views in the layout, so the front card's
     * constraints against them still hold.
     */
    private fun doNotShowFakeCards() {
        middleCard.visibility = View.INVISIBLE
        lastCard.visibility = View.INVISIBLE
    }

    private fun showOneFakeCard() {
        middleCard.visibility = View.VISIBLE
        lastCard.visibility = View.INVISIBLE
    }

    private fun showTwoFakeCards() {
        middleCard.visibility = View.VISIBLE
        lastCard.visibility = View.VISIBLE
    }

    init {
        // Attaching to this layout (true) makes the inflated children findable by the findViewById
        // calls below.
        binding = ToozCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        cardTitle = findViewById(R.id.tooz_card_title)
        cardIcon = findViewById(R.id.tooz_card_icon)
        cardFrame = findViewById(R.id.tooz_card_frame)
        container = findViewById(R.id.card)
        lastCard = findViewById(R.id.last_card)
        middleCard = findViewById(R.id.middle_card)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ToozCardView)
            // Styleable index 0: card mode, index 1: fake card count
            val cardMode = typedArray.getInt(0, 0)
            fakeCardCount = typedArray.getInt(1, 0)
            typedArray.recycle()
            setFakeCards(fakeCardCount)
            // A mode attribute of 0 gives SINGLE_CARD and 1 gives STACK_CARD. Any other value
            // makes first throw NoSuchElementException during construction.
            this.cardMode = CardMode.values().first { cm ->
                cm.ordinal == cardMode
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The captured params objects are mutated in place by the sizing methods and then
        // reassigned to their views.
        cardLayoutParams = container.layoutParams
        cardFrameLayoutParams = cardFrame.layoutParams
        lastCardLayoutParams = lastCard.layoutParams as LayoutParams
        middleCardLayoutParams = middleCard.layoutParams as LayoutParams
        cardMode?.let {
            when(it){
                CardMode.SINGLE_CARD -> {
                    useAsSingleCard()
                }
                CardMode.STACK_CARD -> {
                    useAsStackCard()
                }
            }
        }
    }

    fun setCard(card: Card) {
        currentCard = card
        // Only the leading letters are kept, so "Mail 2" shows as "Mail". A null title clears the
        // text.
        cardTitle.text = card.cardTitle?.run {
            takeWhile{it.isLetter()}
        }
        cardIcon.setImageBitmap(card.cardIcon?.byteArrayToBitmap())
        binding.toozCardFrame.setImageBitmap(
            card.focusView?.byteArrayToBitmap()?.let { it.toTransparentBitmap() }
        )
        // The background is built from the card colour and a darker shade from
        // CardColorCalculator.
        findViewById<View>(R.id.card).background = createGradientDrawable(
            card.color,
            cardColorCalculator.darkenColor(card.color),
            30F,
            1F,
            Color.parseColor("#ffffff")
        )
    }

    fun updateCard(card: Card) {
        // Cards with a cardId other than the one shown are ignored, so updates meant for another
        // card leave this view unchanged.
        if (currentCard?.cardId == card.cardId) {
            setCard(card)
        }
    }

    /**
     * This hides both decorative cards but leaves their sizes as they were.
     */
    fun useAsSingleCard(){
        doNotShowFakeCards()
        cardLayoutParams.run {
            width = SINGLE_CARD_WIDTH.toPX
            height = SINGLE_CARD_HEIGHT.toPX
        }
        // Reassigning layoutParams makes the view request a new layout with the changed size.
        container.layoutParams = cardLayoutParams
        cardFrameLayoutParams.run {
            width = SINGLE_CARD_FRAME_WIDTH.toPX
            height = SINGLE_CARD_FRAME_HEIGHT.toPX
        }
        cardFrame.layoutParams = cardFrameLayoutParams
    }

    /**
     * Decorative card visibility is not changed here, so it stays as set by setFakeCards.
     */
    fun useAsStackCard(){
        cardLayoutParams.run {
            width = STACK_CARD_WIDTH.toPX
            height = STACK_CARD_HEIGHT.toPX
        }
        container.layoutParams = cardLayoutParams
        cardFrameLayoutParams.run {
            width = STACK_CARD_FRAME_WIDTH.toPX
            height = STACK_CARD_FRAME_HEIGHT.toPX
        }
        cardFrame.layoutParams = cardFrameLayoutParams

        // These params are changed in place without being reassigned, so the new size only applies
        // at the next layout pass.
        middleCardLayoutParams.run{
            width = MIDDLE_CARD_WIDTH.toPX
            height = STACK_CARD_HEIGHT.toPX
        }

        lastCardLayoutParams.run{
            setMargins(0,0,0,LAST_CARD_INITIAL_MARGIN.toPX)
            width = LAST_CARD_WIDTH.toPX
            height = STACK_CARD_HEIGHT.toPX
        }

    }

    /**
     * When increasing, sizes grow from the single values, and when decreasing they shrink from the
     * stack values. At fraction 0.5 and increasing, the width is 206+(26.5→26)=232, the height is
     * 291+23=314 and the bottom margin is 11. A fraction of 1 increasing ends exactly at the stack
     * sizes, 206+53=259.
     */
    fun setCustomWidthAndHeight(increasing: Boolean, fraction: Float) {
        // Interpolating sizes between single card mode and stack card mode by the given fraction
        val cardWidth = if (increasing) {
            SINGLE_CARD_WIDTH + (fraction * CARD_WIDTH_DIFFERENCE).toInt()
        } else {
            STACK_CARD_WIDTH - (fraction * CARD_WIDTH_DIFFERENCE).toInt()
        }
        val cardHeight = if (increasing) {
            SINGLE_CARD_HEIGHT + (fraction * CARD_HEIGHT_DIFFERENCE).toInt()
        } else {
            STACK_CARD_HEIGHT - (fraction * CARD_HEIGHT_DIFFERENCE).toInt()
        }
        val cardFrameWidth = if (increasing) {
            SINGLE_CARD_FRAME_WIDTH + (fraction * FARME_WIDTH_DIFFERENCE).toInt()
        } else {
            STACK_CARD_FRAME_WIDTH - (fraction * FARME_WIDTH_DIFFERENCE).toInt()
        }
        val cardFrameHeight = if (increasing) {
            SINGLE_CARD_FRAME_HEIGHT + (fraction * FRAME_HEIGHT_DIFFERENCE).toInt()
        } else {
            STACK_CARD_FRAME_HEIGHT - (fraction * FRAME_HEIGHT_DIFFERENCE).toInt()
        }
        // Both decorative widths move by the card width difference, keeping their fixed gap to the
        // front card. At fraction 0.5 and increasing, the middle card width is 181+26=207.
        val middleCardWidth = if (increasing){
            MIDDLE_CARD_WIDTH_SINGLE_MODE + (fraction * CARD_WIDTH_DIFFERENCE).toInt()
        }
        else MIDDLE_CARD_WIDTH - (fraction * CARD_WIDTH_DIFFERENCE).toInt()

        val lastCardWidth = if (increasing){
            LAST_CARD_WIDTH_SINGLE_MODE + (fraction * CARD_WIDTH_DIFFERENCE).toInt()
        }
        else LAST_CARD_WIDTH - (fraction * CARD_WIDTH_DIFFERENCE).toInt()

        // The margin grows from 0 to 23 when increasing and shrinks from 23 to 0 when decreasing.
        // The result is truncated by toInt.
        val bottomMarginValue = if (increasing){
            fraction * LAST_CARD_INITIAL_MARGIN
        }else  (LAST_CARD_INITIAL_MARGIN * (1-fraction))

        val bottomMargin = bottomMarginValue.toInt()

        cardLayoutParams.run {
            width = cardWidth.toPX
            height = cardHeight.toPX
        }
        container.layoutParams = cardLayoutParams

        cardFrameLayoutParams.run {
            width = cardFrameWidth.toPX
            height = cardFrameHeight.toPX
        }
        cardFrame.layoutParams = cardFrameLayoutParams

        // The decorative cards always take the current front card height.
        middleCardLayoutParams.run{
            width = middleCardWidth.toPX
            height = cardHeight.toPX
        }

        lastCardLayoutParams.run{
            setMargins(0,0,0,bottomMargin.toPX)
            width = lastCardWidth.toPX
            height = cardHeight.toPX
        }
    }
}
