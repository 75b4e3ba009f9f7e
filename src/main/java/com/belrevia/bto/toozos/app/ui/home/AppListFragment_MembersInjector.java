/*
 * Injects an AppListFragment with a child fragment injector and three collaborators: a
 * connectivity manager, a message communicator and a provider of tooz applications. The child
 * injector is passed to the base-fragment injector. The other three are written by static helpers
 * that each set one package-visible field. Providers are retained from construction and asked for
 * values only inside injectMembers.
 */
package com.belrevia.bto.toozos.app.ui.home;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.managers.MessageCommunicator;
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager;
import com.belrevia.bto.toozos.toozapps.ToozApplicationsProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AppListFragment_MembersInjector implements MembersInjector<AppListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<MessageCommunicator> messageCommunicatorProvider;

  private final Provider<ToozApplicationsProvider> toozApplicationsProvider;

  /**
   * Only stores the four providers; none of them is called at this point.
   */
  public AppListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider,
      Provider<ToozApplicationsProvider> toozApplicationsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.messageCommunicatorProvider = messageCommunicatorProvider;
    this.toozApplicationsProvider = toozApplicationsProvider;
  }

  public static MembersInjector<AppListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<MessageCommunicator> messageCommunicatorProvider,
      Provider<ToozApplicationsProvider> toozApplicationsProvider) {
    return new AppListFragment_MembersInjector(childFragmentInjectorProvider, connectivityManagerProvider, messageCommunicatorProvider, toozApplicationsProvider);
  }

  @Override
  public void injectMembers(AppListFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectMessageCommunicator(instance, messageCommunicatorProvider.get());
    injectToozApplicationsProvider(instance, toozApplicationsProvider.get());
  }

  /**
   * The helpers below perform a bare field write with no null check. A null value from a provider
   * ends up in the fragment as is.
   */
  public static void injectConnectivityManager(AppListFragment instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectMessageCommunicator(AppListFragment instance,
      MessageCommunicator messageCommunicator) {
    instance.messageCommunicator = messageCommunicator;
  }

  public static void injectToozApplicationsProvider(AppListFragment instance,
      ToozApplicationsProvider toozApplicationsProvider) {
    instance.toozApplicationsProvider = toozApplicationsProvider;
  }
}
