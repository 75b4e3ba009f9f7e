/*
 * Fills the injectable fields of an OnboardingActivity from four Providers stored at construction.
 * injectMembers sets the two fragment-dispatching injectors through
 * DaggerAppCompatActivity_MembersInjector, then onboarding and settings parameters through this
 * class's static setters. No Provider is called before injectMembers, and each call asks every
 * Provider once more.
 */
package com.belrevia.bto.toozos.app.ui.onboarding;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.OnboardingParameters;
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<OnboardingParameters> onboardingParametersProvider;

  private final Provider<SettingsParameters> settingsParametersProvider;

  public OnboardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OnboardingParameters> onboardingParametersProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.onboardingParametersProvider = onboardingParametersProvider;
    this.settingsParametersProvider = settingsParametersProvider;
  }

  /**
   * Same as the constructor. It only stores the Providers, so creating the injector builds no
   * dependency.
   */
  public static MembersInjector<OnboardingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<OnboardingParameters> onboardingParametersProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    return new OnboardingActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, onboardingParametersProvider, settingsParametersProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // The inherited fields are set before the activity's own. Each get() happens at its step, so a
    // Provider that throws leaves the later fields at their previous values.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectOnboardingParameters(instance, onboardingParametersProvider.get());
    injectSettingsParameters(instance, settingsParametersProvider.get());
  }

  /**
   * Writes the field straight, with no null check, so null is stored as given. The field must be
   * visible to this package. Being static, it lets a caller set this one field without using a
   * Provider.
   */
  public static void injectOnboardingParameters(OnboardingActivity instance, OnboardingParameters onboardingParameters) {
    instance.onboardingParameters = onboardingParameters;
  }

  public static void injectSettingsParameters(OnboardingActivity instance, SettingsParameters settingsParameters) {
    instance.settingsParameters = settingsParameters;
  }
}
