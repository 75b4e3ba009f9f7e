/*
 * Fills a NavigationHereToozieSearchFragment in the same two steps as its sibling fragment: first
 * the child fragment injector held by the DaggerFragment parent, then the search fragment's
 * toozieParameters. The providers are kept as given and asked with get() only inside
 * injectMembers, so each injection takes the value bound at that moment. injectToozieParameters
 * sets just that field.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.ToozieParameters;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class NavigationHereToozieSearchFragment_MembersInjector implements MembersInjector<NavigationHereToozieSearchFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ToozieParameters> toozieParametersProvider;

  public NavigationHereToozieSearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ToozieParameters> toozieParametersProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.toozieParametersProvider = toozieParametersProvider;
  }

  public static MembersInjector<NavigationHereToozieSearchFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ToozieParameters> toozieParametersProvider) {
    return new NavigationHereToozieSearchFragment_MembersInjector(childFragmentInjectorProvider, toozieParametersProvider);
  }

  @Override
  public void injectMembers(NavigationHereToozieSearchFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectToozieParameters(instance, toozieParametersProvider.get());
  }

  public static void injectToozieParameters(NavigationHereToozieSearchFragment instance, ToozieParameters toozieParameters) {
    // The search fragment's field is written directly, so it must be reachable from this package.
    instance.toozieParameters = toozieParameters;
  }
}
