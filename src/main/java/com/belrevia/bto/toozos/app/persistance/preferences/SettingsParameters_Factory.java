/*
 * Builds SettingsParameters for Dagger: get() takes a MultiprocessSharedPreferences from the
 * provider and passes it to newInstance, which calls the constructor. The factory stores no
 * instance, so every get() call creates a new one.
 */
package com.belrevia.bto.toozos.app.persistance.preferences;

import com.belrevia.bto.toozos.util.MultiprocessPreferences.MultiprocessSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsParameters_Factory implements Factory<SettingsParameters> {
  private final Provider<MultiprocessSharedPreferences> prefsProvider;

  public SettingsParameters_Factory(Provider<MultiprocessSharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SettingsParameters get() {
    return newInstance(prefsProvider.get());
  }

  public static SettingsParameters_Factory create(
      Provider<MultiprocessSharedPreferences> prefsProvider) {
    return new SettingsParameters_Factory(prefsProvider);
  }

  /**
   * Constructs directly from given preferences; get() routes through here.
   */
  public static SettingsParameters newInstance(MultiprocessSharedPreferences prefs) {
    return new SettingsParameters(prefs);
  }
}
