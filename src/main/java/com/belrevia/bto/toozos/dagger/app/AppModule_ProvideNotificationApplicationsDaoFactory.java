/*
 * Supplies NotificationApplicationDao to Dagger by resolving a Context from its provider and
 * passing it to AppModule.provideNotificationApplicationsDao on each get(). The
 * notifications-manager factory declares a provider of this DAO type among its inputs.
 */
package com.belrevia.bto.toozos.dagger.app;

import android.content.Context;

import com.belrevia.bto.toozos.app.persistance.daos.NotificationApplicationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationApplicationsDaoFactory implements Factory<NotificationApplicationDao> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Keeps the provider rather than a Context, so nothing is resolved until get() runs.
   */
  public AppModule_ProvideNotificationApplicationsDaoFactory(AppModule module,
                                                             Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationApplicationDao get() {
    return provideNotificationApplicationsDao(module, contextProvider.get());
  }

  public static AppModule_ProvideNotificationApplicationsDaoFactory create(AppModule module,
                                                                           Provider<Context> contextProvider) {
    return new AppModule_ProvideNotificationApplicationsDaoFactory(module, contextProvider);
  }

  public static NotificationApplicationDao provideNotificationApplicationsDao(AppModule instance,
                                                                               Context context) {
    // Only the DAO returned by the module is null-checked. A null there raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationApplicationsDao(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
