/*
 * Supplies MultiprocessSharedPreferences to Dagger. get() first resolves a Context from its
 * provider and then passes it to AppModule.provideMultiprocessSharedPreferences. The static create
 * and provideMultiprocessSharedPreferences methods let callers build the factory, or make the
 * module call directly, without get().
 */
package com.belrevia.bto.toozos.dagger.app;

import android.content.Context;

import com.belrevia.bto.toozos.util.MultiprocessPreferences.MultiprocessSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMultiprocessSharedPreferencesFactory implements Factory<MultiprocessSharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideMultiprocessSharedPreferencesFactory(AppModule module,
                                                               Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MultiprocessSharedPreferences get() {
    // The Context is resolved again on each call, and so is the preferences object built from it.
    return provideMultiprocessSharedPreferences(module, contextProvider.get());
  }

  public static AppModule_ProvideMultiprocessSharedPreferencesFactory create(AppModule module,
                                                                             Provider<Context> contextProvider) {
    return new AppModule_ProvideMultiprocessSharedPreferencesFactory(module, contextProvider);
  }

  public static MultiprocessSharedPreferences provideMultiprocessSharedPreferences(AppModule instance,
                                                                                    Context context) {
    // The Context is not checked here. Only the returned preferences object is checked, and a null
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMultiprocessSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
