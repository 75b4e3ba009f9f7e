package com.belrevia.bto.toozos.extensions

import android.content.res.Resources

/**
 * Converts dp to pixels with the screen density, e.g. 10 at density 2.0 gives 20.
 */
val Int.toPX: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.toPX: Float
    get() = this * Resources.getSystem().displayMetrics.density
