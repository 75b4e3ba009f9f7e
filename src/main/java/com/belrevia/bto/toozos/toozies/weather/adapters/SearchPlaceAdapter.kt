/*
 * Shows autocomplete city suggestions as a list of titles and reports taps to the constructor
 * callback as a position. refreshList replaces suggestedItems and redraws the list. The index the
 * callback receives refers to suggestedItems as it was at the last refresh.
 */
package com.belrevia.bto.toozos.toozies.weather.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozies.weather.models.AutoSuggestCity

class SearchPlaceAdapter(val itemClickListener:(Int)-> Unit):
    RecyclerView.Adapter<SearchPlaceAdapter.SearchPlaceViewHolder>() {

    /**
     * The list is public so that a position from the click callback can be looked up in it.
     * refreshList changes it in place.
     */
    val suggestedItems = ArrayList<AutoSuggestCity>()

    override fun getItemCount(): Int = suggestedItems.size

    override fun onBindViewHolder(viewHolder: SearchPlaceViewHolder, position: Int) {
        val item = suggestedItems[position]
        viewHolder.txtPlaceName.text = item.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPlaceViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.search_place_list_item, parent, false)
        return SearchPlaceViewHolder(itemView)
    }

    inner class SearchPlaceViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var txtPlaceName: TextView

        init {
            // The click listener is set once per holder, not in onBindViewHolder, so a recycled
            // view does not pile up listeners.
            txtPlaceName = itemView.findViewById(R.id.txtSearchPlaceListItemName)
            // The position is read at click time. A click between a refresh and the next layout
            // pass, when it is RecyclerView.NO_POSITION, is ignored.
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) itemClickListener.invoke(adapterPosition)
            }
        }
    }

    /**
     * A clear followed by addAll means that a list passed in which is this same instance would end
     * up empty.
     */
    fun refreshList(list: List<AutoSuggestCity>) {
        this.suggestedItems.clear()
        this.suggestedItems.addAll(list)
        notifyDataSetChanged()
    }
}
