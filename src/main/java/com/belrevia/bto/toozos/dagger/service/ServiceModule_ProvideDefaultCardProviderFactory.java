/*
 * Supplies DefaultCardProvider objects by handing a Context from its provider to
 * ServiceModule.provideDefaultCardProvider. Callers use get(), or the static helper when they
 * already have a Context.
 */
package com.belrevia.bto.toozos.dagger.service;

import android.content.Context;

import com.belrevia.bto.toozos.service.contentprovider.stack.DefaultCardProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideDefaultCardProviderFactory
    implements Factory<DefaultCardProvider> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideDefaultCardProviderFactory(
      ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultCardProvider get() {
    // The Context is fetched on each call and nothing is cached, so every get() asks the module
    // again.
    return provideDefaultCardProvider(module, contextProvider.get());
  }

  public static ServiceModule_ProvideDefaultCardProviderFactory create(
      ServiceModule module, Provider<Context> contextProvider) {
    return new ServiceModule_ProvideDefaultCardProviderFactory(module, contextProvider);
  }

  public static DefaultCardProvider provideDefaultCardProvider(
      ServiceModule instance, Context context) {
    // A null result from the module raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideDefaultCardProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
