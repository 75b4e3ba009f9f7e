/*
 * Supplies a NotificationFactory to Dagger by calling
 * NotificationModule.provideNotificationFactory, which takes no arguments. A null result is
 * rejected with a NullPointerException.
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.notifications.NotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationModule_ProvideNotificationFactoryFactory
    implements Factory<NotificationFactory> {
  private final NotificationModule module;

  public NotificationModule_ProvideNotificationFactoryFactory(NotificationModule module) {
    this.module = module;
  }

  @Override
  public NotificationFactory get() {
    // Each call invokes the module method again, since no instance is kept here.
    return provideNotificationFactory(module);
  }

  public static NotificationModule_ProvideNotificationFactoryFactory create(
      NotificationModule module) {
    return new NotificationModule_ProvideNotificationFactoryFactory(module);
  }

  public static NotificationFactory provideNotificationFactory(NotificationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
