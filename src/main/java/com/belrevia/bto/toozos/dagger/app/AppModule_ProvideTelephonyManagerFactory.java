/*
 * Supplies an Android TelephonyManager to Dagger by passing a provider-supplied Context to
 * AppModule.provideTelephonyManager. A null result is rejected with a NullPointerException in the
 * static provideTelephonyManager.
 */
package com.belrevia.bto.toozos.dagger.app;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideTelephonyManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TelephonyManager get() {
    // The Context is requested only here and not at construction, and a fresh module call is made
    // on each get().
    return provideTelephonyManager(module, contextProvider.get());
  }

  public static AppModule_ProvideTelephonyManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideTelephonyManagerFactory(module, contextProvider);
  }

  public static TelephonyManager provideTelephonyManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideTelephonyManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
