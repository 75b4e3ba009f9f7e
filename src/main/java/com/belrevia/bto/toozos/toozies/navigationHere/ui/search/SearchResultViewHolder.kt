/*
 * Binds one suggested place to a list row and reports a tap on that row to the listener given at
 * construction.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.search

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.extensions.setTextOrHide
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.SuggestedPlace

class SearchResultViewHolder(itemView: View, val onPlaceChosenListener: SearchResultsListAdapter.OnPlaceChosenListener): RecyclerView.ViewHolder(itemView) {
    private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
    private val subTitleTextView: TextView = itemView.findViewById(R.id.subTitleTextView)

    /**
     * Called on every bind, including when the row is reused for another place.
     */
    fun setModel(suggestedPlace: SuggestedPlace){
        titleTextView.setTextOrHide(suggestedPlace.title)
        subTitleTextView.setTextOrHide(suggestedPlace.address)

        // The listener is set again on each bind so that a tap reports the place bound last, not
        // one from an earlier use of a recycled row.
        itemView.setOnClickListener {
            onPlaceChosenListener.onPlaceChosen(suggestedPlace)
        }
    }
}
