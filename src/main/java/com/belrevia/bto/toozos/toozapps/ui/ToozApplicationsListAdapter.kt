/*
 * Feeds the grid of tooz applications. The list may start as null and is replaced as a whole
 * through setToozAppList. Each position gets a holder inflated from view_holder_tooz_app. That
 * holder is bound with the shared click listener and the fixed item width.
 */
package com.belrevia.bto.toozos.toozapps.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozapps.IToozApplicationUiModel

/**
 * Adapter that populates the grid of tooz applications.
 */
class ToozApplicationsListAdapter(
    private var toozApplicationUiModelList: List<IToozApplicationUiModel>?,
    private val toozAppClickListener: ToozApplicationViewHolder.ToozAppClickListener,
    private val widthOfGridItem: Int,
) : RecyclerView.Adapter<ToozApplicationViewHolder>() {

    fun setToozAppList(list: List<IToozApplicationUiModel>) {
        this.toozApplicationUiModelList = list
        // Rebinds every item; no per-item change is reported.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToozApplicationViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // With attachToRoot false, RecyclerView adds the view itself, while the parent still
        // provides the layout params that setModel resizes.
        val itemView: View = layoutInflater.inflate(
            R.layout.view_holder_tooz_app,
            parent,
            false,
        )

        return ToozApplicationViewHolder(itemView, toozAppClickListener)
    }

    override fun onBindViewHolder(viewHolder: ToozApplicationViewHolder, position: Int) {
        // The !! depends on getItemCount returning 0 while the list is null, so no bind happens
        // then.
        val toozApplicationUiModel = toozApplicationUiModelList!![position]
        viewHolder.setModel(toozApplicationUiModel, widthOfGridItem)
    }

    /**
     * A null list counts as empty.
     */
    override fun getItemCount(): Int = toozApplicationUiModelList?.size ?: 0

}
