/*
 * Builds the notification shown for ServiceCore. getServiceNotification first makes sure its
 * low-importance channel exists on Android O and later, then builds the notification on that
 * channel. Tapping the notification opens LicenseActivity as if from the launcher. Its one action
 * hands ServiceCore's stop intent to the service. The companion object holds the channel id, the
 * two PendingIntent request codes and the public notification id.
 */
package com.belrevia.bto.toozos.app.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.belrevia.bto.toozos.R
import com.belrevia.bto.toozos.app.ui.license.LicenseActivity
import com.belrevia.bto.toozos.service.ServiceCore

class NotificationFactory {

    fun getServiceNotification(appContext: Context): Notification {
        // The channel must exist before a notification is posted on it on Android O and later.
        // Creating a channel with an existing id again only updates its user-visible name.
        createServiceNotificationChannel(appContext)
        return NotificationCompat.Builder(
            appContext,
            SERVICE_CHANNEL_ID
        )
            .setSmallIcon(R.drawable.ic_os_notification)
            .setContentTitle(appContext.getString(R.string.title_service_notification))
            .setContentIntent(createLaunchToozOsPendingIntent(appContext))
            .addAction(createStopServiceCoreAction(appContext))
            .build()
    }

    private fun createServiceNotificationChannel(appContext: Context) {
        // Notification channels exist from Build.VERSION_CODES.O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                SERVICE_CHANNEL_ID,
                appContext.getString(R.string.service_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )

            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a PendingIntent rather
     * than from an activity. MAIN with CATEGORY_LAUNCHER makes the start look like a launcher tap.
     * FLAG_CANCEL_CURRENT discards any earlier PendingIntent with the same request code and
     * intent.
     */
    private fun createLaunchToozOsPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, LicenseActivity::class.java)
            .apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE_OPEN_HOME_ACTIVITY,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
    }

    /**
     * getService delivers the stop intent straight to the service, so tapping the action needs no
     * activity to be shown.
     */
    private fun createStopServiceCoreAction(context: Context): NotificationCompat.Action {
        return NotificationCompat.Action(
            R.drawable.ic_close,
            context.getString(R.string.notification_action_stop_toozos),
            PendingIntent.getService(
                context,
                REQUEST_CODE_STOP_SERVICE_CORE,
                ServiceCore.getStopIntent(context),
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        )
    }

    /**
     * SERVICE_NOTIFICATION_ID is the id callers use to post or update this notification, and
     * reusing it replaces the existing one.
     */
    companion object {
        private const val SERVICE_CHANNEL_ID = "service_channel"
        private const val REQUEST_CODE_STOP_SERVICE_CORE = 1337
        private const val REQUEST_CODE_OPEN_HOME_ACTIVITY = 245

        // Notification Ids
        const val SERVICE_NOTIFICATION_ID = 1
    }
}
