/*
 * Assigns a BrightnessFragment's injected fields from four Dagger providers, which are stored by
 * the constructor or by create. injectMembers takes one value from each provider in a fixed order.
 * The child fragment injector goes first, through DaggerFragment's member injector. The
 * connectivity manager, message communicator and glass parameters follow through the static inject
 * methods, which can also be called alone to set a single field.
 */
package com.belrevia.bto.toozos.app.ui.home.home;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters;
import com.belrevia.bto.toozos.managers.MessageCommunicator;
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BrightnessFragment_MembersInjector implements MembersInjector<BrightnessFragment> {
  /**
   * Its value is not stored on the fragment by this class; it is handed to
   * DaggerFragment_MembersInjector in injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<MessageCommunicator> messageCommunicatorProvider;

  private final Provider<GlassParameters> glassParametersProvider;

  public BrightnessFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider,
      Provider<GlassParameters> glassParametersProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.messageCommunicatorProvider = messageCommunicatorProvider;
    this.glassParametersProvider = glassParametersProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; the two are interchangeable.
   */
  public static MembersInjector<BrightnessFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider,
      Provider<GlassParameters> glassParametersProvider) {
    return new BrightnessFragment_MembersInjector(
        childFragmentInjectorProvider,
        connectivityManagerProvider,
        messageCommunicatorProvider,
        glassParametersProvider);
  }

  @Override
  public void injectMembers(BrightnessFragment instance) {
    // get() is called once per provider for each injectMembers call, so whether two fragments
    // share an instance depends on each provider's scope.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectMessageCommunicator(instance, messageCommunicatorProvider.get());
    injectGlassParameters(instance, glassParametersProvider.get());
  }

  public static void injectConnectivityManager(BrightnessFragment instance,
      ConnectivityManager connectivityManager) {
    // A plain field write, so connectivityManager must be non-private and reachable from this
    // package.
    instance.connectivityManager = connectivityManager;
  }

  public static void injectMessageCommunicator(BrightnessFragment instance,
      MessageCommunicator messageCommunicator) {
    // Overwrites any value already in the field; calling it again simply replaces the value.
    instance.messageCommunicator = messageCommunicator;
  }

  public static void injectGlassParameters(BrightnessFragment instance,
      GlassParameters glassParameters) {
    // Like the other setters, it does no null check and stores whatever the provider returned.
    instance.glassParameters = glassParameters;
  }
}
