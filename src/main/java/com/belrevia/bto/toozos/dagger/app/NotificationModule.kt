/*
 * Supplies a singleton NotificationFactory and the service Notification it builds from the app
 * context.
 */
package com.belrevia.bto.toozos.dagger.app

import android.app.Notification
import android.content.Context

import com.belrevia.bto.toozos.app.notifications.NotificationFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class NotificationModule {
    @Provides
    @Singleton
    fun provideNotificationFactory() = NotificationFactory()

    @Provides
    @Singleton
    fun provideServiceNotification(appContext: Context, notificationFactory: NotificationFactory): Notification {
        // The Notification is built once, on first request, and the same object is then returned
        // to every consumer.
        return notificationFactory.getServiceNotification(appContext)
    }
}
