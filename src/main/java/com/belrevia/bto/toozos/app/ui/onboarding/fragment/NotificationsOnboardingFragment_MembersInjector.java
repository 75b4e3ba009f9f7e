/*
 * Writes the dependencies of a NotificationsOnboardingFragment after it is created. injectMembers
 * reads the child-fragment injector and the SettingsParameters from the providers given to create
 * and passes them to shared static setters. The SettingsParameters setter lives in
 * BaseOnboardingFragment_MembersInjector because the field belongs to the base class.
 */
package com.belrevia.bto.toozos.app.ui.onboarding.fragment;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class NotificationsOnboardingFragment_MembersInjector implements MembersInjector<NotificationsOnboardingFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Read once per injectMembers call and never cached here.
   */
  private final Provider<SettingsParameters> settingsParametersProvider;

  public NotificationsOnboardingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.settingsParametersProvider = settingsParametersProvider;
  }

  public static MembersInjector<NotificationsOnboardingFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    return new NotificationsOnboardingFragment_MembersInjector(childFragmentInjectorProvider, settingsParametersProvider);
  }

  @Override
  public void injectMembers(NotificationsOnboardingFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // The argument is the subclass instance, while the setter's parameter type is
    // BaseOnboardingFragment, which this fragment extends.
    BaseOnboardingFragment_MembersInjector.injectSettingsParameters(instance, settingsParametersProvider.get());
  }
}
