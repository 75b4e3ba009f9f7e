/*
 * Shows one launcher page as a four-column RecyclerView grid of this page's apps.
 * AppLauncherGridView fills appList and listener right after construction, before the view is
 * created.
 */
package com.belrevia.bto.toozos.app.ui.home.cardstack.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.toozapps.IToozApplicationUiModel

class LauncherGridHolderFragment : Fragment() {
    private var columnCount = 4
    /**
     * The adapter receives this same list instance, so running-state edits show after
     * notifyDataSetChanged.
     */
    var appList: ArrayList<IToozApplicationUiModel> = arrayListOf()
    /**
     * Stays null until the posted block runs, and stays null if no listener was set, so callers
     * must use ?.
     */
    var _adapter: AppLauncherRecyclerViewAdapter? = null
    var listener: AppLauncherGridView.GridViewClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.launcher_grid_holder, container, false)

        val list: RecyclerView = view.findViewById(R.id.list)
        // width is only known after layout, so the adapter is set up in a post
        list.post {
            with(list) {
                layoutManager = GridLayoutManager(context, columnCount)
                // With no listener, no adapter is created and the grid stays empty.
                _adapter = listener?.let {
                    // Item width is the list width split into four equal parts, so 800 px gives
                    // 200 px each. The divisor 4 matches columnCount's initial value.
                    AppLauncherRecyclerViewAdapter(it, appList, width/4)
                }
                adapter = _adapter
            }
        }
        return view
    }
}
