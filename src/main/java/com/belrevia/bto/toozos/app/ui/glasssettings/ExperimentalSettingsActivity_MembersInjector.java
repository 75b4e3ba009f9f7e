/*
 * Supplies an ExperimentalSettingsActivity with its dependencies. Three providers are stored at
 * construction, and nothing is fetched from them until injectMembers runs. At that point the
 * support and framework fragment injectors are handed to the base-activity injector, and the
 * settings object is written by the static helper. That helper can also set that single field
 * directly when no provider is wanted.
 */
package com.belrevia.bto.toozos.app.ui.glasssettings;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ExperimentalSettingsActivity_MembersInjector implements MembersInjector<ExperimentalSettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SettingsParameters> settingsParametersProvider;

  /**
   * Stores the providers as given; none is called here.
   */
  public ExperimentalSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.settingsParametersProvider = settingsParametersProvider;
  }

  public static MembersInjector<ExperimentalSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    return new ExperimentalSettingsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, settingsParametersProvider);
  }

  @Override
  public void injectMembers(ExperimentalSettingsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectSettingsParameters(instance, settingsParametersProvider.get());
  }

  /**
   * Sets the field directly and accepts null as is, so the target field must be visible from this
   * package.
   */
  public static void injectSettingsParameters(ExperimentalSettingsActivity instance,
      SettingsParameters settingsParameters) {
    instance.settingsParameters = settingsParameters;
  }
}
