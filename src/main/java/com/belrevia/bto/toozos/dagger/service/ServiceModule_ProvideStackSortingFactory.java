/*
 * Supplies StackSorting from ServiceModule.provideStackSorting; with no dependencies, the module
 * reference is the only state.
 */
package com.belrevia.bto.toozos.dagger.service;

import com.belrevia.bto.toozos.service.contentprovider.stack.sort.StackSorting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideStackSortingFactory implements Factory<StackSorting> {
  private final ServiceModule module;

  public ServiceModule_ProvideStackSortingFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public StackSorting get() {
    // No caching: every get() invokes the module again, and a null return becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideStackSorting(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceModule_ProvideStackSortingFactory create(ServiceModule module) {
    return new ServiceModule_ProvideStackSortingFactory(module);
  }

  /**
   * Lets a caller with a module instance skip creating a factory while keeping the same null
   * check.
   */
  public static StackSorting provideStackSorting(ServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStackSorting(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
