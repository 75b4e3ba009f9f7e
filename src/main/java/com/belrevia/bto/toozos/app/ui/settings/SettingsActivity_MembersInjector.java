/*
 * Dagger members injector for SettingsActivity. It stores seven providers and, when injectMembers
 * is called, pulls one value from each and assigns it to the activity. The two fragment injectors
 * are handed to the DaggerAppCompatActivity injector first, so the base class is set up before the
 * five activity fields are written through this class's static setters. Construction only keeps
 * the providers, so nothing is created until an activity is injected.
 */
package com.belrevia.bto.toozos.app.ui.settings;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager;
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters;
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;
import com.belrevia.bto.toozos.managers.MessageCommunicator;
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<MessageCommunicator> messageCommunicatorProvider;

  /**
   * The notifications list manager and settings parameters are the two dependencies this activity
   * has beyond those of the screen settings activity.
   */
  private final Provider<AppNotificationsListManager> appNotificationsListManagerProvider;

  private final Provider<SettingsParameters> settingsParametersProvider;

  private final Provider<GlassParameters> glassParametersProvider;

  /**
   * Each provider is kept as given with no null check, so a null provider only fails when
   * injectMembers calls get() on it.
   */
  public SettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider,
      Provider<AppNotificationsListManager> appNotificationsListManagerProvider,
      Provider<SettingsParameters> settingsParametersProvider,
      Provider<GlassParameters> glassParametersProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.messageCommunicatorProvider = messageCommunicatorProvider;
    this.appNotificationsListManagerProvider = appNotificationsListManagerProvider;
    this.settingsParametersProvider = settingsParametersProvider;
    this.glassParametersProvider = glassParametersProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider,
      Provider<AppNotificationsListManager> appNotificationsListManagerProvider,
      Provider<SettingsParameters> settingsParametersProvider,
      Provider<GlassParameters> glassParametersProvider) {
    return new SettingsActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectivityManagerProvider, messageCommunicatorProvider, appNotificationsListManagerProvider, settingsParametersProvider, glassParametersProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The two base-class injectors are set before any of the activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectMessageCommunicator(instance, messageCommunicatorProvider.get());
    // Each get() runs inside this call, one after another, so a provider that throws leaves the
    // fields before it set and the ones after it unset.
    injectAppNotificationsListManager(instance, appNotificationsListManagerProvider.get());
    injectSettingsParameters(instance, settingsParametersProvider.get());
    injectGlassParameters(instance, glassParametersProvider.get());
  }

  public static void injectConnectivityManager(SettingsActivity instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectMessageCommunicator(SettingsActivity instance,
      MessageCommunicator messageCommunicator) {
    instance.messageCommunicator = messageCommunicator;
  }

  public static void injectAppNotificationsListManager(SettingsActivity instance,
      AppNotificationsListManager appNotificationsListManager) {
    // Plain field write; calling it again replaces the earlier value, and it can set this one
    // field without touching the others.
    instance.appNotificationsListManager = appNotificationsListManager;
  }

  public static void injectSettingsParameters(SettingsActivity instance,
      SettingsParameters settingsParameters) {
    instance.settingsParameters = settingsParameters;
  }

  public static void injectGlassParameters(SettingsActivity instance,
      GlassParameters glassParameters) {
    instance.glassParameters = glassParameters;
  }
}
