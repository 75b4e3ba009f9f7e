/*
 * Builds ContentProviderManager for Dagger from eleven dependencies, each held as a provider,
 * ranging from a Context and the BluetoothManager to settings parameters and phone state. The
 * constructor and create only store the providers. get() reads all eleven and passes them in one
 * fixed order to newInstance, which calls the ContentProviderManager constructor. No value is
 * cached, so each get() asks every provider again and returns a new manager.
 */
package com.belrevia.bto.toozos.service.contentprovider;

import android.content.Context;

import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager;
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters;
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;
import com.belrevia.bto.toozos.managers.GlassesManager;
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager;
import com.belrevia.bto.toozos.service.bluetooth.BluetoothManager;
import com.belrevia.bto.toozos.service.contentprovider.notification.call.PhoneState;
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager;
import com.belrevia.bto.toozos.service.features.FeatureLocator;
import com.belrevia.bto.toozos.toozapps.ToozApplicationsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentProviderManager_Factory implements Factory<ContentProviderManager> {
  private final Provider<GlassesManager> glassesManagerProvider;

  /**
   * The Context is whatever the graph binds for Context, since no Application or Activity type is
   * required here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingsParameters> settingsParametersProvider;

  private final Provider<DoNotDisturbModeParameters> doNotDisturbModeParametersProvider;

  private final Provider<StackManager> stackManagerProvider;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  /**
   * Despite the field name, this is a Provider of ToozApplicationsProvider; its get() returns that
   * object, which is passed on as is rather than as a further provider.
   */
  private final Provider<ToozApplicationsProvider> toozApplicationsProvider;

  private final Provider<AppNotificationsListManager> appNotificationsListManagerProvider;

  /**
   * ConnectivityManager here is the app's own class from managers.connectivity, not
   * android.net.ConnectivityManager, and the import decides which one is meant.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<FeatureLocator> featureLocatorProvider;

  /**
   * PhoneState comes from the call-notification package, the same package as the phone-state
   * listener injected into ServiceCore.
   */
  private final Provider<PhoneState> phoneStateProvider;

  /**
   * The eleven parameters map one to one onto the fields, and all their types differ, so swapping
   * two fails to compile rather than miswiring.
   */
  public ContentProviderManager_Factory(Provider<GlassesManager> glassesManagerProvider,
      Provider<Context> contextProvider, Provider<SettingsParameters> settingsParametersProvider,
      Provider<DoNotDisturbModeParameters> doNotDisturbModeParametersProvider,
      Provider<StackManager> stackManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<ToozApplicationsProvider> toozApplicationsProvider,
      Provider<AppNotificationsListManager> appNotificationsListManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<FeatureLocator> featureLocatorProvider, Provider<PhoneState> phoneStateProvider) {
    this.glassesManagerProvider = glassesManagerProvider;
    this.contextProvider = contextProvider;
    this.settingsParametersProvider = settingsParametersProvider;
    this.doNotDisturbModeParametersProvider = doNotDisturbModeParametersProvider;
    this.stackManagerProvider = stackManagerProvider;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
    this.toozApplicationsProvider = toozApplicationsProvider;
    this.appNotificationsListManagerProvider = appNotificationsListManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.featureLocatorProvider = featureLocatorProvider;
    this.phoneStateProvider = phoneStateProvider;
  }

  @Override
  public ContentProviderManager get() {
    // Providers are read from glassesManagerProvider through phoneStateProvider in this order; if
    // one throws, the later ones are never asked and no manager is created.
    return newInstance(glassesManagerProvider.get(), contextProvider.get(), settingsParametersProvider.get(), doNotDisturbModeParametersProvider.get(), stackManagerProvider.get(), bluetoothManagerProvider.get(), toozApplicationsProvider.get(), appNotificationsListManagerProvider.get(), connectivityManagerProvider.get(), featureLocatorProvider.get(), phoneStateProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eleven providers in the same order.
   */
  public static ContentProviderManager_Factory create(
      Provider<GlassesManager> glassesManagerProvider, Provider<Context> contextProvider,
      Provider<SettingsParameters> settingsParametersProvider,
      Provider<DoNotDisturbModeParameters> doNotDisturbModeParametersProvider,
      Provider<StackManager> stackManagerProvider,
      Provider<BluetoothManager> bluetoothManagerProvider,
      Provider<ToozApplicationsProvider> toozApplicationsProvider,
      Provider<AppNotificationsListManager> appNotificationsListManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<FeatureLocator> featureLocatorProvider, Provider<PhoneState> phoneStateProvider) {
    return new ContentProviderManager_Factory(glassesManagerProvider, contextProvider, settingsParametersProvider, doNotDisturbModeParametersProvider, stackManagerProvider, bluetoothManagerProvider, toozApplicationsProvider, appNotificationsListManagerProvider, connectivityManagerProvider, featureLocatorProvider, phoneStateProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller that already holds the dependencies can
   * build a ContentProviderManager without any Provider wrappers.
   */
  public static ContentProviderManager newInstance(GlassesManager glassesManager, Context context,
      SettingsParameters settingsParameters, DoNotDisturbModeParameters doNotDisturbModeParameters,
      StackManager stackManager, BluetoothManager bluetoothManager,
      ToozApplicationsProvider toozApplicationsProvider,
      AppNotificationsListManager appNotificationsListManager,
      ConnectivityManager connectivityManager, FeatureLocator featureLocator,
      PhoneState phoneState) {
    return new ContentProviderManager(glassesManager, context, settingsParameters, doNotDisturbModeParameters, stackManager, bluetoothManager, toozApplicationsProvider, appNotificationsListManager, connectivityManager, featureLocator, phoneState);
  }
}
