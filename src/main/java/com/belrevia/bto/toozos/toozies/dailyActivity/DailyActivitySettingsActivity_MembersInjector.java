/*
 * Fills the injectable fields of a DailyActivitySettingsActivity from three providers: the support
 * and framework fragment injectors that its DaggerAppCompatActivity parent holds, then the
 * activity's own toozieParameters. The constructor and create only store the providers, so nothing
 * is resolved until injectMembers runs and calls get() on each. What each call returns, a shared
 * or a new object, depends on how that provider is bound. The static injectToozieParameters sets
 * that one field without building an injector.
 */
package com.belrevia.bto.toozos.toozies.dailyActivity;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.ToozieParameters;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DailyActivitySettingsActivity_MembersInjector implements MembersInjector<DailyActivitySettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ToozieParameters> toozieParametersProvider;

  public DailyActivitySettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ToozieParameters> toozieParametersProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.toozieParametersProvider = toozieParametersProvider;
  }

  public static MembersInjector<DailyActivitySettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ToozieParameters> toozieParametersProvider) {
    return new DailyActivitySettingsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, toozieParametersProvider);
  }

  @Override
  public void injectMembers(DailyActivitySettingsActivity instance) {
    // The parent's fields are filled first, through the parent's own injector, and the activity's
    // own field last.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectToozieParameters(instance, toozieParametersProvider.get());
  }

  public static void injectToozieParameters(DailyActivitySettingsActivity instance, ToozieParameters toozieParameters) {
    // Writes the field directly, so toozieParameters must be reachable from this package.
    instance.toozieParameters = toozieParameters;
  }
}
