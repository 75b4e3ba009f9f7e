/*
 * Fills the two injectable fields of a PairingFailFragment from Dagger providers. The constructor
 * and create only keep the providers. Each injectMembers call resolves both providers once,
 * setting the base DaggerFragment child injector first and then the fragment's viewModelFactory.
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
public final class PairingFailFragment_MembersInjector implements MembersInjector<PairingFailFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  // Stores the providers without calling them; resolution waits for injectMembers.
  public PairingFailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PairingFailFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new PairingFailFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PairingFailFragment instance) {
    // Base-class injection comes first, then the fragment's own field. Repeating the call fetches
    // fresh values from both providers and overwrites the fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field directly, so it must be visible from this package. This helper lets the
  // factory be set without the child injector provider.
  public static void injectViewModelFactory(PairingFailFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
