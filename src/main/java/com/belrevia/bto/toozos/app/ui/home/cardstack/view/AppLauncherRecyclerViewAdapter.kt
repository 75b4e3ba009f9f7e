/*
 * Binds each app model of one page to a launcher_item view, forces every item to the fixed width
 * given by the caller, and passes taps to the grid click listener.
 */
package com.belrevia.bto.toozos.app.ui.home.cardstack.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.databinding.LauncherItemBinding
import com.belrevia.bto.toozos.toozapps.IToozApplicationUiModel

class AppLauncherRecyclerViewAdapter(
    private val grideventListener: AppLauncherGridView.GridViewClickListener,
    private val appList: ArrayList<IToozApplicationUiModel>,
    private val viewWidth: Int
) : RecyclerView.Adapter<AppLauncherRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.launcher_item, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val toozApplicationUiModel = appList[position]
        holder.bind(toozApplicationUiModel)
    }

    override fun getItemCount(): Int {
        return appList.size
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * This runs on every rebind of a recycled view, so width, app and click listener are all
         * set again each time. The binding wraps the existing view rather than inflating a new
         * one.
         */
        fun bind(app: IToozApplicationUiModel) {
            val view = LauncherItemBinding.bind(mView)
            // This cast holds only while the RecyclerView uses a GridLayoutManager, as
            // LauncherGridHolderFragment sets up.
            val layoutParams = mView.layoutParams as GridLayoutManager.LayoutParams
            layoutParams.width = viewWidth
            mView.layoutParams = layoutParams
            view.toozAppLayout.setToozApp(app)
            mView.invalidate()
            // The lambda captures this app and replaces the listener left from the view's previous
            // binding.
            mView.setOnClickListener {
                grideventListener.onAppSelected(app)
            }
        }
    }
}
