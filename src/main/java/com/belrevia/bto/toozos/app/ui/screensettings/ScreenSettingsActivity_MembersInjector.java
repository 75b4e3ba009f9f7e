/*
 * Dagger members injector that fills the dependency fields of a ScreenSettingsActivity after the
 * activity has been built. It keeps one Provider per dependency, received through the constructor
 * or create. injectMembers asks each provider for a value at call time and assigns it. The two
 * fragment injectors go first, through the DaggerAppCompatActivity injector, and the activity's
 * own three fields follow through the static setters here, which can also be called alone to set a
 * single field.
 */
package com.belrevia.bto.toozos.app.ui.screensettings;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters;
import com.belrevia.bto.toozos.managers.MessageCommunicator;
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ScreenSettingsActivity_MembersInjector implements MembersInjector<ScreenSettingsActivity> {
  /**
   * Supplies the AndroidX fragment injector used by the DaggerAppCompatActivity base; the next
   * field serves the android.app.Fragment variant.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<MessageCommunicator> messageCommunicatorProvider;

  private final Provider<GlassParameters> glassParametersProvider;

  public ScreenSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider,
      Provider<GlassParameters> glassParametersProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.messageCommunicatorProvider = messageCommunicatorProvider;
    this.glassParametersProvider = glassParametersProvider;
  }

  /**
   * Only forwards to the constructor, and the providers are stored, not invoked, so no dependency
   * is resolved until injectMembers runs.
   */
  public static MembersInjector<ScreenSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider,
      Provider<GlassParameters> glassParametersProvider) {
    return new ScreenSettingsActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, connectivityManagerProvider, messageCommunicatorProvider, glassParametersProvider);
  }

  @Override
  public void injectMembers(ScreenSettingsActivity instance) {
    // Base-class fields are set before the activity's own; because get() is called on every
    // injection, whether activities share one instance depends on each provider's scope.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectMessageCommunicator(instance, messageCommunicatorProvider.get());
    injectGlassParameters(instance, glassParametersProvider.get());
  }

  public static void injectConnectivityManager(ScreenSettingsActivity instance,
      ConnectivityManager connectivityManager) {
    // Direct field write, so the activity field must not be private; a null argument just leaves
    // the field null.
    instance.connectivityManager = connectivityManager;
  }

  public static void injectMessageCommunicator(ScreenSettingsActivity instance,
      MessageCommunicator messageCommunicator) {
    instance.messageCommunicator = messageCommunicator;
  }

  public static void injectGlassParameters(ScreenSettingsActivity instance,
      GlassParameters glassParameters) {
    instance.glassParameters = glassParameters;
  }
}
