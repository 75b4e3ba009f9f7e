/*
 * Builds DoNotDisturbModeParameters for Dagger by pulling a MultiprocessSharedPreferences from its
 * provider on each get() and passing it to newInstance, which calls the constructor. The factory
 * keeps no instance, so each get() call creates a new DoNotDisturbModeParameters.
 */
package com.belrevia.bto.toozos.app.persistance.preferences;

import com.belrevia.bto.toozos.util.MultiprocessPreferences.MultiprocessSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoNotDisturbModeParameters_Factory implements Factory<DoNotDisturbModeParameters> {
  private final Provider<MultiprocessSharedPreferences> prefsProvider;

  public DoNotDisturbModeParameters_Factory(Provider<MultiprocessSharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DoNotDisturbModeParameters get() {
    return newInstance(prefsProvider.get());
  }

  public static DoNotDisturbModeParameters_Factory create(
      Provider<MultiprocessSharedPreferences> prefsProvider) {
    return new DoNotDisturbModeParameters_Factory(prefsProvider);
  }

  /**
   * Direct construction path, used by get() and callable without a provider.
   */
  public static DoNotDisturbModeParameters newInstance(MultiprocessSharedPreferences prefs) {
    return new DoNotDisturbModeParameters(prefs);
  }
}
