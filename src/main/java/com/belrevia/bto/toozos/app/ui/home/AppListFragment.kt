/*
 * Shows the tooz applications in a three-column grid and launches one when it is tapped. Once the
 * list is laid out, it sizes grid items to a third of the list width, registers itself as the
 * provider's listener and requests the list. The provider answers through
 * onToozApplicationUiModelListProvider, which builds the adapter on the first delivery and
 * refreshes it on later ones. onResume requests the list again, state changes redraw one item by
 * position, and launches happen only while the connectivity manager reports a connection.
 */
package com.belrevia.bto.toozos.app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.common.RunningState
import com.belrevia.bto.toozos.managers.MessageCommunicator
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager
import com.belrevia.bto.toozos.toozapps.IToozApplicationUiModel
import com.belrevia.bto.toozos.toozapps.ToozApplicationsProvider
import com.belrevia.bto.toozos.toozapps.ToozAppsProviderListener
import com.belrevia.bto.toozos.toozapps.ui.ToozApplicationViewHolder
import com.belrevia.bto.toozos.toozapps.ui.ToozApplicationsListAdapter
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class AppListFragment : DaggerFragment(), ToozAppsProviderListener,
    ToozApplicationViewHolder.ToozAppClickListener {

    var toozApplicationsRecyclerView: RecyclerView? = null
    /**
     * Holds 0 until the posted block in onViewCreated measures the list.
     */
    private var widthOfGridItem: Int = 0

    /**
     * Created only on the first list delivery. onToozApplicationStateChanged and later deliveries
     * depend on it having been set by then.
     */
    private lateinit var toozApplicationsListAdapter: ToozApplicationsListAdapter

    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var toozApplicationsProvider: ToozApplicationsProvider

    @Inject
    lateinit var messageCommunicator: MessageCommunicator


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.include_dashboard_my_applications, container, false)
    }


    override fun onResume() {
        super.onResume()
        toozApplicationsProvider.getToozApplicationUiModelList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Change animations are turned off on the next statement so that notifyItemChanged redraws
        // an item in place without a cross-fade.
        toozApplicationsRecyclerView = view.findViewById(R.id.toozApplicationsRecyclerView)

        (toozApplicationsRecyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        toozApplicationsRecyclerView?.apply {
            // post defers the work until after layout, so width is measured. For example, a width
            // of 1080 px gives 360 px per item. The listener is registered here so the first list
            // delivery already sees this width.
            post {
                widthOfGridItem = width / 3
                toozApplicationsProvider.toozAppsProviderListener = this@AppListFragment
                toozApplicationsProvider.getToozApplicationUiModelList()
            }
        }

    }

    override fun onToozApplicationUiModelListProvider(list: List<IToozApplicationUiModel>) {
        // A null layoutManager marks the first delivery, because both the layout manager and the
        // adapter are assigned together in this branch.
        if (toozApplicationsRecyclerView?.layoutManager == null) {

            toozApplicationsRecyclerView?.layoutManager = GridLayoutManager(requireContext(), 3)
            toozApplicationsListAdapter = ToozApplicationsListAdapter(
                toozApplicationUiModelList = list,
                toozAppClickListener = this,
                widthOfGridItem = widthOfGridItem
            )

            toozApplicationsRecyclerView?.adapter = toozApplicationsListAdapter
        } else {
            // Later deliveries reuse the existing adapter and keep the item width computed the
            // first time.
            toozApplicationsListAdapter.setToozAppList(list)
        }
    }

    override fun onToozApplicationStateChanged(position: Int, runningState: RunningState) {
        // runningState is not used here; only the item at position is rebound, and it reads its
        // current state from its model.
        toozApplicationsListAdapter.notifyItemChanged(position)
    }

    override fun onToozAppLaunchRequested(toozApplicationUiModel: IToozApplicationUiModel) {
        // When not connected the tap is ignored without feedback. A null appId still launches the
        // app but skips the focus request.
        if (connectivityManager.isConnected()) {
            toozApplicationUiModel.launch()
            toozApplicationUiModel.toozApp.appId?.let { appId ->
                messageCommunicator.requestCardToFocus(appId)
            }
        }
    }
}
