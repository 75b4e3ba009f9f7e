/*
 * Turns chart point values into whole-degree labels, reading the current unit from WeatherUtils
 * each time a label is drawn.
 */
package com.belrevia.bto.toozos.toozies.weather.helpers

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.roundToInt

class ChartValueFormatter : IValueFormatter {
    /**
     * Only value is used; roundToInt rounds ties upward, so 21.5 becomes "22°C" when the unit is
     * Celsius.
     */
    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?,
    ) = "${value.roundToInt()}${WeatherUtils.degreeString}${WeatherUtils.degreeUnit}"
}
