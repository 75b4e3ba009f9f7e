/*
 * Shows the totals of a finished navigation, its duration and distance, on both a focus view and a
 * prompt view of a card. The init block inflates the layout and looks up the four value labels.
 * setResult converts its inputs and writes the same strings to both views.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.belrevia.bto.toozos.R

class NavigationResultCardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), CardLayout {

    override val focusView: View
    override val promptView: View
    private val focusViewDurationValueTextView: TextView
    private val focusViewDistanceValueTextView: TextView
    private val promptViewDurationValueTextView: TextView
    private val promptViewDistanceValueTextView: TextView

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_navigation_result_card, this)
        focusView = view.findViewById(R.id.focusView)
        promptView = view.findViewById(R.id.promptView)
        focusViewDurationValueTextView = view.findViewById(R.id.focusViewDurationValueTextView)
        focusViewDistanceValueTextView = view.findViewById(R.id.focusViewDistanceValueTextView)
        promptViewDurationValueTextView = view.findViewById(R.id.promptViewDurationValueTextView)
        promptViewDistanceValueTextView = view.findViewById(R.id.promptViewDistanceValueTextView)
    }

    fun setResult(distanceInMeters: Float, durationInMilliseconds: Long) {
        // The duration is given in decimal minutes, not minutes and seconds. For example, 90000 ms
        // becomes 1.5 and is shown as "1.50".
        val durationInMinutes = durationInMilliseconds / 1000.0 / 60.0
        // String.format uses the default locale, so the decimal separator may be a comma.
        focusViewDurationValueTextView.text = String.format("%.2f", durationInMinutes)
        promptViewDurationValueTextView.text = String.format("%.2f", durationInMinutes)

        // Meters are divided by 1000 and kept to two decimals, so 2500 m is shown as "2.50".
        val distanceInKilometers = String.format("%.2f", (distanceInMeters / 1000.0))
        focusViewDistanceValueTextView.text = distanceInKilometers
        promptViewDistanceValueTextView.text = distanceInKilometers
    }

}
