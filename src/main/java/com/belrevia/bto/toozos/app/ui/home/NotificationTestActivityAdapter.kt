package com.belrevia.bto.toozos.app.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.belrevia.bto.toozos.R

/**
 * The context must implement AppListEventListener; otherwise construction fails with
 * ClassCastException.
 */
class NotificationTestActivityAdapter(
    var context: Context,
    var appList: List<NotificationTestItem>
) :
    RecyclerView.Adapter<NotificationTestActivityAdapter.ItemHolder>() {

    // below line is to get call back event
    // when we click on our items.
    val appListEventListener: AppListEventListener

    // on below line we are creating a interface.
    interface AppListEventListener {
        // creating a method for
        // item click event.
        fun itemSelected(
            notificationTestItem: NotificationTestItem
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // inside the on create view holder method
        // we are inflating our layout file for our recycler view items.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.notification_test_item_layout, parent, false)
        // attachToRoot is false because RecyclerView attaches the row itself.
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        // inside the get item count method we are
        // returning the size of our array list.
        return appList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // inside the on bind view holder method we
        // are setting the appName of our item on the button.
        holder.button.text = "create ${appList[position].appName} notification"
    }

    // on below line we are creating a class for our item holder.
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // on below line we are creating a variable for our button.
        var button: Button

        init {
            // on below line we are initializing our variables.
            button = itemView.findViewById(R.id.trigger)

            // on below line we are adding on click listener to our button.
            button.setOnClickListener {
                // The position is read at click time rather than captured at bind time, because
                // holders are reused for other rows.
                appListEventListener.itemSelected(appList[adapterPosition])
            }
        }
    }

    /**
     * Forwarding clicks to the context avoids passing a separate listener.
     */
    init {
        // in constructor method we are using
        // the context as our event listener.
        appListEventListener = context as AppListEventListener
    }
}
