/*
 * Formats bar labels on the chart. Values are rounded to the nearest whole number, and bars of
 * exactly zero get no label.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.misc

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt

class DailyActivityChartBarValueFormatter : IValueFormatter {

    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?
    ): String {
        return when (value) {
            // Only an exact float match is blank; 0.4 still prints as "0" after rounding.
            DailyActivityConstants.ZERO_DATA.toFloat() -> ""
            else -> value.roundToInt().toString()
        }
    }

}
