/*
 * Sets the injectable fields of an AboutActivity from Providers stored at construction.
 * injectMembers takes one value from each Provider in a fixed order and hands it to a setter. The
 * two fragment injectors go through DaggerAppCompatActivity_MembersInjector, and the activity's
 * own three fields go through this class's static methods. No Provider is called before
 * injectMembers runs, and each call to injectMembers asks every Provider again.
 */
package com.belrevia.bto.toozos.app.ui.newabout;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters;
import com.belrevia.bto.toozos.managers.MessageCommunicator;
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<GlassParameters> glassParametersProvider;

  /**
   * As the import shows, this is the ConnectivityManager from the managers.connectivity package,
   * not android.net.ConnectivityManager.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<MessageCommunicator> messageCommunicatorProvider;

  public AboutActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<GlassParameters> glassParametersProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.glassParametersProvider = glassParametersProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.messageCommunicatorProvider = messageCommunicatorProvider;
  }

  /**
   * Matches the constructor. It stores the Providers without calling them, so building an injector
   * creates none of the dependencies.
   */
  public static MembersInjector<AboutActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<GlassParameters> glassParametersProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider) {
    return new AboutActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, glassParametersProvider, connectivityManagerProvider, messageCommunicatorProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // The inherited fields are set first, then glass parameters, connectivity manager and message
    // communicator in that order. A Provider that throws stops the sequence, and every field after
    // it keeps its old value.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectGlassParameters(instance, glassParametersProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectMessageCommunicator(instance, messageCommunicatorProvider.get());
  }

  /**
   * Each static setter assigns the field directly and does not check for null, so passing null
   * leaves the field null. The fields must therefore be visible to this package, not private.
   * Callers can also use these setters to place a chosen object without a Provider.
   */
  public static void injectGlassParameters(AboutActivity instance, GlassParameters glassParameters) {
    instance.glassParameters = glassParameters;
  }

  public static void injectConnectivityManager(AboutActivity instance, ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectMessageCommunicator(AboutActivity instance, MessageCommunicator messageCommunicator) {
    instance.messageCommunicator = messageCommunicator;
  }
}
