/*
 * Shows a card's focus image as a bitmap in a single ImageView, meeting the GlassesSlotView
 * contract so callers can hand it any Card. Each constructor inflates the same layout into this
 * frame and looks up the image view, and setContent is the only way to change what is shown.
 */
package com.belrevia.bto.toozos.service.glasses

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.service.contentprovider.stack.Card

class GlassesSelectedView : FrameLayout, GlassesSlotView {

    private val imageView: ImageView

    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_glasses_selected_view, this, true)
        imageView = view.findViewById(R.id.image_view)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_glasses_selected_view, this, true)
        imageView = view.findViewById(R.id.image_view)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_glasses_selected_view, this, true)
        imageView = view.findViewById(R.id.image_view)
    }

    /**
     * A card without focusView leaves the previous image in place; bytes that BitmapFactory cannot
     * decode give null, which clears the image.
     */
    override fun setContent(card: Card) {
        card.focusView?.let { focusViewInByteArray ->
            val focusViewInBitmap = BitmapFactory.decodeByteArray(focusViewInByteArray, 0, focusViewInByteArray.size)
            imageView.setImageBitmap(focusViewInBitmap)
        }
    }

}
