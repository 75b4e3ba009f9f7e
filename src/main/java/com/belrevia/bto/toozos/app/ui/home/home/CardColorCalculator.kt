/*
 * Lightens or darkens a color by shifting its HSL lightness, which is clamped to 0..1.
 */
package com.belrevia.bto.toozos.app.ui.home.home

import androidx.core.graphics.ColorUtils
import kotlin.math.max
import kotlin.math.min

class CardColorCalculator {

    fun lightenColor(color: Int, value: Float = 0.1f): Int {
        val hslArray = floatArrayOf(0f, 0f, 0f)
        ColorUtils.colorToHSL(color, hslArray)

        // For example, lightness 0.95 plus 0.1 clamps to 1.0, which gives white.
        hslArray[2] = max(0f, min(hslArray[2] + value, 1f))

        return ColorUtils.HSLToColor(hslArray)
    }

    fun darkenColor(color: Int, value: Float = 0.2f): Int {
        val hslArray = floatArrayOf(0f, 0f, 0f)
        ColorUtils.colorToHSL(color, hslArray)

        hslArray[2] = max(0f, min(hslArray[2] - value, 1f))

        return ColorUtils.HSLToColor(hslArray)
    }


}
