/*
 * Builds OnboardingParameters for Dagger: each get() takes a MultiprocessSharedPreferences from
 * the provider and passes it to newInstance, which calls the constructor. No instance is kept, so
 * every get() returns a new object.
 */
package com.belrevia.bto.toozos.app.persistance.preferences;

import com.belrevia.bto.toozos.util.MultiprocessPreferences.MultiprocessSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingParameters_Factory implements Factory<OnboardingParameters> {
  private final Provider<MultiprocessSharedPreferences> prefsProvider;

  public OnboardingParameters_Factory(Provider<MultiprocessSharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public OnboardingParameters get() {
    return newInstance(prefsProvider.get());
  }

  public static OnboardingParameters_Factory create(
      Provider<MultiprocessSharedPreferences> prefsProvider) {
    return new OnboardingParameters_Factory(prefsProvider);
  }

  /**
   * Constructs directly from preferences already in hand, without a provider.
   */
  public static OnboardingParameters newInstance(MultiprocessSharedPreferences prefs) {
    return new OnboardingParameters(prefs);
  }
}
