/*
 * Shows notification applications in a RecyclerView, one row per entry of
 * notificationApplicationModels, with a title, an enabled indicator and an error button. The
 * hosting context must implement NotificationApplicationClickListener, and row and error-button
 * taps are forwarded to it with that row's model. Binding is split in two. The two-argument
 * onBindViewHolder only attaches listeners, while the payload overload calls super, which runs the
 * two-argument one, and then fills the views. Which flag counts as enabled depends on whether the
 * row's context is NotificationsActivity or DoNotDisturbActivity.
 */
package com.belrevia.bto.toozos.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.models.NotificationApplicationModel
import com.belrevia.bto.toozos.app.ui.donotdisturb.DoNotDisturbActivity
import com.belrevia.bto.toozos.app.ui.notifications.NotificationsActivity
import timber.log.Timber

class NotificationApplicationsAdapter(
    val context: Context
) : RecyclerView.Adapter<NotificationApplicationsAdapter.NotificationApplicationViewHolder>() {

    /**
     * The cast runs when the adapter is constructed, so a context that does not implement the
     * interface throws ClassCastException at once.
     */
    private val notificationApplicationClickListener =
        context as NotificationApplicationClickListener
    /**
     * The adapter never calls notify methods itself, so whoever changes this list must notify it
     * for rows to update.
     */
    val notificationApplicationModels = ArrayList<NotificationApplicationModel>()

    class NotificationApplicationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flRoot: ConstraintLayout = view.findViewById(R.id.flRoot)
        val ivAppIcon: ImageView = view.findViewById(R.id.ivAppIcon)
        val tvAppTitle: TextView = view.findViewById(R.id.tvAppTitle)
        val ivEnabledIndicator: ImageView = view.findViewById(R.id.ivEnabledIndicator)
        val ibtnError: ImageButton = view.findViewById(R.id.ibtnError)

        // Listeners are replaced on every bind, so a recycled holder always reports the model it
        // currently shows.
        fun setClickListener(
            notificationApplicationClickListener: NotificationApplicationClickListener,
            notificationApplicationModel: NotificationApplicationModel
        ) {
            flRoot.setOnClickListener {
                notificationApplicationClickListener
                    .onNotificationApplicationClicked(notificationApplicationModel)
            }
            ibtnError.setOnClickListener {
                notificationApplicationClickListener
                    .onNotificationApplicationErrorClicked(notificationApplicationModel)
            }
        }

        fun bindItem(item: NotificationApplicationModel) {
            tvAppTitle.text = item.title
            Timber.d("STATEROR ${item.title} item.enabledDND: ${item.enabledDND}. item.hasProblem: ${item.hasProblem}, Enabled in settings:${item.isEnabledInSettings} toozerToozie${item.isToozer}${item.isToozie}")
            // INVISIBLE keeps the indicator's space, so titles stay aligned whether or not an app
            // is enabled. GONE, used for the error button below, frees the space.
            if (isAppEnabled(item)) {
                ivEnabledIndicator.visibility = View.VISIBLE
            } else {
                ivEnabledIndicator.visibility = View.INVISIBLE
            }

            if (item.hasProblem) {
                ibtnError.visibility = View.VISIBLE
            } else {
                ibtnError.visibility = View.GONE
            }
        }

        private fun isAppEnabled(app: NotificationApplicationModel): Boolean {
            // The context is the one the row was inflated with. Any type other than the two
            // activities, including a wrapper around one, yields false and hides the indicator.
            return when (itemView.context) {
                is NotificationsActivity -> app.isEnabledInSettings
                is DoNotDisturbActivity -> app.enabledDND
                else -> false
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationApplicationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.settings_application_item, parent, false)
        return NotificationApplicationViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return notificationApplicationModels.size
    }

    override fun onBindViewHolder(holder: NotificationApplicationViewHolder, position: Int) {
        Timber.d("onBindViewHolder " + position)
        holder.setClickListener(
            notificationApplicationClickListener,
            notificationApplicationModels[position]
        )
    }

    /**
     * RecyclerView calls this overload. Its super call attaches the click listeners through the
     * two-argument version before the views are filled from the same model.
     */
    override fun onBindViewHolder(
        holder: NotificationApplicationViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        holder.bindItem(notificationApplicationModels[position])
    }

    interface NotificationApplicationClickListener {
        fun onNotificationApplicationClicked(notificationApplicationModel: NotificationApplicationModel)
        fun onNotificationApplicationErrorClicked(notificationApplicationModel: NotificationApplicationModel)
    }
}
