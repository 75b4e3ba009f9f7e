/*
 * Supplies the service Notification to Dagger. get() fetches the application Context and a
 * NotificationFactory from their providers and passes them to
 * NotificationModule.provideServiceNotification through the static provideServiceNotification.
 * That static method rejects a null result.
 */
package com.belrevia.bto.toozos.dagger.app;

import android.app.Notification;
import android.content.Context;

import com.belrevia.bto.toozos.app.notifications.NotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideServiceNotificationFactory
    implements Factory<Notification> {
  private final NotificationModule module;

  private final Provider<Context> appContextProvider;

  /**
   * Another binding's value, handed unchecked to the module; only the Notification it yields is
   * null-checked.
   */
  private final Provider<NotificationFactory> notificationFactoryProvider;

  public NotificationModule_ProvideServiceNotificationFactory(
      NotificationModule module,
      Provider<Context> appContextProvider,
      Provider<NotificationFactory> notificationFactoryProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
  }

  @Override
  public Notification get() {
    // The Context is fetched before the factory. Nothing is cached, so each get() builds the
    // Notification through the module again.
    return provideServiceNotification(
        module, appContextProvider.get(), notificationFactoryProvider.get());
  }

  public static NotificationModule_ProvideServiceNotificationFactory create(
      NotificationModule module,
      Provider<Context> appContextProvider,
      Provider<NotificationFactory> notificationFactoryProvider) {
    return new NotificationModule_ProvideServiceNotificationFactory(
        module, appContextProvider, notificationFactoryProvider);
  }

  public static Notification provideServiceNotification(
      NotificationModule instance, Context appContext, NotificationFactory notificationFactory) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideServiceNotification(appContext, notificationFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
