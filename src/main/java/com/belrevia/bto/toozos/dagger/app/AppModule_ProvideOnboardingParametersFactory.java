/*
 * Supplies OnboardingParameters to Dagger, built by AppModule.provideOnboardingParameters from a
 * MultiprocessSharedPreferences value that prefsProvider resolves on each get(). The static create
 * and provideOnboardingParameters methods let callers build the factory, or make the module call
 * directly, without get().
 */
package com.belrevia.bto.toozos.dagger.app;

import com.belrevia.bto.toozos.app.persistance.preferences.OnboardingParameters;
import com.belrevia.bto.toozos.util.MultiprocessPreferences.MultiprocessSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOnboardingParametersFactory implements Factory<OnboardingParameters> {
  private final AppModule module;

  private final Provider<MultiprocessSharedPreferences> prefsProvider;

  public AppModule_ProvideOnboardingParametersFactory(AppModule module,
      Provider<MultiprocessSharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OnboardingParameters get() {
    return provideOnboardingParameters(module, prefsProvider.get());
  }

  public static AppModule_ProvideOnboardingParametersFactory create(AppModule module,
      Provider<MultiprocessSharedPreferences> prefsProvider) {
    return new AppModule_ProvideOnboardingParametersFactory(module, prefsProvider);
  }

  public static OnboardingParameters provideOnboardingParameters(AppModule instance,
      MultiprocessSharedPreferences prefs) {
    // A null result from the module raises a NullPointerException with this message. A null prefs
    // argument is forwarded without a check.
    return Preconditions.checkNotNull(instance.provideOnboardingParameters(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
