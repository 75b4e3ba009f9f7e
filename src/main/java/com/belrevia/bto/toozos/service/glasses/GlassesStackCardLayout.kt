/*
 * Renders one entry of the card stack from a Card: a title, an optional icon and a prompt image.
 * Each constructor inflates the same layout into this frame and binds the child views. setContent
 * then overwrites every visible part, so one layout can be reused for a different card without
 * showing what the earlier card left behind.
 */
package com.belrevia.bto.toozos.service.glasses

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.extensions.makeGone
import com.belrevia.bto.toozos.extensions.makeVisible
import com.belrevia.bto.toozos.extensions.setImageBytes
import com.belrevia.bto.toozos.service.contentprovider.stack.Card

class GlassesStackCardLayout : FrameLayout {

    private val container: View
    private val titleTextView: TextView
    private val iconImageView: ImageView
    private val promptDataImageView: ImageView

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_glasses_stack_card, this, true).apply {
            titleTextView = findViewById(R.id.title_text_view)
            iconImageView = findViewById(R.id.icon_image_view)
            promptDataImageView = findViewById(R.id.prompt_data_image_view)
            container = findViewById(R.id.container)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_glasses_stack_card, this, true).apply {
            titleTextView = findViewById(R.id.title_text_view)
            iconImageView = findViewById(R.id.icon_image_view)
            promptDataImageView = findViewById(R.id.prompt_data_image_view)
            container = findViewById(R.id.container)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_glasses_stack_card, this, true).apply {
            titleTextView = findViewById(R.id.title_text_view)
            iconImageView = findViewById(R.id.icon_image_view)
            promptDataImageView = findViewById(R.id.prompt_data_image_view)
            container = findViewById(R.id.container)
        }
    }

    fun setContent(card: Card) {
        // Keeps only the leading run of letters and stops at the first other character, so "Mail
        // 3" shows as "Mail". A title that starts with a digit or a space shows as empty, and a
        // null title also clears the text.
        titleTextView.text = card.cardTitle?.takeWhile { it.isLetter() }

        // Falls back to the white color resource when the card has no headline color, so a color
        // from an earlier card is not kept.
        card.headlineColor?.let { titleTextView.setTextColor(it) } ?: titleTextView.setTextColor(ContextCompat.getColor(context, R.color.white))

        // A missing icon hides the view rather than clearing its image.
        card.cardIcon?.let {
            iconImageView.setImageBytes(it)
            iconImageView.makeVisible()
        } ?: iconImageView.makeGone()

        card.promptView?.let { promptDataImageView.setImageBytes(it) } ?: promptDataImageView.setImageDrawable(null)
    }
}
