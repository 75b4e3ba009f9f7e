package com.belrevia.bto.toozos.extensions

import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Top edge of the view in screen coordinates, in pixels.
 */
fun View.getYLocationOnScreen(): Int {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location[1]
}

fun TextView.setTextColorResource(@ColorRes colorResource: Int) {
    setTextColor(ContextCompat.getColor(context, colorResource))
}

/**
 * A null or empty text hides the view, so it takes no space.
 */
fun TextView.setTextOrHide(value: CharSequence?) {
    text = value
    visibleOrGone(!value.isNullOrEmpty())
}

/**
 * Decodes encoded image bytes (PNG, JPEG, ...); bytes that cannot be decoded clear the image.
 */
fun ImageView.setImageBytes(bytes: ByteArray) {
    setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
}
