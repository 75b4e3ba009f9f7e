/*
 * Fills the two injectable fields of a PairingFinalizationFragment from Dagger providers. Making
 * the injector only records the providers. injectMembers calls get() on each once, giving the
 * child fragment injector to the DaggerFragment injector before setting the fragment's own
 * viewModelFactory.
 */
package com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.dagger.internals.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PairingFinalizationFragment_MembersInjector implements MembersInjector<PairingFinalizationFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  // Keeps both providers as given; none is called until injectMembers.
  public PairingFinalizationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PairingFinalizationFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PairingFinalizationFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PairingFinalizationFragment instance) {
    // The base DaggerFragment field is filled before viewModelFactory. Each call asks both
    // providers again, so injecting twice overwrites both fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Plain field assignment, which needs viewModelFactory to be visible from this package. Usable
  // on its own to set just the factory.
  public static void injectViewModelFactory(PairingFinalizationFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
