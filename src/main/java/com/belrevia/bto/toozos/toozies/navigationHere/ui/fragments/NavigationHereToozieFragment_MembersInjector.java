/*
 * Fills a NavigationHereToozieFragment in two steps: the child fragment injector that its
 * DaggerFragment parent needs, then the fragment's own toozieParameters. Both providers are only
 * stored by the constructor and create. Their values are fetched when injectMembers is called, not
 * before, and the static injectToozieParameters sets the single field on its own.
 */
package com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.ToozieParameters;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class NavigationHereToozieFragment_MembersInjector implements MembersInjector<NavigationHereToozieFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ToozieParameters> toozieParametersProvider;

  public NavigationHereToozieFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ToozieParameters> toozieParametersProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.toozieParametersProvider = toozieParametersProvider;
  }

  public static MembersInjector<NavigationHereToozieFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ToozieParameters> toozieParametersProvider) {
    return new NavigationHereToozieFragment_MembersInjector(childFragmentInjectorProvider, toozieParametersProvider);
  }

  @Override
  public void injectMembers(NavigationHereToozieFragment instance) {
    // The parent class's injector field is set before the subclass field, through DaggerFragment's
    // own injector.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectToozieParameters(instance, toozieParametersProvider.get());
  }

  public static void injectToozieParameters(NavigationHereToozieFragment instance, ToozieParameters toozieParameters) {
    instance.toozieParameters = toozieParameters;
  }
}
