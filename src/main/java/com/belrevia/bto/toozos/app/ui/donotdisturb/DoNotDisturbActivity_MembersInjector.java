/*
 * Sets up a DoNotDisturbActivity's dependencies after Android has created it. The class holds one
 * Provider per dependency. injectMembers takes a value from each provider and stores it in the
 * activity. The two fragment injectors are passed to the DaggerAppCompatActivity injector, and the
 * four activity fields are set through the static inject helpers. Those helpers can also be called
 * on their own to set a single field, for example when a test builds the activity by hand.
 */
package com.belrevia.bto.toozos.app.ui.donotdisturb;

import android.telecom.TelecomManager;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager;
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters;
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DoNotDisturbActivity_MembersInjector implements MembersInjector<DoNotDisturbActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<AppNotificationsListManager> appNotificationsListManagerProvider;

  private final Provider<DoNotDisturbModeParameters> doNotDisturbModeParametersProvider;

  private final Provider<SettingsParameters> settingsParametersProvider;

  private final Provider<TelecomManager> telecomManagerProvider;

  /**
   * Only stores the providers and does not call get() on any of them, so no dependency is resolved
   * until injectMembers runs.
   */
  public DoNotDisturbActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AppNotificationsListManager> appNotificationsListManagerProvider,
      Provider<DoNotDisturbModeParameters> doNotDisturbModeParametersProvider,
      Provider<SettingsParameters> settingsParametersProvider,
      Provider<TelecomManager> telecomManagerProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.appNotificationsListManagerProvider = appNotificationsListManagerProvider;
    this.doNotDisturbModeParametersProvider = doNotDisturbModeParametersProvider;
    this.settingsParametersProvider = settingsParametersProvider;
    this.telecomManagerProvider = telecomManagerProvider;
  }

  /**
   * Static entry point that does the same as the constructor; it returns the interface type so
   * callers only see MembersInjector<DoNotDisturbActivity>.
   */
  public static MembersInjector<DoNotDisturbActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AppNotificationsListManager> appNotificationsListManagerProvider,
      Provider<DoNotDisturbModeParameters> doNotDisturbModeParametersProvider,
      Provider<SettingsParameters> settingsParametersProvider,
      Provider<TelecomManager> telecomManagerProvider) {
    return new DoNotDisturbActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        appNotificationsListManagerProvider,
        doNotDisturbModeParametersProvider,
        settingsParametersProvider,
        telecomManagerProvider);
  }

  /**
   * The inherited fragment injectors are set before the activity's own fields. get() is called
   * once per injection, so injecting a second activity asks each provider again instead of reusing
   * the values from the first.
   */
  @Override
  public void injectMembers(DoNotDisturbActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    injectAppNotificationsListManager(instance, appNotificationsListManagerProvider.get());
    injectDoNotDisturbModeParameters(instance, doNotDisturbModeParametersProvider.get());
    injectSettingsParameters(instance, settingsParametersProvider.get());
    injectTelecomManager(instance, telecomManagerProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so appNotificationsListManager and the
   * other target fields must stay visible from this package; making them private would break
   * compilation here.
   */
  public static void injectAppNotificationsListManager(
      DoNotDisturbActivity instance, AppNotificationsListManager appNotificationsListManager) {
    instance.appNotificationsListManager = appNotificationsListManager;
  }

  public static void injectDoNotDisturbModeParameters(
      DoNotDisturbActivity instance, DoNotDisturbModeParameters doNotDisturbModeParameters) {
    instance.doNotDisturbModeParameters = doNotDisturbModeParameters;
  }

  public static void injectSettingsParameters(
      DoNotDisturbActivity instance, SettingsParameters settingsParameters) {
    instance.settingsParameters = settingsParameters;
  }

  public static void injectTelecomManager(
      DoNotDisturbActivity instance, TelecomManager telecomManager) {
    instance.telecomManager = telecomManager;
  }
}
