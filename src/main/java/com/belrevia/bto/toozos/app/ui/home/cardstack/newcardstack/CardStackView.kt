/*
 * Shows a stack of cards as a RecyclerView laid out by LadderLayoutManager, with an overlay that
 * show() and hide() swap in and out. The view keeps its own cards list, which it shares with
 * CardStackAdapter. Each change edits that list and then notifies the adapter. Callers give
 * positions counted from the end of the list, so the code mirrors them against cards.size.
 * expand() and shrink() animate the layout manager's _margin between defaultMargin, set by
 * addMargin, and newMargin, set by expand, so calls should go addMargin, expand, shrink. The ends
 * of these animations are reported through CardAnimationListener.
 */
package com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack.animation.SlideInRightAnimator
import com.belrevia.bto.toozos.extensions.toPX
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import timber.log.Timber
import kotlin.math.max

/**
 * The context must be an Activity, because init casts it to read the display metrics; any other
 * Context throws ClassCastException.
 */
class CardStackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val view: View = inflate(context, R.layout.card_stack_view, this)
    private val overlay: ConstraintLayout = view.findViewById(R.id.stack_overlay)
    private val cardRecycler: RecyclerView = view.findViewById(R.id.card_recycler)

    private var defaultMargin: Float = 0f
    private val STROKE_WIDTH: Int = 1
    private val STROKE_COLOR: Int = Color.parseColor("#ffffff")
    private val CARD_CORNER_RADIUS: Float = 30f
    /**
     * Only expand() sets this, so a shrink() with no expand() before it animates from 0.
     */
    private var newMargin: Float = 0f
    private var animationListener: CardAnimationListener? = null

    private val llm: LadderLayoutManager
    private val adapter: CardStackAdapter
    /**
     * The adapter gets this same list, so edits here show up after a notify call.
     */
    val cards = ArrayList<Card>()
    var currentScrollPosition = 0


    init {
        cardRecycler.itemAnimator = SlideInRightAnimator()

        val metrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            (context as Activity).display?.getRealMetrics(metrics)
        } else {
            @Suppress("DEPRECATION")
            (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
        }

        llm =
            LadderLayoutManager(RECYCLER_SCALE).setChildDecorateHelper(VerticalSampleChildDecorateHelper())
        with(llm) {
            displayMetrics = metrics
            strokeColor = STROKE_COLOR
            cardCornerRadius = CARD_CORNER_RADIUS
            strokeWidth = STROKE_WIDTH
        }
        // At most VISIBLE_CHILD_COUNT (4) cards are laid out at once.
        llm.maxItemLayoutCount = VISIBLE_CHILD_COUNT
        // The stack starts shrunk; expand() and shrink() flip this flag.
        llm.shrinked = true

        LadderSimpleSnapHelper().attachToRecyclerView(cardRecycler)
        adapter = CardStackAdapter(cards)

        with(cardRecycler) {
            layoutManager = llm
            overScrollMode = OVER_SCROLL_NEVER
            adapter = this@CardStackView.adapter
        }
    }

    fun setEventListener(cardEventListener: CardEventListener) {
        adapter.listener = cardEventListener
    }

    fun setAnimationListener(animationListener: CardAnimationListener) {
        this.animationListener = animationListener
    }

    fun show() {
        overlay.visibility = GONE
        cardRecycler.visibility = VISIBLE
    }

    fun hide() {
        overlay.visibility = VISIBLE
        cardRecycler.visibility = INVISIBLE
    }

    fun expand() {
        // With three or more cards, if 100.toPX were 300, moveBy is 300/4.7 + 300/3.7, about 63.8
        // + 81.1 = 144.9. With fewer than two cards it is 0, so nothing moves.
        val moveBy: Float = when {
            cards.size == 2 -> 150.toPX / 4.7F
            cards.size >= 3 -> 100.toPX / 4.7F + 100.toPX / RECYCLER_SCALE_OFFSET
            else -> {
                0F
            }
        }
        newMargin = defaultMargin - moveBy
        val animator = ValueAnimator.ofFloat(defaultMargin, newMargin)
        animator.duration = 500

        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float

            // Each frame truncates the animated value to Int and lays the recycler out again.
            llm._margin = value.toInt()
            cardRecycler.requestLayout()
        }

        // The flag flips and all items rebind before the animation starts, so the binding sees the
        // new state.
        llm.shrinked = false
        adapter.notifyItemRangeChanged(0, cards.size)
        animator.start()
        // The listener is added after start() but still gets the end callback, because the
        // animation runs on later frames.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animationListener?.onCardStackExpanded()
            }
        })
    }

    fun shrink() {
        val animator = ValueAnimator.ofFloat(newMargin, defaultMargin)
        animator.duration = 500

        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float

            llm._margin = value.toInt()
            cardRecycler.requestLayout()
        }

        llm.shrinked = true
        adapter.notifyItemRangeChanged(0, cards.size)
        animator.start()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Passes the index of the last card, which is -1 when the stack is empty.
                animationListener?.onCardStackShrinked(cards.size - 1)
            }
        })
        // The fade runs alongside the margin animation; both take 500 ms.
        fadeOut()
    }

    private fun fadeOut() {
        val fadeAnimation = animate().alpha(0f)
        fadeAnimation.setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                animationListener?.onCardFadedOut()
                // Only a finished fade resets alpha to 1, which makes the view visible again; a
                // cancelled fade leaves it as it was.
                this@CardStackView.alpha = 1f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        fadeAnimation.duration = 500
        fadeAnimation.start()
    }

    /**
     * Sets the margin of the card stack and lays it out again.
     * @param margin margin of the stack
     */
    fun addMargin(margin: Int) {
        defaultMargin = margin.toFloat()
        llm._margin = margin
        cardRecycler.requestLayout()
    }

    fun addCard(position: Int, card: Card) {
        // The position counts from the end: with 5 cards, position 2 inserts at index 3, and a
        // position above the size clamps to 0.
        val insertPosition = max(cards.size - position, 0) // prevents negative index
        cards.add(insertPosition, card)
        adapter.notifyItemInserted(insertPosition)
        // Moves one step on from the previous scroll index, whatever insertPosition was.
        scrollToPosition(++currentScrollPosition)
        printStack()
    }

    fun removeCard(card: Card) {
        // Removes every card with a matching id, then scrolls to the new last index.
        cards.removeIf { it.cardId == card.cardId }
        adapter.notifyDataSetChanged()
        scrollToPosition(cards.size - 1)
    }

    fun updateCard(card: Card) {
        // Copies only focusView; if no id matches, nothing changes but the adapter is still
        // notified.
        cards.firstOrNull { it.cardId == card.cardId }?.focusView = card.focusView
        adapter.notifyDataSetChanged()
    }

    fun scrollToPosition(position: Int) {
        currentScrollPosition = position
        cardRecycler.smoothScrollToPosition(currentScrollPosition)
    }

    fun reorderCard(card: Card, newPosition: Int, oldPosition: Int) {
        printStack()
        try {
            // Both positions are mirrored: with 5 cards, oldPosition 0 removes index 4, and then
            // newPosition 0 with 4 left inserts at index 4. An out-of-range index is only logged,
            // which can leave the card removed and not added back.
            cards.removeAt(cards.size - oldPosition - 1)
            cards.add(cards.size - newPosition, card)
            adapter.notifyDataSetChanged()
        } catch (e: IndexOutOfBoundsException) {
            Timber.e("Error reordering card: ${e.message}")
            e.printStackTrace()
        }
        printStack()
    }

    fun printStack() {
        cards.forEach {
            Timber.d("card: %s", it.cardId)
        }
    }

    fun detectCardPositionInStack(card: Card) {
        // Becomes -1 when no card has this id.
        currentScrollPosition = cards.indexOfFirst { it.cardId == card.cardId }
    }

    fun updateStackPosition() {
        scrollToPosition(currentScrollPosition)
    }

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    interface CardEventListener {
        fun onCardSelected(card: Card)
    }

    interface CardAnimationListener {
        fun onCardFadedOut()
        fun onCardStackExpanded()
        fun onCardStackShrinked(cardCount: Int)
    }

    companion object {
        private const val RECYCLER_SCALE: Float = 1f
        private const val RECYCLER_SCALE_OFFSET: Float = 3.7F
        private const val VISIBLE_CHILD_COUNT = 4
    }
}
