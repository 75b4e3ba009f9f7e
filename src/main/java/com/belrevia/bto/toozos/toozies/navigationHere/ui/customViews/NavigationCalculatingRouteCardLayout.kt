/*
 * Shows route-calculation progress on a card that satisfies CardLayout. The focus and prompt views
 * each have their own progress bar. setProgress keeps both bars in step and switches the title
 * once the work is complete.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.belrevia.bto.toozos.R

class NavigationCalculatingRouteCardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), CardLayout {

    private val focusViewProgressBar: ProgressBar
    private val promptViewProgressBar: ProgressBar
    private val titleTextView: TextView

    override val focusView: View
    override val promptView: View

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_navigation_calculating_route_card, this)
        focusView = view.findViewById(R.id.focusView)
        promptView = view.findViewById(R.id.promptView)
        focusViewProgressBar = view.findViewById(R.id.focusViewProgressBar)
        promptViewProgressBar = view.findViewById(R.id.promptViewProgressBar)
        titleTextView = view.findViewById(R.id.titleTextView)
    }

    /**
     * Expects a fraction, with 1 meaning done. The value is scaled and truncated, so 0.42 sets
     * both bars to 42 and 0.019 sets them to 1.
     */
    fun setProgress(progress: Float) {
        val value = (progress * 100).toInt()
        focusViewProgressBar.progress = value
        promptViewProgressBar.progress = value
        // Only an exact 1f shows the ready title. For example, 0.999 still reads as calculating
        // even though the bars show 99.
        if(progress == 1f) {
            titleTextView.setText(R.string.ready_to_navigate)
        } else {
            titleTextView.setText(R.string.calculating_route)
        }
    }
}
