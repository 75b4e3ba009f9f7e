/*
 * Supplies GlassesButtonsEventHandler by passing a StackManager to
 * ServiceModule.provideGlassesButtonsEventHandler. Unlike factories that route get() through the
 * static helper, get() here calls the module itself, but both paths apply the identical null
 * check.
 */
package com.belrevia.bto.toozos.dagger.service;

import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager;
import com.belrevia.bto.toozos.service.glasses.GlassesButtonsEventHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideGlassesButtonsEventHandlerFactory implements Factory<GlassesButtonsEventHandler> {
  private final ServiceModule module;

  private final Provider<StackManager> stackManagerProvider;

  public ServiceModule_ProvideGlassesButtonsEventHandlerFactory(ServiceModule module, Provider<StackManager> stackManagerProvider) {
    this.module = module;
    this.stackManagerProvider = stackManagerProvider;
  }

  @Override
  public GlassesButtonsEventHandler get() {
    // The StackManager is pulled from its provider on each call; whether that is a new or a shared
    // instance depends on that provider.
    return Preconditions.checkNotNull(
        module.provideGlassesButtonsEventHandler(stackManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvideGlassesButtonsEventHandlerFactory create(ServiceModule module, Provider<StackManager> stackManagerProvider) {
    return new ServiceModule_ProvideGlassesButtonsEventHandlerFactory(module, stackManagerProvider);
  }

  /**
   * For callers that already hold a StackManager; no provider is involved.
   */
  public static GlassesButtonsEventHandler provideGlassesButtonsEventHandler(ServiceModule instance, StackManager stackManager) {
    return Preconditions.checkNotNull(instance.provideGlassesButtonsEventHandler(stackManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
