/*
 * Supplies a BluetoothAdapter to Dagger by calling BluetoothModule.provideBluetoothAdapter, which
 * takes no dependencies.
 */
package com.belrevia.bto.toozos.dagger.app;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.Factory;

public final class BluetoothModule_ProvideBluetoothAdapterFactory
    implements Factory<BluetoothAdapter> {
  private final BluetoothModule module;

  public BluetoothModule_ProvideBluetoothAdapterFactory(BluetoothModule module) {
    this.module = module;
  }

  @Override
  public BluetoothAdapter get() {
    return provideBluetoothAdapter(module);
  }

  public static BluetoothModule_ProvideBluetoothAdapterFactory create(BluetoothModule module) {
    return new BluetoothModule_ProvideBluetoothAdapterFactory(module);
  }

  public static BluetoothAdapter provideBluetoothAdapter(BluetoothModule instance) {
    // No null check wraps this call, so whatever the module returns, null included, is handed to
    // the consumer as is.
    return instance.provideBluetoothAdapter();
  }
}
