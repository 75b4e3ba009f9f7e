/*
 * Fills the two injectable fields of an AndroidNotificationListenerService with a TelecomManager
 * and an AppNotificationsListManager. The providers for both are stored when the injector is built
 * through create or the constructor. Each injectMembers call asks each provider for a value and
 * hands it to a static setter that writes the field directly on the service. The static setters
 * can also be called on their own with values already in hand.
 */
package com.belrevia.bto.toozos.service.contentprovider.notification;

import android.telecom.TelecomManager;

import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AndroidNotificationListenerService_MembersInjector implements MembersInjector<AndroidNotificationListenerService> {

    private final Provider<TelecomManager> telecomManagerProvider;
    private final Provider<AppNotificationsListManager> appNotificationsListManagerProvider;

    public AndroidNotificationListenerService_MembersInjector(Provider<TelecomManager> telecomManagerProvider, Provider<AppNotificationsListManager> appNotificationsListManagerProvider) {
        this.telecomManagerProvider = telecomManagerProvider;
        this.appNotificationsListManagerProvider = appNotificationsListManagerProvider;
    }

    public static MembersInjector<AndroidNotificationListenerService> create(Provider<TelecomManager> telecomManagerProvider, Provider<AppNotificationsListManager> appNotificationsListManagerProvider) {
        return new AndroidNotificationListenerService_MembersInjector(telecomManagerProvider, appNotificationsListManagerProvider);
    }

    @Override
    public void injectMembers(AndroidNotificationListenerService androidNotificationListenerService) {
        // Each provider's get is called on every injection, so whether the service receives a
        // shared object or a new one depends on the provider. The telecom field is written before
        // the list manager field.
        injectTelecomManager(androidNotificationListenerService, telecomManagerProvider.get());
        injectAppNotificationsListManager(androidNotificationListenerService, appNotificationsListManagerProvider.get());
    }

    public static void injectTelecomManager(AndroidNotificationListenerService instance, TelecomManager telecomManager) {
        instance.telecomManager = telecomManager;
    }

    public static void injectAppNotificationsListManager(AndroidNotificationListenerService instance, AppNotificationsListManager appNotificationsListManager) {
        instance.appNotificationsListManager = appNotificationsListManager;
    }

}
