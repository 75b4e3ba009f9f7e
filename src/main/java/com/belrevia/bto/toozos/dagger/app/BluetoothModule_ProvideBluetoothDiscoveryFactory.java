/*
 * Supplies a BluetoothDiscovery to Dagger. get() fetches the application Context and a
 * BluetoothAdapter from their providers and passes both to
 * BluetoothModule.provideBluetoothDiscovery through the static provideBluetoothDiscovery. That
 * static method checks that the result is not null.
 */
package com.belrevia.bto.toozos.dagger.app;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscovery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BluetoothModule_ProvideBluetoothDiscoveryFactory
    implements Factory<BluetoothDiscovery> {
  private final BluetoothModule module;

  private final Provider<Context> appContextProvider;

  /**
   * The adapter is forwarded exactly as this provider yields it; only the returned discovery
   * object is null-checked here, not the adapter.
   */
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  public BluetoothModule_ProvideBluetoothDiscoveryFactory(
      BluetoothModule module,
      Provider<Context> appContextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  @Override
  public BluetoothDiscovery get() {
    // The Context is fetched before the adapter. Nothing is cached, so each get() asks both
    // providers again and calls the module again.
    return provideBluetoothDiscovery(
        module, appContextProvider.get(), bluetoothAdapterProvider.get());
  }

  public static BluetoothModule_ProvideBluetoothDiscoveryFactory create(
      BluetoothModule module,
      Provider<Context> appContextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    return new BluetoothModule_ProvideBluetoothDiscoveryFactory(
        module, appContextProvider, bluetoothAdapterProvider);
  }

  public static BluetoothDiscovery provideBluetoothDiscovery(
      BluetoothModule instance, Context appContext, BluetoothAdapter bluetoothAdapter) {
    // Turns a null discovery object into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideBluetoothDiscovery(appContext, bluetoothAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
