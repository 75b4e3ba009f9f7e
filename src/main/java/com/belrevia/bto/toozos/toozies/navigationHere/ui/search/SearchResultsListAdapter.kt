/*
 * Shows a list of suggested places in a RecyclerView, one SearchResultViewHolder per row, and
 * passes the chosen place to OnPlaceChosenListener.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozies.navigationHere.data.model.SuggestedPlace

import java.util.ArrayList

/**
 * Changing placesList does not notify the RecyclerView by itself. Each holder keeps the listener
 * it was created with, so a new onPlaceChosenListener applies only to rows created later.
 */
class SearchResultsListAdapter(private val context: Context, var placesList: ArrayList<SuggestedPlace>?, var onPlaceChosenListener: OnPlaceChosenListener): RecyclerView.Adapter<SearchResultViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.view_holder_navigation_search_result, parent, false)

        return SearchResultViewHolder(itemView, onPlaceChosenListener)
    }

    override fun onBindViewHolder(viewHolder: SearchResultViewHolder, position: Int) {
        // The RecyclerView asks only for positions below getItemCount, so this runs only while
        // placesList is non-null.
        viewHolder.setModel(placesList!![position])
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are bound.
        return placesList?.size ?: 0
    }


    interface OnPlaceChosenListener{
        fun onPlaceChosen(suggestedPlace: SuggestedPlace)
    }
}
