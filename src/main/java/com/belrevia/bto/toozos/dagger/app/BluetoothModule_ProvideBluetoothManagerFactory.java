/*
 * Supplies an Android BluetoothManager to Dagger by passing the application Context from its
 * provider to BluetoothModule.provideBluetoothManager. The static provideBluetoothManager rejects
 * a null result.
 */
package com.belrevia.bto.toozos.dagger.app;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BluetoothModule_ProvideBluetoothManagerFactory
    implements Factory<BluetoothManager> {
  private final BluetoothModule module;

  private final Provider<Context> appContextProvider;

  public BluetoothModule_ProvideBluetoothManagerFactory(
      BluetoothModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BluetoothManager get() {
    // The Context is requested lazily here, and each call runs the module method again, since no
    // value is cached.
    return provideBluetoothManager(module, appContextProvider.get());
  }

  public static BluetoothModule_ProvideBluetoothManagerFactory create(
      BluetoothModule module, Provider<Context> appContextProvider) {
    return new BluetoothModule_ProvideBluetoothManagerFactory(module, appContextProvider);
  }

  public static BluetoothManager provideBluetoothManager(
      BluetoothModule instance, Context appContext) {
    // A null manager from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideBluetoothManager(appContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
