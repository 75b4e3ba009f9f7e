/*
 * A custom floating button: a card holding an icon and a text, with a title below it, all inflated
 * into this FrameLayout. XML attributes fill these parts when the view is created. Each setter
 * hides its part when given null or -1. Click listeners are attached to the inner card, not to the
 * frame. enable() greys the title and icon, and it removes and later restores the last non-null
 * listener.
 */
package com.belrevia.bto.toozos.app.ui.home

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.extensions.toPX
import com.belrevia.bto.toozos.extensions.makeGone
import com.belrevia.bto.toozos.extensions.makeVisible
import com.belrevia.bto.toozos.extensions.setTextColorResource

class ToozFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * This is a color resource id, not a color int, so enable() resolves it with
     * ContextCompat.getColor before using it as the icon tint.
     */
    val disabledColor = R.color.tooz_floating_view_disabled_color

    private val cardView: CardView
    private val cardImageView: ImageView
    private val cardTextView: TextView
    private val titleTextView: TextView
    /**
     * Holds the last non-null listener passed to setOnClickListener, so enable(true) can reattach
     * it after enable(false) cleared it from the card.
     */
    private var previousClickListener: OnClickListener? = null

    init {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(R.layout.layout_tooz_floating_button, this, true)

        cardView = rootView.findViewById(R.id.card_view)
        cardImageView = rootView.findViewById(R.id.card_image_view)
        cardTextView = rootView.findViewById(R.id.card_text_view)
        titleTextView = rootView.findViewById(R.id.title_text_view)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.ToozFloatingActionButton
            )

            // Attributes are read by their index in the styleable array: 0 is the icon, 1 the card
            // text, 2 the ovalize flag and 3 the title. A missing icon yields -1, which setIcon
            // treats as hide.
            val image = typedArray.getResourceId(0, -1)
            val cardText = typedArray.getString(1)
            val title = typedArray.getString(3)
            val horizontalScale = typedArray.getBoolean(2, false)
            typedArray.recycle()

            setCardText(cardText)
            setTitle(title)
            setIcon(image)
            if (horizontalScale)
                ovalize()
        }
    }

    fun setCardText(text: String?) {
        text?.let {
            cardTextView.makeVisible()
            cardTextView.text = it
        } ?: cardTextView.makeGone()
    }

    fun setTitle(text: String?) {
        text?.let {
            titleTextView.makeVisible()
            titleTextView.text = it
        } ?: titleTextView.makeGone()
    }

    fun setIcon(icon: Int) {
        if (icon != -1) {
            cardImageView.makeVisible()
            cardImageView.setImageResource(icon)
        } else {
            cardImageView.makeGone()
        }
    }

    // Widens the card to a fixed width once it has been laid out
    fun ovalize() {
        // The change is posted so it runs after the pending layout work. Assigning layoutParams
        // back, instead of only mutating them, requests a new layout.
        cardView.post {
            cardView.layoutParams = cardView.layoutParams.apply {
                width = 80.toPX
            }
        }
    }

    fun enable(enable: Boolean) {
        // Enabling reattaches the remembered listener, which is null if none was ever set.
        // Disabling passes null, which detaches it from the card but keeps it remembered.
        setOnClickListener(if (enable) previousClickListener else null)

        if (enable) {
            titleTextView.setTextColorResource(R.color.tooz_floating_view_text_color)
            cardImageView.clearColorFilter()
            cardView.apply {
                isClickable = true
                isFocusable = true
            }
        } else {
            titleTextView.setTextColorResource(disabledColor)
            // SRC_IN keeps the icon's alpha shape but paints every visible pixel in the disabled
            // color.
            cardImageView.setColorFilter(
                ContextCompat.getColor(context, disabledColor), PorterDuff.Mode.SRC_IN
            )
            cardView.apply {
                isClickable = false
                isFocusable = false
            }
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // A null listener leaves previousClickListener untouched, so a disable followed by an
        // enable brings the same listener back.
        l?.let {
            previousClickListener = it
        }

        cardView.setOnClickListener(l)
    }
}
