package com.belrevia.bto.toozos.util

import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

object NotificationUtils {

    private const val CHANNEL_ID = "toozOsChannel"
    private const val toozOsNotificationID = 17
    private const val ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners"
    /**
     * The key string differs from the constant's name. Readers must use this constant. The value
     * stored under it is showOnGlasses exactly as passed.
     */
    const val DO_NOT_SHOW_ON_GLASSES = "shouldShowOnGlasses"

    /**
     * @return true if this application has been given permission to be notified. This permission
     * can be granted or rejected by the user in the settings of the phone.
     */
    fun isNotificationServiceEnabled(context: Context): Boolean {
        var enabled = false
        val packageName = context.packageName
        val flat =
            Settings.Secure.getString(context.contentResolver, ENABLED_NOTIFICATION_LISTENERS)
        if (!TextUtils.isEmpty(flat)) {
            // Empty segments are dropped. Names that cannot be parsed give null and count as no
            // match.
            val names = flat.split(":").toTypedArray().filter { it.isNotEmpty() }.map { it }
            for (name in names) {
                val componentName = ComponentName.unflattenFromString(name)
                enabled = componentName?.packageName?.let { TextUtils.equals(packageName, it) }
                    ?: false
                if (enabled) break
            }
        }
        return enabled
    }

    /**
     * Creates an alert dialog that asks the user to allow notifications.
     * @param negativeButtonListener a function that is called when the Negative button of the
     * alert dialog is clicked by the user.
     * @param positiveButtonListener a function that is called when the Positive button of the alert
     * dialog is clicked.
     * @return The AlertDialog the button listeners are attached to.
     */
    fun buildNotificationServiceAlertDialog(
        context: Context,
        positiveButtonListener: () -> Unit,
        negativeButtonListener: () -> Unit
    )
            : AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("tooz Notifications")
        builder.setMessage("Allow notifications?")
        builder.setPositiveButton(
            "Yes"
        ) { _, _ -> positiveButtonListener.invoke() }
        builder.setNegativeButton(
            "No"
        ) { _, _ -> negativeButtonListener.invoke() }
        return builder.create()
    }


    /**
     * Creates and displays notifications in the toozOs.
     * @param pendingIntent define an action defined when a user clicks on the notification
     */
    fun showNotificationInToozOs(
        context: Context,
        title: String,
        message: String,
        showOnGlasses: Boolean,
        pendingIntent: PendingIntent?,
        @DrawableRes icon: Int
    ) {
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
        builder.setContentTitle(title)
        builder.setAutoCancel(true)
        builder.setSmallIcon(icon)
        builder.setContentIntent(pendingIntent)
        builder.setContentText(message)

        // Set "should show on glasses" value of notification
        val shouldShowBundle = Bundle()

        shouldShowBundle.putBoolean(DO_NOT_SHOW_ON_GLASSES, showOnGlasses)
        builder.setExtras(shouldShowBundle)

        val notification = builder.build()

        val notificationManager = context.getSystemService(NotificationManager::class.java)

        // From API 26 a channel is required before notifying. Creating an existing channel again
        // only updates its name and description. Older versions have no channel importance, so
        // sound is added through the notification defaults instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channelName = "toozOs"
            val channelDescription = "tooz Os Notification Channel"
            val channelImportance = NotificationManager.IMPORTANCE_DEFAULT
            val channel =
                NotificationChannel(CHANNEL_ID, channelName, channelImportance)
            channel.description = channelDescription
            notificationManager!!.createNotificationChannel(channel)
        } else {
            notification.defaults = notification.defaults or Notification.DEFAULT_SOUND
        }
        notificationManager?.notify(toozOsNotificationID, notification)
    }

    fun clearNotification(context: Context, notificationId: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
            notificationId
        )
    }

    /**
     * Cancels only notifications posted by this app.
     */
    fun clearNotifications(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }
}
