/*
 * Lists notification applications for the do-not-disturb settings, with a title and a switch in
 * each row. It works like the plain applications adapter: the hosting context must implement this
 * file's NotificationApplicationClickListener, listeners are attached by the two-argument
 * onBindViewHolder, and the views are filled after it in the payload overload. This adapter only
 * ever calls onNotificationApplicationClicked, because its rows have no error button.
 */
package com.belrevia.bto.toozos.app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.persistance.models.NotificationApplicationModel
import com.belrevia.bto.toozos.app.ui.donotdisturb.DoNotDisturbActivity
import com.belrevia.bto.toozos.app.ui.notifications.NotificationsActivity

class NotificationApplicationsDndAdapter(
    val context: Context
) : RecyclerView.Adapter<NotificationApplicationsDndAdapter.NotificationApplicationViewHolder>() {

    /**
     * If the context does not implement the interface, the cast throws ClassCastException as soon
     * as the adapter is built.
     */
    private val notificationApplicationClickListener =
        context as NotificationApplicationClickListener
    /**
     * Nothing here calls notify methods, so code that changes this list must notify the adapter
     * itself.
     */
    val notificationApplicationModels = ArrayList<NotificationApplicationModel>()

    class NotificationApplicationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flRoot: ConstraintLayout = view.findViewById(R.id.flRoot)
        val tvAppTitle: TextView = view.findViewById(R.id.tvAppTitle)
        val switchAppEnabled: SwitchCompat = view.findViewById(R.id.switchAppEnabled)

        fun setClickListener(
            notificationApplicationClickListener: NotificationApplicationClickListener,
            notificationApplicationModel: NotificationApplicationModel
        ) {
            // A tap on the switch reaches the row's listener too, which saves the new state.
            flRoot.setOnClickListener {
                notificationApplicationClickListener
                    .onNotificationApplicationClicked(notificationApplicationModel)
            }
            // The switch flips its own checked state before this listener runs. The model is not
            // touched here, so the switch only reflects stored state again at the next bind.
            switchAppEnabled.setOnClickListener { flRoot.performClick() }
        }

        fun bindItem(item: NotificationApplicationModel) {
            tvAppTitle.text = item.title
            // No checked-change listener is set, so setting isChecked while binding sends nothing
            // to the click listener.
            switchAppEnabled.isChecked = isAppEnabled(item)
        }

        private fun isAppEnabled(app: NotificationApplicationModel): Boolean {
            // Any context other than the two activities, including one that wraps them, leaves the
            // switch unchecked.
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
            .inflate(R.layout.dnd_settings_application_item, parent, false)
        return NotificationApplicationViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return notificationApplicationModels.size
    }

    override fun onBindViewHolder(holder: NotificationApplicationViewHolder, position: Int) {
        holder.setClickListener(
            notificationApplicationClickListener,
            notificationApplicationModels[position]
        )
    }

    /**
     * RecyclerView calls this overload. Its super call runs the two-argument version, which
     * attaches listeners, and then the row is filled from the same model.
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
