/*
 * Builds ToozieParameters for Dagger: get() takes a MultiprocessSharedPreferences from the
 * provider and passes it to newInstance, which calls the constructor. Nothing is cached, so each
 * get() call returns a new ToozieParameters.
 */
package com.belrevia.bto.toozos.app.persistance.preferences;

import com.belrevia.bto.toozos.util.MultiprocessPreferences.MultiprocessSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToozieParameters_Factory implements Factory<ToozieParameters> {
  private final Provider<MultiprocessSharedPreferences> prefsProvider;

  public ToozieParameters_Factory(Provider<MultiprocessSharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ToozieParameters get() {
    return newInstance(prefsProvider.get());
  }

  public static ToozieParameters_Factory create(
      Provider<MultiprocessSharedPreferences> prefsProvider) {
    return new ToozieParameters_Factory(prefsProvider);
  }

  /**
   * Constructs directly from given preferences, with no provider involved.
   */
  public static ToozieParameters newInstance(MultiprocessSharedPreferences prefs) {
    return new ToozieParameters(prefs);
  }
}
