/*
 * Builds GlassParameters for Dagger in two steps: the constructor receives a
 * MultiprocessSharedPreferences from one provider, then the bluetoothDiscovery field is filled
 * from a second provider through GlassParameters_MembersInjector. Each get() call fetches fresh
 * values from both providers and returns a new instance.
 */
package com.belrevia.bto.toozos.app.persistance.preferences;

import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscovery;
import com.belrevia.bto.toozos.util.MultiprocessPreferences.MultiprocessSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlassParameters_Factory implements Factory<GlassParameters> {
  private final Provider<MultiprocessSharedPreferences> prefsProvider;

  private final Provider<BluetoothDiscovery> bluetoothDiscoveryProvider;

  public GlassParameters_Factory(Provider<MultiprocessSharedPreferences> prefsProvider,
      Provider<BluetoothDiscovery> bluetoothDiscoveryProvider) {
    this.prefsProvider = prefsProvider;
    this.bluetoothDiscoveryProvider = bluetoothDiscoveryProvider;
  }

  @Override
  public GlassParameters get() {
    GlassParameters instance = newInstance(prefsProvider.get());
    // The field is set only after the constructor returns, so code in the GlassParameters
    // constructor cannot rely on bluetoothDiscovery yet; newInstance alone leaves that field
    // unset.
    GlassParameters_MembersInjector.injectBluetoothDiscovery(instance, bluetoothDiscoveryProvider.get());
    return instance;
  }

  public static GlassParameters_Factory create(Provider<MultiprocessSharedPreferences> prefsProvider,
      Provider<BluetoothDiscovery> bluetoothDiscoveryProvider) {
    return new GlassParameters_Factory(prefsProvider, bluetoothDiscoveryProvider);
  }

  public static GlassParameters newInstance(MultiprocessSharedPreferences prefs) {
    return new GlassParameters(prefs);
  }
}
