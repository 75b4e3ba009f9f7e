/*
 * Hosts the home, selected, stack and prompt views, inflated from one layout, and switches between
 * them only by changing visibility, keeping no other state.
 */
package com.belrevia.bto.toozos.service.glasses

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.extensions.makeGone
import com.belrevia.bto.toozos.extensions.makeVisible

class GlassesView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val homeView: GlassesSelectedView
    val selectedView: GlassesSelectedView
    val stackView: GlassesStackView
    val promptView: GlassesPromptView

    init {
        LayoutInflater.from(context).inflate(R.layout.glasses_view, this, true).apply {
            homeView = findViewById(R.id.glasses_home_view)
            selectedView = findViewById(R.id.glasses_selected_view)
            stackView = findViewById(R.id.glasses_stack_view)
            promptView = findViewById(R.id.glasses_prompt_view)
        }
    }

    fun showHomeView() {
        promptView.makeGone()
        stackView.makeGone()
        selectedView.makeGone()
        homeView.makeVisible()
    }

    /**
     * Leaves homeView untouched, so home stays visible if it was already shown.
     */
    fun showSelectedView() {
        promptView.makeGone()
        stackView.makeGone()
        selectedView.makeVisible()
    }

    /**
     * Hides only the prompt, so the home and selected views keep whatever visibility they had.
     */
    fun showStackView() {
        promptView.makeGone()
        stackView.makeVisible()
    }

    /**
     * Shows the prompt without hiding any other view.
     */
    fun showPromptView() {
        promptView.makeVisible()
    }

    fun hidePromptView() {
        promptView.makeGone()
    }
}
