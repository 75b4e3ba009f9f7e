/*
 * Injects a DisconnectedStateFragment, which needs nothing beyond what DaggerFragment itself
 * needs. The only provider held is for the child fragment injector. injectMembers passes that
 * provider's value to DaggerFragment's own member injector.
 */
package com.belrevia.bto.toozos.app.ui.home.home;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DisconnectedStateFragment_MembersInjector implements MembersInjector<DisconnectedStateFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public DisconnectedStateFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<DisconnectedStateFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    // Equivalent to calling the constructor directly.
    return new DisconnectedStateFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(DisconnectedStateFragment instance) {
    // No fields of the fragment are set here; only the DaggerFragment base receives its child
    // fragment injector.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
