/*
 * Handles NOTIFICATION_ALERT messages by rebuilding the notification from the message data and
 * loading the stored app list. It then runs the notification through a FilterBy whose only filter
 * is a Settings built from that list and the settings parameters. If the notification is allowed,
 * it resolves the app icon and label and registers the notification with ContentProviderManager.
 * Filtering and registration run on the main thread once the stored data arrives, while
 * handleMessage itself returns at once.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification

import android.graphics.drawable.Drawable
import android.os.Message

import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderManager
import com.belrevia.bto.toozos.service.messenger.MessageHandler

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers

import timber.log.Timber

class NotificationContentProviderMessageHandler constructor(
    private val contentProviderManager: ContentProviderManager,
    private val settingsParameters: SettingsParameters,
    private val appNotificationsListManager: AppNotificationsListManager
) : MessageHandler {

    override fun handleMessage(message: Message): Boolean {
        // Only NOTIFICATION_ALERT is handled here; other codes return false to report the message
        // as not handled.
        return if (message.what == NotificationMessage.NOTIFICATION_ALERT) {
            val notificationMessage = NotificationMessage.fromBundle(message.data)
            appNotificationsListManager.getStoredData()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { appList ->
                    val settings = Settings(appList, settingsParameters)
                    val filterBy = FilterBy(settings)
                    // packageName must be present in the message data; the !! throws inside the
                    // stream when it is absent.
                    Maybe.just(filterBy.allowsNotification(notificationMessage.packageName!!))
                }
                .subscribe { notificationIsAllowed ->
                    if (notificationIsAllowed) {
                        Timber.d("Message, what: NOTIFICATION_ALERT, data: $notificationMessage")
                        // getIcon yields null for a package that is not installed, so icon may be
                        // null.
                        val icon: Drawable? = notificationMessage.packageName?.let {
                            NotificationMessage.getIcon(
                                contentProviderManager.context, it
                            )
                        }
                        // Holds the app's display label from getAppName, not the package id.
                        val pkgName: String? = notificationMessage.packageName?.let {
                            NotificationMessage.getAppName(contentProviderManager.context,
                                it
                            )
                        }

                        // Registration is skipped unless summary, title and text are all present.
                        // fromBundle always sets doNotShowOnGlasses, so the !! below has a value.
                        if (notificationMessage.summary != null && notificationMessage.title != null && notificationMessage.text != null) {
                            contentProviderManager.registerNotificationContentProvider(
                                notificationMessage.packageName, notificationMessage.title,
                                notificationMessage.text, icon, pkgName,
                                notificationMessage.doNotShowOnGlasses!!, false)
                        }
                    }
                }
            true
        } else {
            false
        }
    }
}
