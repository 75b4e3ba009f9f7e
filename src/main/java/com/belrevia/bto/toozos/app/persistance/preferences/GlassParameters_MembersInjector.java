/*
 * Fills the bluetoothDiscovery field of an already built GlassParameters. injectMembers pulls the
 * value from its provider and forwards it to the static injectBluetoothDiscovery, which
 * GlassParameters_Factory also calls directly after construction.
 */
package com.belrevia.bto.toozos.app.persistance.preferences;

import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscovery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlassParameters_MembersInjector implements MembersInjector<GlassParameters> {
  private final Provider<BluetoothDiscovery> bluetoothDiscoveryProvider;

  public GlassParameters_MembersInjector(Provider<BluetoothDiscovery> bluetoothDiscoveryProvider) {
    this.bluetoothDiscoveryProvider = bluetoothDiscoveryProvider;
  }

  public static MembersInjector<GlassParameters> create(
      Provider<BluetoothDiscovery> bluetoothDiscoveryProvider) {
    return new GlassParameters_MembersInjector(bluetoothDiscoveryProvider);
  }

  @Override
  public void injectMembers(GlassParameters instance) {
    injectBluetoothDiscovery(instance, bluetoothDiscoveryProvider.get());
  }

  public static void injectBluetoothDiscovery(GlassParameters instance,
      BluetoothDiscovery bluetoothDiscovery) {
    // A direct field write, so bluetoothDiscovery must stay visible to this package; calling this
    // again overwrites the previous value.
    instance.bluetoothDiscovery = bluetoothDiscovery;
  }
}
