/*
 * Injects a LocationOnboardingFragment with the same two values as its sibling onboarding
 * injectors. The child-fragment injector is set through the dagger-android setter, and
 * SettingsParameters through the BaseOnboardingFragment_MembersInjector setter.
 */
package com.belrevia.bto.toozos.app.ui.onboarding.fragment;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LocationOnboardingFragment_MembersInjector implements MembersInjector<LocationOnboardingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SettingsParameters> settingsParametersProvider;

  /**
   * Only keeps the providers, so a provider that throws does so later, inside injectMembers, not
   * here.
   */
  public LocationOnboardingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.settingsParametersProvider = settingsParametersProvider;
  }

  public static MembersInjector<LocationOnboardingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    return new LocationOnboardingFragment_MembersInjector(childFragmentInjectorProvider, settingsParametersProvider);
  }

  @Override
  public void injectMembers(LocationOnboardingFragment instance) {
    // Each injection calls get() again, so a fragment receives whatever the provider hands out at
    // that call.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseOnboardingFragment_MembersInjector.injectSettingsParameters(instance, settingsParametersProvider.get());
  }
}
