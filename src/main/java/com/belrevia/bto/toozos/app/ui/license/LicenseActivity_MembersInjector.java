/*
 * Fills the injectable fields of a LicenseActivity from four Providers stored at construction.
 * injectMembers first sets the two fragment-dispatching injectors through
 * DaggerAppCompatActivity_MembersInjector, then the view model and onboarding parameters through
 * this class's static setters. Each Provider is asked once per injectMembers call, so whether the
 * activity shares an object with other classes depends on how that Provider is bound.
 */
package com.belrevia.bto.toozos.app.ui.license;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.OnboardingParameters;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LicenseActivity_MembersInjector implements MembersInjector<LicenseActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<LicenseViewModel> licenseViewModelProvider;

  private final Provider<OnboardingParameters> onboardingParametersProvider;

  public LicenseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LicenseViewModel> licenseViewModelProvider,
      Provider<OnboardingParameters> onboardingParametersProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.licenseViewModelProvider = licenseViewModelProvider;
    this.onboardingParametersProvider = onboardingParametersProvider;
  }

  /**
   * Does the same as the constructor. It only stores the Providers and calls none of them, so
   * nothing is created until injectMembers runs.
   */
  public static MembersInjector<LicenseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<LicenseViewModel> licenseViewModelProvider,
      Provider<OnboardingParameters> onboardingParametersProvider) {
    return new LicenseActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, licenseViewModelProvider, onboardingParametersProvider);
  }

  @Override
  public void injectMembers(LicenseActivity instance) {
    // The inherited fragment injectors are set before the activity's own fields. Each get() runs
    // at its own step, so a Provider that throws stops the sequence and leaves the later fields as
    // they were.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectLicenseViewModel(instance, licenseViewModelProvider.get());
    injectOnboardingParameters(instance, onboardingParametersProvider.get());
  }

  /**
   * Writes the field straight, with no null check, so the field must be reachable from this
   * package. Callers can use it to set one field without going through a Provider.
   */
  public static void injectLicenseViewModel(LicenseActivity instance, LicenseViewModel licenseViewModel) {
    instance.licenseViewModel = licenseViewModel;
  }

  public static void injectOnboardingParameters(LicenseActivity instance, OnboardingParameters onboardingParameters) {
    instance.onboardingParameters = onboardingParameters;
  }
}
