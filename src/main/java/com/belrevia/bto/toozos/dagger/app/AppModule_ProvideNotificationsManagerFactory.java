/*
 * Builds an AppNotificationsListManager for Dagger from a Context and a
 * NotificationApplicationDao. get() resolves the Context first, then the DAO, and passes both with
 * the module to the static provideNotificationsManager. That method calls
 * AppModule.provideNotificationsManager and rejects a null result. Each get() repeats the whole
 * sequence, so any caching lies in the providers or the module, not in this class.
 */
package com.belrevia.bto.toozos.dagger.app;

import android.content.Context;

import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager;
import com.belrevia.bto.toozos.app.persistance.daos.NotificationApplicationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationsManagerFactory implements Factory<AppNotificationsListManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NotificationApplicationDao> notificationApplicationDaoProvider;

  public AppModule_ProvideNotificationsManagerFactory(AppModule module,
                                                      Provider<Context> contextProvider,
                                                      Provider<NotificationApplicationDao> notificationApplicationDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationApplicationDaoProvider = notificationApplicationDaoProvider;
  }

  @Override
  public AppNotificationsListManager get() {
    // The order matters only when a provider fails: if the Context provider throws, the DAO
    // provider is never asked.
    return provideNotificationsManager(module, contextProvider.get(), notificationApplicationDaoProvider.get());
  }

  public static AppModule_ProvideNotificationsManagerFactory create(AppModule module,
                                                                    Provider<Context> contextProvider,
                                                                    Provider<NotificationApplicationDao> notificationApplicationDaoProvider) {
    return new AppModule_ProvideNotificationsManagerFactory(module, contextProvider, notificationApplicationDaoProvider);
  }

  public static AppNotificationsListManager provideNotificationsManager(AppModule instance,
                                                                         Context context,
                                                                         NotificationApplicationDao notificationApplicationDao) {
    // Both arguments pass through without checks. A null manager from the module becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationsManager(context, notificationApplicationDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
