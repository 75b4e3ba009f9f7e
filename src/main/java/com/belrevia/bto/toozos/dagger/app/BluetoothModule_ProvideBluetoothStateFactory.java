/*
 * Supplies a BluetoothState to Dagger. get() fetches the application Context and a
 * BluetoothAdapter from their providers and passes them to BluetoothModule.provideBluetoothState
 * through the static provideBluetoothState. That static method rejects a null result.
 */
package com.belrevia.bto.toozos.dagger.app;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.belrevia.bto.lib.bluetooth.state.BluetoothState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BluetoothModule_ProvideBluetoothStateFactory
    implements Factory<BluetoothState> {
  private final BluetoothModule module;

  private final Provider<Context> appContextProvider;

  /**
   * Forwarded to the module as given; this factory does not check the adapter for null.
   */
  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  public BluetoothModule_ProvideBluetoothStateFactory(
      BluetoothModule module,
      Provider<Context> appContextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  @Override
  public BluetoothState get() {
    // Context first, then adapter. Nothing is stored, so repeated get() calls rebuild through the
    // module each time.
    return provideBluetoothState(
        module, appContextProvider.get(), bluetoothAdapterProvider.get());
  }

  public static BluetoothModule_ProvideBluetoothStateFactory create(
      BluetoothModule module,
      Provider<Context> appContextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    return new BluetoothModule_ProvideBluetoothStateFactory(
        module, appContextProvider, bluetoothAdapterProvider);
  }

  public static BluetoothState provideBluetoothState(
      BluetoothModule instance, Context appContext, BluetoothAdapter bluetoothAdapter) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideBluetoothState(appContext, bluetoothAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
