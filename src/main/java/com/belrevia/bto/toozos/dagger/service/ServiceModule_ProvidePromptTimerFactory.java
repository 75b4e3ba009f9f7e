/*
 * Supplies PromptTimer objects from ServiceModule.providePromptTimer, which takes no dependencies,
 * so the factory only holds the module.
 */
package com.belrevia.bto.toozos.dagger.service;

import com.belrevia.bto.toozos.service.contentprovider.stack.PromptTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvidePromptTimerFactory implements Factory<PromptTimer> {
  private final ServiceModule module;

  public ServiceModule_ProvidePromptTimerFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public PromptTimer get() {
    // Calls the module afresh each time, so repeated get() calls return whatever the module
    // produces on each call. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePromptTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvidePromptTimerFactory create(ServiceModule module) {
    return new ServiceModule_ProvidePromptTimerFactory(module);
  }

  /**
   * Same check as get(), for callers holding the module.
   */
  public static PromptTimer providePromptTimer(ServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.providePromptTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
