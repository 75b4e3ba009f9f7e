/*
 * Supplies IncomingMessageHandler by combining an AppManager and a ContentProviderManager through
 * ServiceModule.provideIncomingMessageHandler. get() resolves both providers and calls the module
 * directly, while the static helper serves callers that already have resolved values. Both paths
 * reject a null result the same way.
 */
package com.belrevia.bto.toozos.dagger.service;

import com.belrevia.bto.toozos.managers.AppManager;
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderManager;
import com.belrevia.bto.toozos.service.messenger.IncomingMessageHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideIncomingMessageHandlerFactory implements Factory<IncomingMessageHandler> {
  private final ServiceModule module;

  /**
   * Resolved on every get(), so any cost of producing an AppManager is paid per call unless the
   * provider itself caches.
   */
  private final Provider<AppManager> appManagerProvider;

  private final Provider<ContentProviderManager> contentProviderManagerProvider;

  public ServiceModule_ProvideIncomingMessageHandlerFactory(
      ServiceModule module,
      Provider<AppManager> appManagerProvider,
      Provider<ContentProviderManager> contentProviderManagerProvider) {
    this.module = module;
    this.appManagerProvider = appManagerProvider;
    this.contentProviderManagerProvider = contentProviderManagerProvider;
  }

  @Override
  public IncomingMessageHandler get() {
    // The AppManager is obtained before the ContentProviderManager because arguments are evaluated
    // left to right.
    return Preconditions.checkNotNull(
        module.provideIncomingMessageHandler(
            appManagerProvider.get(), contentProviderManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and providers; nothing is resolved until get().
   */
  public static ServiceModule_ProvideIncomingMessageHandlerFactory create(
      ServiceModule module,
      Provider<AppManager> appManagerProvider,
      Provider<ContentProviderManager> contentProviderManagerProvider) {
    return new ServiceModule_ProvideIncomingMessageHandlerFactory(
        module, appManagerProvider, contentProviderManagerProvider);
  }

  public static IncomingMessageHandler provideIncomingMessageHandler(
      ServiceModule instance,
      AppManager appManager,
      ContentProviderManager contentProviderManager) {
    // Raises NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideIncomingMessageHandler(appManager, contentProviderManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
