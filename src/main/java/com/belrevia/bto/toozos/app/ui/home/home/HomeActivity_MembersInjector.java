/*
 * Assigns a HomeActivity's injected fields from nine Dagger providers. The constructor or create
 * stores them. injectMembers takes one value from each in a fixed order. The first two go to
 * DaggerAppCompatActivity's member injector as the support and framework fragment injectors. The
 * remaining seven are written to the activity's own fields through the static inject methods, each
 * of which can also be used alone to set one field.
 */
package com.belrevia.bto.toozos.app.ui.home.home;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager;
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters;
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters;
import com.belrevia.bto.toozos.managers.MessageCommunicator;
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager;
import com.belrevia.bto.toozos.toozapps.ToozApplicationsProvider;
import com.belrevia.bto.toozos.util.MultiprocessPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Dispatching injector for androidx Fragment children.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Dispatching injector for the platform android.app.Fragment type; it is kept apart from the
   * androidx one because the two Fragment classes differ.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<MessageCommunicator> messageCommunicatorProvider;

  private final Provider<GlassParameters> glassParametersProvider;

  private final Provider<DoNotDisturbModeParameters> doNotDisturbModeParametersProvider;

  /**
   * Supplies a ToozApplicationsProvider instance despite its name; it is a javax Provider, not the
   * ToozApplicationsProvider itself.
   */
  private final Provider<ToozApplicationsProvider> toozApplicationsProvider;

  private final Provider<AppNotificationsListManager> appNotificationsListManagerProvider;

  /**
   * Supplies the multiprocess shared preferences written to the activity's preferences field.
   */
  private final Provider<MultiprocessPreferences.MultiprocessSharedPreferences> preferencesProvider;

  /**
   * Takes the providers in the same order in which injectMembers uses them; swapping two arguments
   * of the same type, such as the fragment injectors, would compile but wire them wrongly.
   */
  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider,
      Provider<GlassParameters> glassParametersProvider,
      Provider<DoNotDisturbModeParameters> doNotDisturbModeParametersProvider,
      Provider<ToozApplicationsProvider> toozApplicationsProvider,
      Provider<AppNotificationsListManager> appNotificationsListManagerProvider,
      Provider<MultiprocessPreferences.MultiprocessSharedPreferences> preferencesProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.messageCommunicatorProvider = messageCommunicatorProvider;
    this.glassParametersProvider = glassParametersProvider;
    this.doNotDisturbModeParametersProvider = doNotDisturbModeParametersProvider;
    this.toozApplicationsProvider = toozApplicationsProvider;
    this.appNotificationsListManagerProvider = appNotificationsListManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider,
      Provider<GlassParameters> glassParametersProvider,
      Provider<DoNotDisturbModeParameters> doNotDisturbModeParametersProvider,
      Provider<ToozApplicationsProvider> toozApplicationsProvider,
      Provider<AppNotificationsListManager> appNotificationsListManagerProvider,
      Provider<MultiprocessPreferences.MultiprocessSharedPreferences> preferencesProvider) {
    return new HomeActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        connectivityManagerProvider,
        messageCommunicatorProvider,
        glassParametersProvider,
        doNotDisturbModeParametersProvider,
        toozApplicationsProvider,
        appNotificationsListManagerProvider,
        preferencesProvider);
  }

  /**
   * Each provider's get() runs once per call. If one throws, the fields after it in this order
   * stay unset.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // Base class fields are filled before the activity's own fields, matching the order used by
    // the fragment injectors.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // From here on, each value goes through the static setter of the same name, which writes a
    // non-private field of HomeActivity directly.
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectMessageCommunicator(instance, messageCommunicatorProvider.get());
    injectGlassParameters(instance, glassParametersProvider.get());
    injectDoNotDisturbModeParameters(instance, doNotDisturbModeParametersProvider.get());
    injectToozApplicationsProvider(instance, toozApplicationsProvider.get());
    injectAppNotificationsListManager(instance, appNotificationsListManagerProvider.get());
    // Last step. The preferences come from the multiprocess wrapper, not from a plain
    // SharedPreferences.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectConnectivityManager(HomeActivity instance,
      ConnectivityManager connectivityManager) {
    // Direct assignment with no null check; a later call replaces the earlier value.
    instance.connectivityManager = connectivityManager;
  }

  public static void injectMessageCommunicator(HomeActivity instance,
      MessageCommunicator messageCommunicator) {
    instance.messageCommunicator = messageCommunicator;
  }

  public static void injectGlassParameters(HomeActivity instance, GlassParameters glassParameters) {
    instance.glassParameters = glassParameters;
  }

  public static void injectDoNotDisturbModeParameters(HomeActivity instance,
      DoNotDisturbModeParameters doNotDisturbModeParameters) {
    instance.doNotDisturbModeParameters = doNotDisturbModeParameters;
  }

  public static void injectToozApplicationsProvider(HomeActivity instance,
      ToozApplicationsProvider toozApplicationsProvider) {
    // The field receives the object from the provider, not the provider itself.
    instance.toozApplicationsProvider = toozApplicationsProvider;
  }

  public static void injectAppNotificationsListManager(HomeActivity instance,
      AppNotificationsListManager appNotificationsListManager) {
    instance.appNotificationsListManager = appNotificationsListManager;
  }

  public static void injectPreferences(HomeActivity instance,
      MultiprocessPreferences.MultiprocessSharedPreferences preferences) {
    // Requires HomeActivity.preferences to be visible from this package, as every setter here
    // requires for its field.
    instance.preferences = preferences;
  }
}
