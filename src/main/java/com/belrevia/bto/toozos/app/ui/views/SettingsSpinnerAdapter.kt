/*
 * Backs a Spinner with a list of value-label pairs. The collapsed spinner uses the selected-item
 * layout and the open list uses the dropdown layout, and both show only the label text. getItem
 * gives the typed value behind a position.
 */
package com.belrevia.bto.toozos.app.ui.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.databinding.SettingsItemSpinnerDropdownBinding
import com.belrevia.bto.toozos.databinding.SettingsItemSpinnerSelectedBinding

/**
 * first is the value getItem returns and second is the visible label. Every method indexes this
 * list by position, so positions must lie within its size.
 */
class SettingsSpinnerAdapter<T>(private val values: List<Pair<T, String>>) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A view from the Spinner's recycler is rebound instead of inflated again. Inflating with
        // attachToRoot false lets the Spinner add the view itself.
        if (convertView == null) {
            val newConvertView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.settings_item_spinner_selected, parent, false)

            SettingsItemSpinnerSelectedBinding.bind(newConvertView).apply {
                textSelectedValue.text = values[position].second
            }

            return newConvertView
        }

        SettingsItemSpinnerSelectedBinding.bind(convertView).apply {
            textSelectedValue.text = values[position].second
        }

        return convertView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (convertView == null) {
            val newConvertView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.settings_item_spinner_dropdown, parent, false)

            SettingsItemSpinnerDropdownBinding.bind(newConvertView).apply {
                textDropdownValue.text = values[position].second
            }

            return newConvertView
        }

        SettingsItemSpinnerDropdownBinding.bind(convertView).apply {
            textDropdownValue.text = values[position].second
        }

        return convertView
    }

    override fun getItem(position: Int): T = values[position].first

    /**
     * The id equals the position, so it stays stable only while the list order does.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = values.size
}
