/*
 * Shows a list of category items as cells that each hold a title and an active indicator.
 * onBindViewHolder draws each cell from its item's isActive flag. A tap on a cell first reports
 * its position to the registered listener, then makes that item the only active one and redraws
 * every cell. The flags are changed on the item objects passed in, so the caller sees the new
 * state. Each cell's width is set to widthOfGridItem when its holder is created.
 */
package com.belrevia.bto.toozos.toozies.stories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belrevia.bto.toozos.R

class MyDemoCategoryButtonAdapter(
    context: Context?,
    private val mData: List<MyDemoCategoryButtonItem>,
    var widthOfGridItem: Int = 0
) :
    RecyclerView.Adapter<MyDemoCategoryButtonAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Stays null until setClickListener is called; until then, taps still move the active mark but
     * notify no one.
     */
    private var mClickListener: ItemClickListener? = null

    // inflates the cell layout from xml when needed
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view =
            mInflater.inflate(R.layout.story_launcher, parent, false)
        return ViewHolder(view)
    }

    // binds the title and the active indicator in each cell
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.titleTextView.text = mData[position].title
        if (mData[position].isActive) {
            holder.activeImageView.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the cell's layout does
            // not shift when the active mark moves.
            holder.activeImageView.visibility = View.INVISIBLE
        }
    }

    // total number of cells
    override fun getItemCount(): Int {
        return mData.size
    }

    fun getItem(id: Int): MyDemoCategoryButtonItem {
        return mData[id]
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    inner class ViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(view: View) {
            // A tap between notifyDataSetChanged and the next layout pass has no position.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // The listener runs before the flags change, so during onItemClick the previously
            // active item is still the one marked active.
            if (mClickListener != null) mClickListener!!.onItemClick(view, this.adapterPosition)

            // only the clicked item stays marked as active
            for (i in 0 until mData.size) {
                if (i == this.adapterPosition) {
                    mData[i].isActive = true
                } else {
                    mData[i].isActive = false
                }
            }

            // A full refresh is needed because the previously active cell may be anywhere in the
            // list, not just next to the tapped one.
            notifyDataSetChanged()


        }

        var titleTextView: TextView = itemView.findViewById(R.id.story_title)
        var iconImageView: ImageView = itemView.findViewById(R.id.story_launcher_icon)
        var activeImageView: ImageView = itemView.findViewById(R.id.active_indicator)

        init {
            itemView.setOnClickListener(this)

            var lp = itemView.getLayoutParams()
            // widthOfGridItem is read only here, so changing it later leaves existing cells at
            // their old width.
            lp.width = widthOfGridItem
            itemView.layoutParams = lp


            itemView.invalidate()
            itemView.requestLayout()
        }
    }

    interface ItemClickListener {
        fun onItemClick(
            view: View?,
            position: Int
        )
    }
}
