/*
 * Supplies an Android TelecomManager to Dagger by calling AppModule.provideTelecomManager with a
 * Context fetched from its provider. The static provideTelecomManager turns a null result into a
 * NullPointerException rather than passing it on.
 */
package com.belrevia.bto.toozos.dagger.app;

import android.content.Context;
import android.telecom.TelecomManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTelecomManagerFactory
    implements Factory<TelecomManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideTelecomManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelecomManager get() {
    // No result is kept, so every call fetches a Context and runs the module method anew.
    return provideTelecomManager(module, contextProvider.get());
  }

  public static AppModule_ProvideTelecomManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideTelecomManagerFactory(module, contextProvider);
  }

  public static TelecomManager provideTelecomManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideTelecomManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
