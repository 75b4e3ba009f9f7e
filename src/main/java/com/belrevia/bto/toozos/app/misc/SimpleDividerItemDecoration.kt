/*
 * Draws a divider drawable under each visible RecyclerView child, spanning from left pixels past
 * the start edge to right pixels short of the end edge.
 */
package com.belrevia.bto.toozos.app.misc

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.toozos.R

class SimpleDividerItemDecoration(context: Context, val left: Int = 0, val right: Int = 0) : RecyclerView.ItemDecoration() {

    /**
     * Loaded once, and the !! throws during construction if the drawable cannot be resolved.
     */
    private val mDivider: Drawable = ContextCompat.getDrawable(context, R.drawable.line_divider)!!

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = left
        // For example, a 1080 pixel wide list with right = 32 ends each divider at x = 1048.
        val right = parent.width - right

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // Starts below the child's bottom margin and is as tall as the drawable's intrinsic
            // height; because this is onDrawOver, it is painted over the item content.
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider.intrinsicHeight

            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(c)
        }
    }
}
