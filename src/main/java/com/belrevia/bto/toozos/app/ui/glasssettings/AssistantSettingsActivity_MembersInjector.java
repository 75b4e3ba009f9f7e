/*
 * Fills the dependency fields of an AssistantSettingsActivity. The constructor, or create, stores
 * three providers without calling them. Each injectMembers call then asks every provider for a
 * value and writes it into the activity. The two fragment injectors are set through the
 * base-activity injector, and the settings field is set through the static helper in this class.
 */
package com.belrevia.bto.toozos.app.ui.glasssettings;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AssistantSettingsActivity_MembersInjector implements MembersInjector<AssistantSettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<SettingsParameters> settingsParametersProvider;

  /**
   * Only keeps references to the providers, so creating this injector resolves no dependency and
   * cannot fail on one.
   */
  public AssistantSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.settingsParametersProvider = settingsParametersProvider;
  }

  public static MembersInjector<AssistantSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    return new AssistantSettingsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, settingsParametersProvider);
  }

  @Override
  public void injectMembers(AssistantSettingsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectSettingsParameters(instance, settingsParametersProvider.get());
  }

  /**
   * Plain field assignment with no null check. The activity's settingsParameters field must
   * therefore be reachable from this package.
   */
  public static void injectSettingsParameters(AssistantSettingsActivity instance,
      SettingsParameters settingsParameters) {
    instance.settingsParameters = settingsParameters;
  }
}
