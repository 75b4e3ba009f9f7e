/*
 * Slot view that inflates the prompt layout and hands each card to the embedded stack card layout,
 * which does all of the rendering.
 */
package com.belrevia.bto.toozos.service.glasses

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.service.contentprovider.stack.Card

class GlassesPromptView : FrameLayout, GlassesSlotView {
    private val stackCard: GlassesStackCardLayout

    /**
     * All three constructors inflate the same layout into this view and bind the stack card child.
     * A change to the layout or its id must be made in all three.
     */
    constructor(context: Context) : super(context) {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.glasses_prompt_view, this, true)
        stackCard = view.findViewById(R.id.stack_card)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.glasses_prompt_view, this, true)
        stackCard = view.findViewById(R.id.stack_card)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.glasses_prompt_view, this, true)
        stackCard = view.findViewById(R.id.stack_card)
    }

    /**
     * Delegates entirely; this view keeps no card state of its own.
     */
    override fun setContent(card: Card) {
        stackCard.setContent(card)
    }
}
