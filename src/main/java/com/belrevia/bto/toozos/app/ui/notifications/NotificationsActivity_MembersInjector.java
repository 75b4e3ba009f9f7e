/*
 * Fills the injectable fields of a NotificationsActivity from four Providers held since
 * construction. injectMembers sets the support and framework fragment injectors through
 * DaggerAppCompatActivity_MembersInjector, then the notifications list manager and settings
 * parameters through this class's static setters. Each Provider is asked once per injectMembers
 * call, in that order, so nothing is created earlier.
 */
package com.belrevia.bto.toozos.app.ui.notifications;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager;
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<AppNotificationsListManager> appNotificationsListManagerProvider;

  private final Provider<SettingsParameters> settingsParametersProvider;

  public NotificationsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AppNotificationsListManager> appNotificationsListManagerProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.appNotificationsListManagerProvider = appNotificationsListManagerProvider;
    this.settingsParametersProvider = settingsParametersProvider;
  }

  /**
   * Same as the constructor. It keeps the Providers and calls none of them here.
   */
  public static MembersInjector<NotificationsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AppNotificationsListManager> appNotificationsListManagerProvider,
      Provider<SettingsParameters> settingsParametersProvider) {
    return new NotificationsActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, appNotificationsListManagerProvider, settingsParametersProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    // Fragment injectors come before the activity's own fields. If a Provider throws, the fields
    // after it are not assigned during this call.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectAppNotificationsListManager(instance, appNotificationsListManagerProvider.get());
    injectSettingsParameters(instance, settingsParametersProvider.get());
  }

  /**
   * Assigns the field directly without a null check, so a null argument is stored as null. Because
   * it is static, a caller can set this field with any instance, independent of the Providers. The
   * field must not be private for this assignment to compile from this package.
   */
  public static void injectAppNotificationsListManager(NotificationsActivity instance, AppNotificationsListManager appNotificationsListManager) {
    instance.appNotificationsListManager = appNotificationsListManager;
  }

  public static void injectSettingsParameters(NotificationsActivity instance, SettingsParameters settingsParameters) {
    instance.settingsParameters = settingsParameters;
  }
}
