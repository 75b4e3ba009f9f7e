/*
 * Bitmap and drawable helpers for the card stack. One makes a bitmap whose alpha follows its
 * brightness, one decodes bytes into a bitmap, one builds a rounded gradient background with a
 * stroke, and one converts dip to pixels using the given metrics.
 */
package com.belrevia.bto.toozos.app.ui.home.cardstack.newcardstack

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import com.belrevia.bto.toozos.extensions.toPX

fun Bitmap.toTransparentBitmap(): Bitmap {
    val width = this.width
    val height = this.height
    // Each entry holds one pixel packed as ARGB, read row by row with stride width.
    val pixels = IntArray(width * height)
    this.getPixels(pixels, 0, width, 0, 0, width, height)
    for (i in pixels.indices) {
        val R = pixels[i] shr 16 and 0xFF
        val G = pixels[i] shr 8 and 0xFF
        val B = pixels[i] and 0xFF
        // alpha becomes the average brightness of the pixel
        pixels[i] = ((R + G + B) / 3 and 0xFF shl 24) + (R shl 16) + (G shl 8) + B
    }
    val output = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    output.setHasAlpha(true)
    return output
}

fun ByteArray.byteArrayToBitmap(): Bitmap {
    return BitmapFactory.decodeByteArray(
        this,
        0,
        this.size
    )
}

fun createGradientDrawable(colorStart: Int, colorEnd: Int, cornerRadius: Float, strokeWidth: Float, strokeColor: Int): GradientDrawable {
    return GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(
            colorStart,
            colorEnd
        )
    ).apply {
        // Callers pass the radius and stroke width unconverted; both go through toPX here.
        this.cornerRadius = cornerRadius.toPX
        this.setStroke(strokeWidth.toPX.toInt(), strokeColor)
    }
}

/**
 * applyDimension multiplies dip by the metrics' density, so 10 dip at density 2 gives 20 px.
 */
fun dipToPx(dip: Float, displayMetrics: DisplayMetrics): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dip,
        displayMetrics
    )
}
