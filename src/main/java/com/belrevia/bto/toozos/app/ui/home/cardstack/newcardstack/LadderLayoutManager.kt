package com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack

import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Lays the items out as a vertical ladder of cards. The item at the scroll position is the front
 * card, with its top at [_margin]; the items before it stand behind it, each one step higher and
 * scaled by [scale] once more. The next item slides up from below while scrolling. At most
 * [maxItemLayoutCount] items are laid out, and the farthest one fades out over its last step.
 * Scrolling by one item height moves the ladder by one card.
 */
open class LadderLayoutManager(private val scale: Float) : RecyclerView.LayoutManager() {

    /**
     * Decorates each laid-out child. posOffsetPercent is how much of the farthest (bottom) item is
     * still shown, from 1 down to 0, and 1 for the others; layoutPercent is the item's place in the
     * ladder, 0 for the front card and 1 for the farthest step.
     */
    interface ChildDecorateHelper {
        fun decorateChild(child: View, posOffsetPercent: Float, layoutPercent: Float, bottomItem: Boolean)
    }

    private var decorateHelper: ChildDecorateHelper? = null

    /** Top of the front card, in pixels. */
    var _margin = 0
    var maxItemLayoutCount = 4
    /** A shrinked ladder has small steps; an expanded one spreads the cards apart. */
    var shrinked = true
    lateinit var displayMetrics: DisplayMetrics
    /** Outline drawn around every card, with corner radius and stroke width in dp. */
    var strokeColor = 0
    var strokeWidth = 0
    var cardCornerRadius = 0f

    /** Scrolled distance in pixels; one item height per position. */
    private var scrollOffset = 0
    private var itemHeight = 0

    fun setChildDecorateHelper(helper: ChildDecorateHelper): LadderLayoutManager {
        decorateHelper = helper
        return this
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollVertically() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        val probe = recycler.getViewForPosition(0)
        measureChildWithMargins(probe, 0, 0)
        itemHeight = getDecoratedMeasuredHeight(probe)
        recycler.recycleView(probe)
        scrollOffset = min(scrollOffset, maxScrollOffset())
        fill(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val newOffset = max(0, min(scrollOffset + dy, maxScrollOffset()))
        val consumed = newOffset - scrollOffset
        scrollOffset = newOffset
        fill(recycler)
        // After a scroll (unlike a layout pass) the cards fill did not lay out again stay detached in
        // the scrap: recycle them, or an item animation that ends on one throws.
        recycler.scrapList.toList().forEach { recycler.recycleView(it.itemView) }
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        scrollOffset = max(0, position * itemHeight)
        requestLayout()
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        recyclerView.smoothScrollBy(0, calculateDistanceToPosition(position))
    }

    /**
     * Pixels to scroll until the item at this position is the front card.
     */
    fun calculateDistanceToPosition(position: Int): Int = position * itemHeight - scrollOffset

    /**
     * The position to settle on from the current scroll. Moving forwards (direction >= 0) goes to
     * the next item once more than fixValue of the step is scrolled; moving back returns to the
     * previous one once more than fixValue of the step is scrolled back. Direction 0 with 0.5
     * rounds to the nearest item.
     */
    fun getFixedScrollPosition(direction: Int, fixValue: Float): Int {
        if (itemCount == 0 || itemHeight == 0) return RecyclerView.NO_POSITION
        val base = scrollOffset / itemHeight
        val fraction = (scrollOffset - base * itemHeight).toFloat() / itemHeight
        val position = if (direction >= 0) {
            if (fraction > fixValue) base + 1 else base
        } else {
            if (fraction < 1 - fixValue) base else base + 1
        }
        return min(position, itemCount - 1)
    }

    private fun maxScrollOffset() = max(0, (itemCount - 1) * itemHeight)

    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0 || itemHeight == 0) return
        val steps = max(1, maxItemLayoutCount - 1)
        val stepHeight = (if (shrinked) SHRINKED_STEP_DP else EXPANDED_STEP_DP) * displayMetrics.density
        val front = scrollOffset.toFloat() / itemHeight
        val first = max(0, floor(front - steps).toInt() + 1)
        val last = min(itemCount - 1, ceil(front).toInt())
        // The farthest card is added first, so the nearer ones are drawn over it.
        for (position in first..last) {
            val child = recycler.getViewForPosition(position)
            addView(child)
            measureChildWithMargins(child, 0, 0)
            val width = getDecoratedMeasuredWidth(child)
            val height = getDecoratedMeasuredHeight(child)
            // How many steps the item stands behind the front card; negative while sliding in.
            val depth = front - position
            val top = if (depth < 0) _margin - depth * height else _margin - depth * stepHeight
            val left = (this.width - width) / 2
            layoutDecoratedWithMargins(child, left, top.roundToInt(), left + width, top.roundToInt() + height)
            val childScale = if (depth > 0) scale.pow(depth) else 1f
            child.pivotX = width / 2f
            child.pivotY = 0f
            child.scaleX = childScale
            child.scaleY = childScale
            outlineCard(child)
            val bottomItem = depth > steps - 1
            decorateHelper?.decorateChild(
                child,
                if (bottomItem) steps - depth else 1f,
                max(depth, 0f) / steps,
                bottomItem
            )
        }
    }

    private fun outlineCard(child: View) {
        val radius = cardCornerRadius * displayMetrics.density
        child.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        child.clipToOutline = true
        // setForeground requests a layout: set it once per view, or every layout asks for another.
        if (child.foreground is GradientDrawable) return
        child.foreground = GradientDrawable().apply {
            cornerRadius = radius
            setStroke((strokeWidth * displayMetrics.density).roundToInt(), strokeColor)
        }
    }

    companion object {
        private const val SHRINKED_STEP_DP = 8f
        private const val EXPANDED_STEP_DP = 32f
    }
}
