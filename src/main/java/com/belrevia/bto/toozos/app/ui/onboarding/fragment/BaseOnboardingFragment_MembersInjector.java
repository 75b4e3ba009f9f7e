/*
 * Fills the fields of a BaseOnboardingFragment: injectMembers pulls a child-fragment injector and
 * a SettingsParameters from their providers and stores them on the instance. The subclass
 * injectors in this package also call the static injectSettingsParameters setter, so the
 * settingsParameters field is written in one place for the whole onboarding hierarchy.
 */
package com.belrevia.bto.toozos.app.ui.onboarding.fragment;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseOnboardingFragment_MembersInjector implements MembersInjector<BaseOnboardingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SettingsParameters> settingsParametersProvider;

  public BaseOnboardingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.settingsParametersProvider = settingsParametersProvider;
  }

  public static MembersInjector<BaseOnboardingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    return new BaseOnboardingFragment_MembersInjector(childFragmentInjectorProvider, settingsParametersProvider);
  }

  @Override
  public void injectMembers(BaseOnboardingFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectSettingsParameters(instance, settingsParametersProvider.get());
  }

  /**
   * Plain field write with no checks, so a null argument leaves settingsParameters null. The field
   * must stay visible to this package for the assignment to compile.
   */
  public static void injectSettingsParameters(BaseOnboardingFragment instance,
      SettingsParameters settingsParameters) {
    instance.settingsParameters = settingsParameters;
  }
}
