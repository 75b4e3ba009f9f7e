/*
 * Binds one grid cell. The adapter creates the holder once from an inflated item view. Each
 * setModel call then stores the model, forces the cell width, redraws the tile through
 * ToozApplicationLayout and attaches a click listener that reports the bound model.
 */
package com.belrevia.bto.toozos.toozapps.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozapps.IToozApplicationUiModel

/**
 * Represents a view holder for each application item
 */
class ToozApplicationViewHolder(
    itemView: View,
    private val toozAppClickListener: ToozAppClickListener,
) : RecyclerView.ViewHolder(itemView) {

    lateinit var toozApplicationUiModel: IToozApplicationUiModel
    private val toozApplicationLayout: ToozApplicationLayout

    init {
        // The item layout must contain toozAppLayout, or this non-null property fails at
        // construction.
        toozApplicationLayout = itemView.findViewById(R.id.toozAppLayout)
    }

    fun setModel(toozApplicationUiModel: IToozApplicationUiModel, widthOfGridItem: Int) {
        this.toozApplicationUiModel = toozApplicationUiModel

        // Assigning layoutParams again requests a new layout with the given width. The params come
        // from inflating against the parent in the adapter.
        val params = itemView.layoutParams
        params.width = widthOfGridItem
        itemView.layoutParams = params
        itemView.invalidate()

        toozApplicationLayout.setToozApp(toozApplicationUiModel)

        // Each bind replaces the previous listener, so a click always launches the model from the
        // latest bind.
        itemView.setOnClickListener {
            toozAppClickListener.onToozAppLaunchRequested(toozApplicationUiModel)
        }
    }

    interface ToozAppClickListener {
        /**
         * Called when the user requests to launch the application identified by the given
         * toozApplicationUiModel.
         */
        fun onToozAppLaunchRequested(toozApplicationUiModel: IToozApplicationUiModel)
    }
}
