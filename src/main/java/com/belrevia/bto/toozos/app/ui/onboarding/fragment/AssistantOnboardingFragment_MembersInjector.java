/*
 * Fills the dependency fields of an AssistantOnboardingFragment that already exists. injectMembers
 * asks each of its two providers for a value at the moment of injection and writes both in through
 * static setters: the dagger-android DaggerFragment setter and the one in
 * BaseOnboardingFragment_MembersInjector.
 */
package com.belrevia.bto.toozos.app.ui.onboarding.fragment;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AssistantOnboardingFragment_MembersInjector implements MembersInjector<AssistantOnboardingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SettingsParameters> settingsParametersProvider;

  public AssistantOnboardingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.settingsParametersProvider = settingsParametersProvider;
  }

  /**
   * Only wraps the two providers, and nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<AssistantOnboardingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    return new AssistantOnboardingFragment_MembersInjector(childFragmentInjectorProvider, settingsParametersProvider);
  }

  @Override
  public void injectMembers(AssistantOnboardingFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // Reuses the base-class setter, which compiles only because AssistantOnboardingFragment
    // extends BaseOnboardingFragment, where the settingsParameters field is declared.
    BaseOnboardingFragment_MembersInjector.injectSettingsParameters(instance, settingsParametersProvider.get());
  }
}
