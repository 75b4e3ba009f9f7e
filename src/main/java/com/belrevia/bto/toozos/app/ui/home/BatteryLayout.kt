/*
 * Draws a battery icon whose fill view grows in height and changes color with a charge fraction,
 * where 1.0 means full. The full fill height is 16.5 converted by toPX, and init shows the battery
 * full.
 */
package com.belrevia.bto.toozos.app.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.extensions.toPX

class BatteryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val fill: View
    private var fillHeight = 16.5f.toPX

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_battery, this, true)
        fill = view.findViewById(R.id.view)
        setBatteryPercent(1.0f)
    }

    fun setBatteryPercent(percent: Float) {
        // Values in [0, 0.1) are raised to 0.1 so a sliver stays visible: 0.05 gives a fill of
        // fillHeight × 0.1, truncated to an Int. Negative values and values above 1 pass through
        // unchanged.
        val p = if (percent < 0.1f && percent >= 0f) 0.1f else percent

        val layoutParams = fill.layoutParams
        val newFillHeight = (fillHeight * p).toInt()
        layoutParams.height = newFillHeight
        // The color uses the unclamped percent, so 0.05 is red. Values above 0.2 are green, and
        // exactly 0.2 is red.
        val drawableID = getBatteryColor(percent)
        fill.setBackgroundResource(drawableID)
        // Reassigning layoutParams is what makes the view apply the new height.
        fill.layoutParams = layoutParams
    }

    @DrawableRes
    private fun getBatteryColor(percent: Float): Int {
        return if (percent > 0.2) R.color.green else R.color.frame_red
    }
}
