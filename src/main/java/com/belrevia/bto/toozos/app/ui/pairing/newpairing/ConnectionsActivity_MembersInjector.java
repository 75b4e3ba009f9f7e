/*
 * Fills the injectable fields of a ConnectionsActivity from six Dagger providers. Building the
 * injector, through the constructor or create, only stores the providers. Nothing is resolved
 * until injectMembers runs. That method calls get() on each provider once, hands the two fragment
 * injectors to the DaggerAppCompatActivity injector, and then writes the activity's own four
 * fields through the static helpers below.
 */
package com.belrevia.bto.toozos.app.ui.pairing.newpairing;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscovery;
import com.belrevia.bto.toozos.app.ui.pairing.FoundDevicesAdapter;
import com.belrevia.bto.toozos.dagger.internals.ViewModelFactory;
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectionsActivity_MembersInjector implements MembersInjector<ConnectionsActivity> {
  // Supplies the androidx fragment injector. The next field supplies the one for the platform
  // android.app.Fragment type. Both end up in base DaggerAppCompatActivity fields rather than in
  // fields declared by ConnectionsActivity.
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<FoundDevicesAdapter> pairingDeviceAdapterProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<BluetoothDiscovery> bluetoothDiscoveryProvider;

  // Keeps the providers exactly as given and calls none of them, so creating this injector does
  // not create any dependency.
  public ConnectionsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<FoundDevicesAdapter> pairingDeviceAdapterProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<BluetoothDiscovery> bluetoothDiscoveryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.pairingDeviceAdapterProvider = pairingDeviceAdapterProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bluetoothDiscoveryProvider = bluetoothDiscoveryProvider;
  }

  // Static factory that does the same as the constructor, returning the result typed as the
  // MembersInjector interface.
  public static MembersInjector<ConnectionsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<FoundDevicesAdapter> pairingDeviceAdapterProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<BluetoothDiscovery> bluetoothDiscoveryProvider) {
    return new ConnectionsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, pairingDeviceAdapterProvider, connectivityManagerProvider, viewModelFactoryProvider, bluetoothDiscoveryProvider);
  }

  @Override
  public void injectMembers(ConnectionsActivity instance) {
    // Base-class fields are set first, then the activity's own. Each provider's get() runs once
    // per call, so injecting the same activity twice asks every provider again and overwrites all
    // six fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectPairingDeviceAdapter(instance, pairingDeviceAdapterProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBluetoothDiscovery(instance, bluetoothDiscoveryProvider.get());
  }

  // Writes the field directly, so pairingDeviceAdapter on ConnectionsActivity must be visible from
  // this package, and the same holds for the three setters below. These helpers let a caller set
  // one field without touching the other providers.
  public static void injectPairingDeviceAdapter(ConnectionsActivity instance,
      FoundDevicesAdapter pairingDeviceAdapter) {
    instance.pairingDeviceAdapter = pairingDeviceAdapter;
  }

  public static void injectConnectivityManager(ConnectionsActivity instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectViewModelFactory(ConnectionsActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBluetoothDiscovery(ConnectionsActivity instance,
      BluetoothDiscovery bluetoothDiscovery) {
    instance.bluetoothDiscovery = bluetoothDiscovery;
  }
}
