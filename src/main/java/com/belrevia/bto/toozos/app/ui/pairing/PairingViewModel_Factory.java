/*
 * Creates PairingViewModel instances through constructor injection. Each get call asks all four
 * providers for a value, in the order application, Bluetooth state, Bluetooth discovery,
 * connectivity manager, and hands the results to the constructor. Nothing is cached, so each call
 * yields a separate view model.
 */
package com.belrevia.bto.toozos.app.ui.pairing;

import android.app.Application;

import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscovery;
import com.belrevia.bto.lib.bluetooth.state.BluetoothState;
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingViewModel_Factory implements Factory<PairingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BluetoothState> bluetoothStateProvider;

  private final Provider<BluetoothDiscovery> bluetoothDiscoveryProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * Stores the providers only; none of their values is requested until get runs.
   */
  public PairingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BluetoothState> bluetoothStateProvider,
      Provider<BluetoothDiscovery> bluetoothDiscoveryProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.bluetoothStateProvider = bluetoothStateProvider;
    this.bluetoothDiscoveryProvider = bluetoothDiscoveryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public PairingViewModel get() {
    // A provider that throws aborts the call before the view model exists, and the providers after
    // it are not asked.
    return newInstance(applicationProvider.get(), bluetoothStateProvider.get(), bluetoothDiscoveryProvider.get(), connectivityManagerProvider.get());
  }

  public static PairingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BluetoothState> bluetoothStateProvider,
      Provider<BluetoothDiscovery> bluetoothDiscoveryProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new PairingViewModel_Factory(applicationProvider, bluetoothStateProvider, bluetoothDiscoveryProvider, connectivityManagerProvider);
  }

  /**
   * Lets a caller that already holds the four objects build the view model without providers,
   * passing them to the constructor in the same order.
   */
  public static PairingViewModel newInstance(Application application,
      BluetoothState bluetoothState, BluetoothDiscovery bluetoothDiscovery,
      ConnectivityManager connectivityManager) {
    return new PairingViewModel(application, bluetoothState, bluetoothDiscovery, connectivityManager);
  }
}
