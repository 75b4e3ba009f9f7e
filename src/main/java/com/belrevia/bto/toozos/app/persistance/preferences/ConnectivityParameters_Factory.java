/*
 * Builds ConnectivityParameters for Dagger: get() asks the provider for a
 * MultiprocessSharedPreferences and hands it to newInstance, which calls the constructor. Because
 * nothing is cached here, each get() call yields a new instance.
 */
package com.belrevia.bto.toozos.app.persistance.preferences;

import com.belrevia.bto.toozos.util.MultiprocessPreferences.MultiprocessSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityParameters_Factory implements Factory<ConnectivityParameters> {
  private final Provider<MultiprocessSharedPreferences> prefsProvider;

  public ConnectivityParameters_Factory(Provider<MultiprocessSharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ConnectivityParameters get() {
    return newInstance(prefsProvider.get());
  }

  public static ConnectivityParameters_Factory create(
      Provider<MultiprocessSharedPreferences> prefsProvider) {
    return new ConnectivityParameters_Factory(prefsProvider);
  }

  /**
   * Lets callers that already hold the preferences build the object without a provider.
   */
  public static ConnectivityParameters newInstance(MultiprocessSharedPreferences prefs) {
    return new ConnectivityParameters(prefs);
  }
}
