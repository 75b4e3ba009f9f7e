/*
 * Fills the injectable fields of a PairingEnableBluetoothFragment from two Dagger providers.
 * Creating the injector only stores them. injectMembers calls get() on each provider once, passing
 * the child fragment injector to the DaggerFragment injector first and then setting
 * viewModelFactory.
 */
package com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.dagger.internals.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PairingEnableBluetoothFragment_MembersInjector implements MembersInjector<PairingEnableBluetoothFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Providers stay unresolved until injectMembers runs, so building this injector creates no
   * dependency.
   */
  public PairingEnableBluetoothFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PairingEnableBluetoothFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PairingEnableBluetoothFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PairingEnableBluetoothFragment instance) {
    // The base DaggerFragment field is set before the fragment's own. A second call asks both
    // providers again and overwrites both fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field write, so viewModelFactory must be reachable from this package. Callers can use
   * this alone to replace only the factory.
   */
  public static void injectViewModelFactory(PairingEnableBluetoothFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
