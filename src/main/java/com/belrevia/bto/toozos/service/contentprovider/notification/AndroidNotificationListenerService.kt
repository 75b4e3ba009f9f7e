/*
 * Forwards posted system notifications to the rest of the app. Each notification is kept only if
 * it is at default priority or higher and does not come from the default SMS or dialer app. A kept
 * notification is parsed into a NotificationMessage, packed as a NOTIFICATION_ALERT Message and
 * sent through the messenger held by ToozieApplication. Dependencies are injected in onCreate,
 * which runs before any notification callback.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.os.Message
import android.provider.Telephony
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.telecom.TelecomManager

import com.belrevia.bto.toozos.app.ToozieApplication
import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager

import dagger.android.AndroidInjection

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class AndroidNotificationListenerService : NotificationListenerService() {
    /**
     * Filled by AndroidInjection.inject in onCreate; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var appNotificationsListManager: AppNotificationsListManager
    @Inject lateinit var telecomManager : TelecomManager
    val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()

        AndroidInjection.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag(TAG).d("onDestroy: ")
    }

    @SuppressLint("TimberArgCount")
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        try {
            Timber.d("onNotificationPosted:: sbn.packageName: ${sbn.packageName} telecomManager.defaultDialerPackage: ${telecomManager.defaultDialerPackage}")


            // Both default packages are looked up again for each notification, so a change of
            // default SMS or dialer app applies from the next post. With the legacy priority
            // field, PRIORITY_LOW (-1) is dropped and PRIORITY_DEFAULT (0) and above pass.
            if (sbn.notification.priority >= Notification.PRIORITY_DEFAULT &&
                sbn.packageName != Telephony.Sms.getDefaultSmsPackage(applicationContext) && // skip the default SMS app
                sbn.packageName != telecomManager.defaultDialerPackage // skip the default dialer app
            ) {
                Timber.tag(TAG).d("onNotificationPosted() called with: sbn = [$sbn]")

                Timber.d("onNotificationPosted() called with: sbn = ${sbn.notification}]")

                val notification = sbn.notification
                val packageName = sbn.packageName
                val notificationMessage = NotificationMessage.fromNotification(notification, packageName)
                Timber.tag(TAG).d("Got parsed notification message $notificationMessage")
                // The Message has no target Handler: it only carries the what code and the bundle,
                // and the messenger's send delivers it.
                val notificationMessenger = Message.obtain(null, NotificationMessage.NOTIFICATION_ALERT)
                notificationMessenger.data = notificationMessage.bundle
                val messenger = ToozieApplication.getMessenger(applicationContext)
                // With no messenger available the parsed notification is dropped, not queued for
                // later.
                if (messenger != null) {
                    messenger.send(notificationMessenger)
                } else {
                    Timber.tag(TAG).d("Messenger was null")
                }
            } else {
                Timber.tag(TAG).d("NOTIFACTION_INTERCEPTOR: " + sbn.packageName + " not whitelisted.")
            }
        } catch (e: Exception) {
            val msg = e.toString()
            e.printStackTrace()
            Timber.d("Caught exception $msg in onNotificationPosted: ${Unit}")
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
    }

    companion object {
        private const val TAG = "ANDRONOTIFLISTENER"
    }
}
