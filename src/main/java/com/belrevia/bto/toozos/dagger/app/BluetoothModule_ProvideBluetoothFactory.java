/*
 * Supplies the Bluetooth object to Dagger. It combines four dependencies, the application Context,
 * a BluetoothAdapter, an AudioDataMock and SettingsParameters, and passes them to
 * BluetoothModule.provideBluetooth. The constructor and create() only store providers. get()
 * resolves all four and routes them through the static provideBluetooth, which rejects a null
 * result.
 */
package com.belrevia.bto.toozos.dagger.app;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.belrevia.bto.lib.bluetooth.async.Bluetooth;
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;
import com.belrevia.bto.toozos.bluetooth.mock.AudioDataMock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BluetoothModule_ProvideBluetoothFactory implements Factory<Bluetooth> {
  private final BluetoothModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  /**
   * Another binding's value; its own provider decides whether that instance is shared or new.
   */
  private final Provider<AudioDataMock> audioDataMockProvider;

  private final Provider<SettingsParameters> settingsParametersProvider;

  /**
   * Stores references only, so none of the four dependencies is built when the factory is created.
   */
  public BluetoothModule_ProvideBluetoothFactory(
      BluetoothModule module,
      Provider<Context> appContextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<AudioDataMock> audioDataMockProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    this.audioDataMockProvider = audioDataMockProvider;
    this.settingsParametersProvider = settingsParametersProvider;
  }

  @Override
  public Bluetooth get() {
    // Arguments are evaluated in order: Context, adapter, mock, settings. A provider that throws
    // stops the later ones from running, and no Bluetooth instance is cached between calls.
    return provideBluetooth(
        module,
        appContextProvider.get(),
        bluetoothAdapterProvider.get(),
        audioDataMockProvider.get(),
        settingsParametersProvider.get());
  }

  public static BluetoothModule_ProvideBluetoothFactory create(
      BluetoothModule module,
      Provider<Context> appContextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider,
      Provider<AudioDataMock> audioDataMockProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    return new BluetoothModule_ProvideBluetoothFactory(
        module,
        appContextProvider,
        bluetoothAdapterProvider,
        audioDataMockProvider,
        settingsParametersProvider);
  }

  /**
   * Static path for callers that already hold the module and every dependency.
   */
  public static Bluetooth provideBluetooth(
      BluetoothModule instance,
      Context appContext,
      BluetoothAdapter bluetoothAdapter,
      AudioDataMock audioDataMock,
      SettingsParameters settingsParameters) {
    // Throws NullPointerException with this message if provideBluetooth returns null. The
    // dependencies themselves are not checked here.
    return Preconditions.checkNotNull(
        instance.provideBluetooth(
            appContext, bluetoothAdapter, audioDataMock, settingsParameters),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
