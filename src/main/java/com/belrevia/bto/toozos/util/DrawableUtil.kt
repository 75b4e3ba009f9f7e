package com.belrevia.bto.toozos.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream

object DrawableUtil {

    /**
     * Throws NullPointerException when no drawable has this id.
     */
    fun convertDrawableToByteArray(context: Context, @DrawableRes drawableId: Int, quality: Int): ByteArray =
        convertDrawableToByteArray(ContextCompat.getDrawable(context, drawableId), quality)

    /**
     * Draws the drawable at its intrinsic size and encodes it as PNG, keeping transparency. Throws
     * NullPointerException for a null drawable.
     */
    fun convertDrawableToByteArray(drawable: Drawable?, quality: Int): ByteArray {
        val bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
            drawable.bitmap
        } else {
            Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, stream)
        return stream.toByteArray()
    }
}
