/*
 * Maps x-axis positions to labels. The float is truncated to an index, so 2.7 gives label 2, and
 * indices at or past the list size give an empty label.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity.misc

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class DailyActivityChartValueFormatter(val descriptionData: ArrayList<String>) : IAxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase?): String {

        val position = value.toInt()

        return when {
            position >= descriptionData.size -> ""
            else -> descriptionData[position]
        }
    }

}
