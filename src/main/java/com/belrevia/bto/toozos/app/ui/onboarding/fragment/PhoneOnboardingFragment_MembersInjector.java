/*
 * Injects a PhoneOnboardingFragment using two providers held from construction. injectMembers sets
 * the child-fragment injector first, then the settingsParameters field declared in
 * BaseOnboardingFragment, each through the static setter of the matching injector.
 */
package com.belrevia.bto.toozos.app.ui.onboarding.fragment;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the two final providers, so one injector can inject any number of
 * fragments.
 */
public final class PhoneOnboardingFragment_MembersInjector implements MembersInjector<PhoneOnboardingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SettingsParameters> settingsParametersProvider;

  public PhoneOnboardingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.settingsParametersProvider = settingsParametersProvider;
  }

  public static MembersInjector<PhoneOnboardingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    return new PhoneOnboardingFragment_MembersInjector(childFragmentInjectorProvider, settingsParametersProvider);
  }

  @Override
  public void injectMembers(PhoneOnboardingFragment instance) {
    // If either provider's get() throws, injection stops there and the fragment keeps only the
    // fields already set.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseOnboardingFragment_MembersInjector.injectSettingsParameters(instance, settingsParametersProvider.get());
  }
}
