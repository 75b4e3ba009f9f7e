/*
 * Fills in ToozieApplication's injected members from nine Dagger providers. The constructor and
 * the static create only store the providers. injectMembers asks each provider for a value and
 * hands it on: the framework and support injectors go to the dagger.android DaggerApplication
 * setters, and the app's three services go into its fields through the static inject methods.
 * Those static methods set one field each and can be called on their own.
 */
package com.belrevia.bto.toozos.app;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.fragment.app.Fragment;

import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager;
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager;
import com.belrevia.bto.toozos.toozapps.ToozApplicationsProvider;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ToozieApplication_MembersInjector implements MembersInjector<ToozieApplication> {
  /**
   * The providers are only stored here; nothing is created until injectMembers calls get().
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  /**
   * This is the framework fragment type android.app.Fragment; the androidx Fragment imported above
   * has its own provider further down.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * This is the app's own ConnectivityManager from managers.connectivity, not the Android system
   * service of the same name.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<AppNotificationsListManager> appNotificationsListManagerProvider;

  private final Provider<ToozApplicationsProvider> toozApplicationsProvider;

  /**
   * Keeps each provider in the field of the same name; no provider is called here.
   */
  public ToozieApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<AppNotificationsListManager> appNotificationsListManagerProvider,
      Provider<ToozApplicationsProvider> toozApplicationsProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.appNotificationsListManagerProvider = appNotificationsListManagerProvider;
    this.toozApplicationsProvider = toozApplicationsProvider;
  }

  /**
   * Does the same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ToozieApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<AppNotificationsListManager> appNotificationsListManagerProvider,
      Provider<ToozApplicationsProvider> toozApplicationsProvider) {
    return new ToozieApplication_MembersInjector(activityInjectorProvider, broadcastReceiverInjectorProvider, fragmentInjectorProvider, serviceInjectorProvider, contentProviderInjectorProvider, supportFragmentInjectorProvider, connectivityManagerProvider, appNotificationsListManagerProvider, toozApplicationsProvider);
  }

  /**
   * The order is: the five framework injectors, then injectSetInjected, then the support-fragment
   * injector, then the app's three fields. Each call fetches fresh values from every provider, so
   * whether two calls get the same objects depends on the providers' scopes.
   */
  @Override
  public void injectMembers(ToozieApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjectorProvider.get());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
    // Records on the application that its injectors have been set; it takes no provider value.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Fully qualified because the support variant of DaggerApplication_MembersInjector has the
    // same simple name as the one imported above.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectAppNotificationsListManager(instance, appNotificationsListManagerProvider.get());
    injectToozApplicationsProvider(instance, toozApplicationsProvider.get());
  }

  /**
   * Assigns the field directly, so connectivityManager, like the two fields set below, must be
   * visible from this package.
   */
  public static void injectConnectivityManager(ToozieApplication instance, ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  /**
   * Writes the list manager into the application's appNotificationsListManager field.
   */
  public static void injectAppNotificationsListManager(ToozieApplication instance, AppNotificationsListManager appNotificationsListManager) {
    instance.appNotificationsListManager = appNotificationsListManager;
  }

  /**
   * Writes the applications provider into the application's toozApplicationsProvider field.
   */
  public static void injectToozApplicationsProvider(ToozieApplication instance, ToozApplicationsProvider toozApplicationsProvider) {
    instance.toozApplicationsProvider = toozApplicationsProvider;
  }
}
