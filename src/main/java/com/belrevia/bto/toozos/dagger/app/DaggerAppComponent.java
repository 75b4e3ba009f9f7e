/*
 * Builds the application's dependency graph with Dagger and hands its objects to the application,
 * its screens and its services. Builder.build creates the four modules and the component, and the
 * constructor runs initialize, which fills every provider field in dependency order. Providers
 * wrapped in DoubleCheck hold one lazily created instance for the component's lifetime; the others
 * build a new object on each get. Android objects are injected through dispatching injectors that
 * look up the object's class in one shared map, create a per-object subcomponent, and let its
 * inject method copy values from the parent's providers into the object's fields. Injection is
 * only valid after construction has finished, since every Impl reads the parent's fields through
 * DaggerAppComponent.this.
 */
package com.belrevia.bto.toozos.dagger.app;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import androidx.lifecycle.ViewModel;

import com.belrevia.bto.lib.bluetooth.async.Bluetooth;
import com.belrevia.bto.lib.bluetooth.discovery.BluetoothDiscovery;
import com.belrevia.bto.lib.bluetooth.state.BluetoothState;
import com.belrevia.bto.lib.protocol.validation.BluetoothMessageValidator;
import com.belrevia.bto.lib.time.DateTimeFormat;
import com.belrevia.bto.toozos.app.ToozieApplication;
import com.belrevia.bto.toozos.app.ToozieApplication_MembersInjector;
import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager;
import com.belrevia.bto.toozos.app.notifications.NotificationFactory;
import com.belrevia.bto.toozos.app.persistance.daos.NotificationApplicationDao;
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters;
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters_Factory;
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters;
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters_Factory;
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters_MembersInjector;
import com.belrevia.bto.toozos.app.persistance.preferences.OnboardingParameters;
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters;
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters_Factory;
import com.belrevia.bto.toozos.app.persistance.preferences.ToozieParameters;
import com.belrevia.bto.toozos.app.ui.donotdisturb.DoNotDisturbActivity;
import com.belrevia.bto.toozos.app.ui.donotdisturb.DoNotDisturbActivity_MembersInjector;
import com.belrevia.bto.toozos.app.ui.flash.FirmwareFileSelector;
import com.belrevia.bto.toozos.app.ui.flash.FirmwareFileSelector_Factory;
import com.belrevia.bto.toozos.app.ui.flash.FlashActivity;
import com.belrevia.bto.toozos.app.ui.flash.FlashActivity_MembersInjector;
import com.belrevia.bto.toozos.app.ui.flash.FlashViewModel;
import com.belrevia.bto.toozos.app.ui.flash.FlashViewModel_Factory;
import com.belrevia.bto.toozos.app.ui.glasssettings.AssistantSettingsActivity;
import com.belrevia.bto.toozos.app.ui.glasssettings.AssistantSettingsActivity_MembersInjector;
import com.belrevia.bto.toozos.app.ui.glasssettings.ExperimentalSettingsActivity;
import com.belrevia.bto.toozos.app.ui.glasssettings.ExperimentalSettingsActivity_MembersInjector;
import com.belrevia.bto.toozos.app.ui.glasssettings.GlassResetDialogFragment;
import com.belrevia.bto.toozos.app.ui.glasssettings.GlassResetDialogFragment_MembersInjector;
import com.belrevia.bto.toozos.app.ui.glasssettings.GlassSettingsActivity;
import com.belrevia.bto.toozos.app.ui.glasssettings.GlassSettingsActivity_MembersInjector;
import com.belrevia.bto.toozos.app.ui.home.AppListFragment;
import com.belrevia.bto.toozos.app.ui.home.AppListFragment_MembersInjector;
import com.belrevia.bto.toozos.app.ui.home.NotificationTestActivity;
import com.belrevia.bto.toozos.app.ui.home.NotificationTestActivity_MembersInjector;
import com.belrevia.bto.toozos.app.ui.home.home.BrightnessFragment;
import com.belrevia.bto.toozos.app.ui.home.home.BrightnessFragment_MembersInjector;
import com.belrevia.bto.toozos.app.ui.home.home.DisconnectedStateFragment;
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity;
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity_MembersInjector;
import com.belrevia.bto.toozos.app.ui.license.LicenseActivity;
import com.belrevia.bto.toozos.app.ui.license.LicenseActivity_MembersInjector;
import com.belrevia.bto.toozos.app.ui.license.LicenseViewModel;
import com.belrevia.bto.toozos.app.ui.newabout.AboutActivity;
import com.belrevia.bto.toozos.app.ui.newabout.AboutActivity_MembersInjector;
import com.belrevia.bto.toozos.app.ui.notifications.NotificationsActivity;
import com.belrevia.bto.toozos.app.ui.notifications.NotificationsActivity_MembersInjector;
import com.belrevia.bto.toozos.app.ui.onboarding.OnboardingActivity;
import com.belrevia.bto.toozos.app.ui.onboarding.OnboardingActivity_MembersInjector;
import com.belrevia.bto.toozos.app.ui.onboarding.fragment.AssistantOnboardingFragment;
import com.belrevia.bto.toozos.app.ui.onboarding.fragment.BaseOnboardingFragment_MembersInjector;
import com.belrevia.bto.toozos.app.ui.onboarding.fragment.LocationOnboardingFragment;
import com.belrevia.bto.toozos.app.ui.onboarding.fragment.NotificationsOnboardingFragment;
import com.belrevia.bto.toozos.app.ui.onboarding.fragment.PhoneOnboardingFragment;
import com.belrevia.bto.toozos.app.ui.pairing.FoundDevicesAdapter;
import com.belrevia.bto.toozos.app.ui.pairing.FoundDevicesAdapter_Factory;
import com.belrevia.bto.toozos.app.ui.pairing.PairingViewModel;
import com.belrevia.bto.toozos.app.ui.pairing.PairingViewModel_Factory;
import com.belrevia.bto.toozos.app.ui.pairing.newpairing.ConnectionsActivity;
import com.belrevia.bto.toozos.app.ui.pairing.newpairing.ConnectionsActivity_MembersInjector;
import com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments.PairingEnableBluetoothFragment;
import com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments.PairingEnableBluetoothFragment_MembersInjector;
import com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments.PairingFailFragment;
import com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments.PairingFailFragment_MembersInjector;
import com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments.PairingFinalizationFragment;
import com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments.PairingFinalizationFragment_MembersInjector;
import com.belrevia.bto.toozos.app.ui.screensettings.ScreenSettingsActivity;
import com.belrevia.bto.toozos.app.ui.screensettings.ScreenSettingsActivity_MembersInjector;
import com.belrevia.bto.toozos.app.ui.settings.SettingsActivity;
import com.belrevia.bto.toozos.app.ui.settings.SettingsActivity_MembersInjector;
import com.belrevia.bto.toozos.bluetooth.mock.AudioDataMock;
import com.belrevia.bto.toozos.dagger.internals.ViewModelFactory;
import com.belrevia.bto.toozos.dagger.internals.ViewModelFactory_Factory;
import com.belrevia.bto.toozos.dagger.service.ServiceModule;
import com.belrevia.bto.toozos.dagger.service.ServiceModule_ProvideAppManagerFactory;
import com.belrevia.bto.toozos.dagger.service.ServiceModule_ProvideGlassImageUtilsFactory;
import com.belrevia.bto.toozos.dagger.service.ServiceModule_ProvideGlassesButtonsEventHandlerFactory;
import com.belrevia.bto.toozos.dagger.service.ServiceModule_ProvideGlassesManagerFactory;
import com.belrevia.bto.toozos.dagger.service.ServiceModule_ProvideIncomingMessageHandlerFactory;
import com.belrevia.bto.toozos.dagger.service.ServiceModule_ProvidePromptTimerFactory;
import com.belrevia.bto.toozos.dagger.service.ServiceModule_ProvidesNewCardCollectionFactory;
import com.belrevia.bto.toozos.dagger.service.ServiceModule_ProvidesNewStackManagerFactory;
import com.belrevia.bto.toozos.managers.AppManager;
import com.belrevia.bto.toozos.managers.GlassesManager;
import com.belrevia.bto.toozos.managers.MessageCommunicator;
import com.belrevia.bto.toozos.managers.MessageCommunicator_Factory;
import com.belrevia.bto.toozos.managers.MessageCoordinator;
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager;
import com.belrevia.bto.toozos.service.ServiceCore;
import com.belrevia.bto.toozos.service.ServiceCore_MembersInjector;
import com.belrevia.bto.toozos.service.bluetooth.AlertHandler;
import com.belrevia.bto.toozos.service.bluetooth.AlertHandler_Factory;
import com.belrevia.bto.toozos.service.bluetooth.BluetoothManager;
import com.belrevia.bto.toozos.service.bluetooth.BluetoothManager_Factory;
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderManager;
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderManager_Factory;
import com.belrevia.bto.toozos.service.contentprovider.notification.AndroidNotificationListenerService;
import com.belrevia.bto.toozos.service.contentprovider.notification.AndroidNotificationListenerService_MembersInjector;
import com.belrevia.bto.toozos.service.contentprovider.notification.call.PhoneState;
import com.belrevia.bto.toozos.service.contentprovider.notification.call.ToozPhoneStateListener;
import com.belrevia.bto.toozos.service.contentprovider.stack.CardCollection;
import com.belrevia.bto.toozos.service.contentprovider.stack.PromptTimer;
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager;
import com.belrevia.bto.toozos.service.contentprovider.stack.StackUiDispatcher;
import com.belrevia.bto.toozos.service.contentprovider.stack.StackUiDispatcher_Factory;
import com.belrevia.bto.toozos.service.features.ClockFeature;
import com.belrevia.bto.toozos.service.features.ClockFeature_Factory;
import com.belrevia.bto.toozos.service.features.DailyActivityFeature;
import com.belrevia.bto.toozos.service.features.DailyActivityFeature_Factory;
import com.belrevia.bto.toozos.service.features.FeatureLocator;
import com.belrevia.bto.toozos.service.features.NavigationFeature;
import com.belrevia.bto.toozos.service.features.NavigationFeature_Factory;
import com.belrevia.bto.toozos.service.features.SettingsFeature;
import com.belrevia.bto.toozos.service.features.SettingsFeature_Factory;
import com.belrevia.bto.toozos.service.features.WeatherFeature;
import com.belrevia.bto.toozos.service.features.WeatherFeature_Factory;
import com.belrevia.bto.toozos.service.glasses.GlassesButtonsEventHandler;
import com.belrevia.bto.toozos.service.imagecorrection.ReverseDistorter_Factory;
import com.belrevia.bto.toozos.service.messenger.IncomingMessageHandler;
import com.belrevia.bto.toozos.toozapps.ToozApplicationsProvider;
import com.belrevia.bto.toozos.toozapps.ToozApplicationsProvider_Factory;
import com.belrevia.bto.toozos.toozies.base.ToozieActivity;
import com.belrevia.bto.toozos.toozies.clock.ClockToozieFragment;
import com.belrevia.bto.toozos.toozies.dailyActivity.DailyActivitySettingsActivity;
import com.belrevia.bto.toozos.toozies.dailyActivity.DailyActivitySettingsActivity_MembersInjector;
import com.belrevia.bto.toozos.toozies.dailyActivity.DailyActivityToozieFragment;
import com.belrevia.bto.toozos.toozies.navigationHere.service.NavigationHereService;
import com.belrevia.bto.toozos.toozies.navigationHere.service.NavigationHereService_MembersInjector;
import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.NavigationHereToozieFragment;
import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.NavigationHereToozieFragment_MembersInjector;
import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.NavigationHereToozieSearchFragment;
import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.NavigationHereToozieSearchFragment_MembersInjector;
import com.belrevia.bto.toozos.toozies.stories.StoriesToozieFragment;
import com.belrevia.bto.toozos.toozies.weather.WeatherToozieFragment;
import com.belrevia.bto.toozos.util.GlassImageUtils;
import com.belrevia.bto.toozos.util.MultiprocessPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Holds every application-wide provider as a field; the nested factory and Impl classes reach
 * these fields through DaggerAppComponent.this at injection time, so every object injected by one
 * component shares that component's memoized singletons.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application given to the Builder; every get returns that same object, which is the
   * only outside input the graph receives apart from the four modules.
   */
  private Provider<Application> applicationProvider;

  /**
   * Context derived from the application by AppModule and memoized, so every consumer receives the
   * same Context; most providers below take it as their first dependency, which is why it is
   * assigned right after applicationProvider.
   */
  private Provider<Context> provideAppContextProvider;

  /**
   * One preferences object for the whole component: it backs GlassParameters, SettingsParameters,
   * DoNotDisturbModeParameters, the license view model, the onboarding parameters and each
   * ToozieParameters built in the navigation and daily-activity subcomponents, so all of them work
   * against the same store.
   */
  private Provider<MultiprocessPreferences.MultiprocessSharedPreferences>
      provideMultiprocessSharedPreferencesProvider;

  /**
   * Memoized adapter from BluetoothModule with no other dependency; discovery, Bluetooth,
   * BluetoothState and the connectivity manager all receive this one object.
   */
  private Provider<BluetoothAdapter> provideBluetoothAdapterProvider;

  /**
   * Memoized; its only consumer in this component is PairingViewModel.
   */
  private Provider<BluetoothState> provideBluetoothStateProvider;

  /**
   * Memoized, so every lookup of PairingViewModel through the ViewModel map yields the same
   * instance, which then lives as long as the component rather than as long as any one screen.
   */
  private Provider<PairingViewModel> pairingViewModelProvider;

  /**
   * Not memoized: each get builds a new FlashViewModel with a new FirmwareFileSelector, unlike the
   * pairing model above.
   */
  private Provider<FlashViewModel> flashViewModelProvider;

  /**
   * Class-keyed map of ViewModel providers with exactly two keys, PairingViewModel and
   * FlashViewModel; LicenseViewModel is not a key here and reaches its screen through
   * provideLicenseViewModelProvider instead.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Memoized factory shared by the three pairing fragments, ConnectionsActivity and FlashActivity,
   * all built on the two-entry map above.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Each subcomponent-factory field from here down is an anonymous Provider assigned in
   * initialize; its get returns a new factory, and
   * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf registers it under the class it injects,
   * here ServiceCore.
   */
  private Provider<SubcomponentBuilderModule_ContributeServiceCore.ServiceCoreSubcomponent.Factory>
      serviceCoreSubcomponentFactoryProvider;

  private Provider<SubcomponentBuilderModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory>
      homeActivitySubcomponentFactoryProvider;

  private Provider<SubcomponentBuilderModule_ContributeSettingsActivity.SettingsActivitySubcomponent
          .Factory>
      settingsActivitySubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributeExperimentalActivity.ExperimentalSettingsActivitySubcomponent
              .Factory>
      experimentalSettingsActivitySubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_NotificationTestActivity.NotificationTestActivitySubcomponent
              .Factory>
      notificationTestActivitySubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributePairingFinalizationFragment
              .PairingFinalizationFragmentSubcomponent.Factory>
      pairingFinalizationFragmentSubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributePairingEnableBluetoothFragment
              .PairingEnableBluetoothFragmentSubcomponent.Factory>
      pairingEnableBluetoothFragmentSubcomponentFactoryProvider;

  private Provider<SubcomponentBuilderModule_ContributePairingFailFragment
          .PairingFailFragmentSubcomponent.Factory>
      pairingFailFragmentSubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributeAndroidNotificationListenerService
              .AndroidNotificationListenerServiceSubcomponent.Factory>
      androidNotificationListenerServiceSubcomponentFactoryProvider;

  private Provider<SubcomponentBuilderModule_ContributeNavigationHereService
          .NavigationHereServiceSubcomponent.Factory>
      navigationHereServiceSubcomponentFactoryProvider;

  private Provider<SubcomponentBuilderModule_ContributeToozieActivity.ToozieActivitySubcomponent
          .Factory>
      toozieActivitySubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributeNavigationHereToozieFragment
              .NavigationHereToozieFragmentSubcomponent.Factory>
      navigationHereToozieFragmentSubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributeNavigationHereToozieSearchFragment
              .NavigationHereToozieSearchFragmentSubcomponent.Factory>
      navigationHereToozieSearchFragmentSubcomponentFactoryProvider;

  private Provider<SubcomponentBuilderModule_ContibuteAppListFragment.AppListFragmentSubcomponent
          .Factory>
      appListFragmentSubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContibuteClockToozieFragment.ClockToozieFragmentSubcomponent
              .Factory>
      clockToozieFragmentSubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContibuteWeatherToozieFragment.WeatherToozieFragmentSubcomponent
              .Factory>
      weatherToozieFragmentSubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributeStoriesToozieFragment.StoriesToozieFragmentSubcomponent
              .Factory>
      storiesToozieFragmentSubcomponentFactoryProvider;

  private Provider<SubcomponentBuilderModule_ContibuteDailyActivityToozieFragment
          .DailyActivityToozieFragmentSubcomponent.Factory>
      dailyActivityToozieFragmentSubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributeDailySettingsActivity
              .DailyActivitySettingsActivitySubcomponent.Factory>
      dailyActivitySettingsActivitySubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributeBrightnessFragment.BrightnessFragmentSubcomponent
              .Factory>
      brightnessFragmentSubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributeGlassSettingsActivity
              .GlassSettingsActivitySubcomponent.Factory>
      glassSettingsActivitySubcomponentFactoryProvider;

  private Provider<SubcomponentBuilderModule_ContributeAboutActivity.AboutActivitySubcomponent
          .Factory>
      aboutActivitySubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ProvideGlassResetDialogFragment
              .GlassResetDialogFragmentSubcomponent.Factory>
      glassResetDialogFragmentSubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ProvideNotificationsActivity.NotificationsActivitySubcomponent
              .Factory>
      notificationsActivitySubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ProvideScreenSettingsActivity.ScreenSettingsActivitySubcomponent
              .Factory>
      screenSettingsActivitySubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ProvideDoNotDisturbActivity.DoNotDisturbActivitySubcomponent
              .Factory>
      doNotDisturbActivitySubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ProvideConnectionsActivity.ConnectionsActivitySubcomponent
              .Factory>
      connectionsActivitySubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ProvideDisconnectedStateFragment
              .DisconnectedStateFragmentSubcomponent.Factory>
      disconnectedStateFragmentSubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributeLicenseActivity.LicenseActivitySubcomponent.Factory>
      licenseActivitySubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent
              .Factory>
      onboardingActivitySubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributePhoneOnboardingFragment
              .PhoneOnboardingFragmentSubcomponent.Factory>
      phoneOnboardingFragmentSubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributeNotificationOnboardingFragment
              .NotificationsOnboardingFragmentSubcomponent.Factory>
      notificationsOnboardingFragmentSubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributeAssistantOnboardingFragment
              .AssistantOnboardingFragmentSubcomponent.Factory>
      assistantOnboardingFragmentSubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributeLocationOnboardingFragment
              .LocationOnboardingFragmentSubcomponent.Factory>
      locationOnboardingFragmentSubcomponentFactoryProvider;

  private Provider<
          SubcomponentBuilderModule_ContributeAssistantSettingsActivity
              .AssistantSettingsActivitySubcomponent.Factory>
      assistantSettingsActivitySubcomponentFactoryProvider;

  /**
   * The only factory type contributed by FlashModule instead of SubcomponentBuilderModule; it is
   * still registered in the same map, under FlashActivity.
   */
  private Provider<
          FlashModule_ContributeFlashActivity.FlashActivitySubcomponent.Factory>
      flashActivitySubcomponentFactoryProvider;

  /**
   * Memoized and built from the context; the application, HomeActivity, AppListFragment and the
   * service's ContentProviderManager all hold this one instance.
   */
  private Provider<ToozApplicationsProvider> toozApplicationsProvider;

  /**
   * Memoized, assembled from the date format, Bluetooth, message validator, alert handler and
   * error-message observer; the ServiceCore subcomponent passes it to GlassesManager,
   * ContentProviderManager and AppManager, so those three share one instance.
   */
  private Provider<BluetoothManager> bluetoothManagerProvider;

  /**
   * Memoized; built from the context and the same Bluetooth instance that BluetoothManager
   * receives.
   */
  private Provider<AlertHandler> alertHandlerProvider;

  /**
   * The five feature providers starting here are each memoized and read only by
   * provideFeatureLocatorProvider; clock, weather, navigation and daily activity need just the
   * context, while the settings feature needs the settings and do-not-disturb parameters.
   */
  private Provider<ClockFeature> clockFeatureProvider;

  private Provider<WeatherFeature> weatherFeatureProvider;

  private Provider<NavigationFeature> navigationFeatureProvider;

  private Provider<DailyActivityFeature> dailyActivityFeatureProvider;

  private Provider<SettingsFeature> settingsFeatureProvider;

  /**
   * Memoized locator over the five features; its only consumer is ContentProviderManager inside
   * the ServiceCore subcomponent.
   */
  private Provider<FeatureLocator> provideFeatureLocatorProvider;

  /**
   * Memoized Notification built by NotificationModule from the context and the notification
   * factory; it is injected only into ServiceCore.
   */
  private Provider<Notification> provideServiceNotificationProvider;

  /**
   * Unscoped, so each FlashViewModel built by flashViewModelProvider receives its own selector.
   */
  private Provider<FirmwareFileSelector> firmwareFileSelectorProvider;

  /**
   * Memoized; the phone-state listener and, inside the service subcomponent, GlassesManager,
   * ContentProviderManager and AppManager all receive this same PhoneState object.
   */
  private Provider<PhoneState> providePhoneStateProvider;

  /**
   * Memoized view over the shared preferences and the most widely injected value here: settings
   * and onboarding screens, Bluetooth, the phone-state listener, SettingsFeature and several
   * service objects all receive it.
   */
  private Provider<SettingsParameters> settingsParametersProvider;

  /**
   * Memoized; read by the phone-state listener, SettingsFeature, ContentProviderManager,
   * HomeActivity and DoNotDisturbActivity.
   */
  private Provider<DoNotDisturbModeParameters> doNotDisturbModeParametersProvider;

  /**
   * Memoized and built from the context; its only consumer is ServiceCore.
   */
  private Provider<TelephonyManager> provideTelephonyManagerProvider;

  /**
   * Memoized; GlassesManager, the notification listener service and DoNotDisturbActivity receive
   * this one instance.
   */
  private Provider<TelecomManager> provideTelecomManagerProvider;

  /**
   * Memoized; its only reader is the observer provider below, and no class in this component has
   * the subject itself injected.
   */
  private Provider<Subject<String>> provideErrorMessageSubjectProvider;
  /**
   * Memoized and derived from the subject provider above; passed only to BluetoothManager.
   */
  private Provider<Observer<String>> provideErrorMessageObserverProvider;
  /**
   * Memoized; built from context, adapter, audio data mock and settings parameters, and shared by
   * AlertHandler and BluetoothManager.
   */
  private Provider<Bluetooth> provideBluetoothProvider;

  /**
   * Memoized, built with the unscoped glassParametersProvider, and handed only to
   * ConnectionsActivity, so every ConnectionsActivity injection receives the same adapter object.
   */
  private Provider<FoundDevicesAdapter> foundDevicesAdapterProvider;

  /**
   * Not memoized: each get builds a new GlassParameters over the shared preferences and discovery.
   * The connectivity manager, FoundDevicesAdapter and StackUiDispatcher take this provider, while
   * screens receive their own object from getGlassParameters.
   */
  private Provider<GlassParameters> glassParametersProvider;

  /**
   * Memoized and built from the coordinator; the connectivity manager and the screens that send
   * messages share it.
   */
  private Provider<MessageCommunicator> messageCommunicatorProvider;

  /**
   * Memoized coordinator from AppModule with no inputs; it is assigned before
   * messageCommunicatorProvider and the connectivity manager because both take it.
   */
  private Provider<MessageCoordinator> provideMessageCooridnatorProvider;
  /**
   * Memoized, combining context, glass parameters, coordinator, communicator and adapter; the
   * application, several screens and ContentProviderManager all hold this one instance.
   */
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  /**
   * Memoized validator from AppModule with no inputs; its only consumer is BluetoothManager.
   */
  private Provider<BluetoothMessageValidator> provideBluetoothMessageValidatorProvider;

  /**
   * Memoized; its only consumer is BluetoothManager.
   */
  private Provider<DateTimeFormat> provideDateTimeFormatProvider;

  /**
   * Memoized discovery built from context and adapter; read by glassParametersProvider,
   * injectGlassParameters, PairingViewModel and ConnectionsActivity.
   */
  private Provider<BluetoothDiscovery> provideBluetoothDiscoveryProvider;

  /**
   * Memoized, built by LicenseModule from the shared preferences, and given to LicenseActivity
   * directly rather than through ViewModelFactory.
   */
  private Provider<LicenseViewModel> provideLicenseViewModelProvider;

  /**
   * Memoized; its only reader is provideServiceNotificationProvider.
   */
  private Provider<NotificationFactory> provideNotificationFactoryProvider;

  /**
   * Memoized, built from context and the notification DAO; the application, the notification
   * listener service, several screens and ContentProviderManager share it.
   */
  private Provider<AppNotificationsListManager> provideNotificationsManagerProvider;
  /**
   * Memoized DAO whose only reader is the notifications manager provider.
   */
  private Provider<NotificationApplicationDao> provideNotificationApplicationsDaoProvider;
  /**
   * Memoized, built from context, phone state, settings and do-not-disturb parameters; injected
   * only into ServiceCore.
   */
  private Provider<ToozPhoneStateListener> providePhoneStateListenerProvider;

  /**
   * Memoized and built from the context; its only consumer is provideBluetoothProvider.
   */
  private Provider<AudioDataMock> provideAudioDataMockProvider;

  /**
   * Memoized; LicenseActivity and OnboardingActivity both receive this one instance.
   */
  private Provider<OnboardingParameters> provideOnboardingParametersProvider;

  /**
   * Only Builder.build calls this. The modules are not stored as fields: each is captured by the
   * module-backed factories inside initialize, so after construction a module is reachable only
   * through those providers.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      NotificationModule notificationModuleParam,
      BluetoothModule bluetoothModuleParam,
      LicenseModule licenseModuleParam,
      Application applicationParam) {

    initialize(appModuleParam, notificationModuleParam, bluetoothModuleParam, licenseModuleParam, applicationParam);
  }

  /**
   * Callers set the application on the returned builder and then call build, which fails if the
   * application was never set.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Maps each injectable Android class to the provider of its subcomponent factory. The raw
   * Provider casts are needed because each field is typed with its own Factory subinterface while
   * the map value type is Provider<AndroidInjector.Factory<?>>, and they are unchecked, hence the
   * suppression.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The 36 passed to newMapBuilder is a capacity hint and equals the number of put calls below.
    // A new map is built on every call, but its values are always the same provider fields, so
    // lookups behave the same whichever injector built the map.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(36)
        .put(ServiceCore.class, (Provider) serviceCoreSubcomponentFactoryProvider)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider)
        .put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider)
        .put(ExperimentalSettingsActivity.class,
            (Provider) experimentalSettingsActivitySubcomponentFactoryProvider)
        .put(NotificationTestActivity.class,
            (Provider) notificationTestActivitySubcomponentFactoryProvider)
        .put(PairingFinalizationFragment.class,
            (Provider) pairingFinalizationFragmentSubcomponentFactoryProvider)
        .put(PairingEnableBluetoothFragment.class,
            (Provider) pairingEnableBluetoothFragmentSubcomponentFactoryProvider)
        .put(PairingFailFragment.class, (Provider) pairingFailFragmentSubcomponentFactoryProvider)
        .put(AndroidNotificationListenerService.class,
            (Provider) androidNotificationListenerServiceSubcomponentFactoryProvider)
        .put(NavigationHereService.class,
            (Provider) navigationHereServiceSubcomponentFactoryProvider)
        .put(ToozieActivity.class, (Provider) toozieActivitySubcomponentFactoryProvider)
        .put(NavigationHereToozieFragment.class,
            (Provider) navigationHereToozieFragmentSubcomponentFactoryProvider)
        .put(NavigationHereToozieSearchFragment.class,
            (Provider) navigationHereToozieSearchFragmentSubcomponentFactoryProvider)
        .put(AppListFragment.class, (Provider) appListFragmentSubcomponentFactoryProvider)
        .put(ClockToozieFragment.class, (Provider) clockToozieFragmentSubcomponentFactoryProvider)
        .put(WeatherToozieFragment.class,
            (Provider) weatherToozieFragmentSubcomponentFactoryProvider)
        .put(StoriesToozieFragment.class,
            (Provider) storiesToozieFragmentSubcomponentFactoryProvider)
        .put(DailyActivityToozieFragment.class,
            (Provider) dailyActivityToozieFragmentSubcomponentFactoryProvider)
        .put(DailyActivitySettingsActivity.class,
            (Provider) dailyActivitySettingsActivitySubcomponentFactoryProvider)
        .put(BrightnessFragment.class, (Provider) brightnessFragmentSubcomponentFactoryProvider)
        .put(GlassSettingsActivity.class,
            (Provider) glassSettingsActivitySubcomponentFactoryProvider)
        .put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider)
        .put(GlassResetDialogFragment.class,
            (Provider) glassResetDialogFragmentSubcomponentFactoryProvider)
        .put(NotificationsActivity.class,
            (Provider) notificationsActivitySubcomponentFactoryProvider)
        .put(ScreenSettingsActivity.class,
            (Provider) screenSettingsActivitySubcomponentFactoryProvider)
        .put(DoNotDisturbActivity.class, (Provider) doNotDisturbActivitySubcomponentFactoryProvider)
        .put(ConnectionsActivity.class, (Provider) connectionsActivitySubcomponentFactoryProvider)
        .put(DisconnectedStateFragment.class,
            (Provider) disconnectedStateFragmentSubcomponentFactoryProvider)
        .put(LicenseActivity.class, (Provider) licenseActivitySubcomponentFactoryProvider)
        .put(OnboardingActivity.class, (Provider) onboardingActivitySubcomponentFactoryProvider)
        .put(PhoneOnboardingFragment.class,
            (Provider) phoneOnboardingFragmentSubcomponentFactoryProvider)
        .put(NotificationsOnboardingFragment.class,
            (Provider) notificationsOnboardingFragmentSubcomponentFactoryProvider)
        .put(AssistantOnboardingFragment.class,
            (Provider) assistantOnboardingFragmentSubcomponentFactoryProvider)
        .put(LocationOnboardingFragment.class,
            (Provider) locationOnboardingFragmentSubcomponentFactoryProvider)
        .put(AssistantSettingsActivity.class,
            (Provider) assistantSettingsActivitySubcomponentFactoryProvider)
        .put(FlashActivity.class, (Provider) flashActivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * Every dispatching injector, whatever its base type, is built from this same full map plus an
   * empty string-keyed map. The object being injected is matched by its concrete class, so an
   * Activity, Fragment or Service whose class is not a key has no factory here. Each call returns
   * a new injector.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Built the same way as the others; it resolves a receiver only if that receiver's class is a
   * key in the shared map.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Serves framework android.app.Fragment objects; the application and every
   * DaggerAppCompatActivity Impl below receive it as their framework-fragment injector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Handed to the application as its service injector; entries such as ServiceCore,
   * AndroidNotificationListenerService and NavigationHereService are found through the shared map
   * like every other key.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Built like the others and given to the application as its content-provider injector.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Injector for androidx fragments; it goes to the application as its support-fragment injector,
   * to each activity as supportFragmentInjector and to each fragment as childFragmentInjector, so
   * nested fragments resolve through the same map.
   */
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.emptyMap());
  }

  /**
   * Builds a fresh GlassParameters on each call: newInstance with the shared preferences, then
   * injectGlassParameters sets the discovery. For example, HomeActivity and SettingsActivity each
   * receive a separate GlassParameters object, but both read the same preferences object.
   */
  private GlassParameters getGlassParameters() {
    return injectGlassParameters(
        GlassParameters_Factory.newInstance(provideMultiprocessSharedPreferencesProvider.get()));
  }

  /**
   * Assigns every provider field. Order matters for the module-backed providers: each create
   * captures the provider objects passed to it, so a field must be assigned before any line that
   * passes it, or the null it held at that moment is what gets captured. The subcomponent-factory
   * providers capture nothing, so they can come first.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModuleParam,
      final NotificationModule notificationModuleParam,
      final BluetoothModule bluetoothModuleParam,
      final LicenseModule licenseModuleParam,
      final Application applicationParam) {

    // Anonymous and uncached: each get makes a new ServiceCoreSubcomponentFactory, which holds no
    // state of its own, so the extra objects cost little.
    this.serviceCoreSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeServiceCore.ServiceCoreSubcomponent
            .Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeServiceCore.ServiceCoreSubcomponent.Factory
              get() {
            return new ServiceCoreSubcomponentFactory();
          }
        };
    // Same pattern for every activity, fragment and service factory that follows: an uncached
    // provider whose get returns a new, stateless factory.
    this.homeActivitySubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeHomeActivity.HomeActivitySubcomponent
            .Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory
              get() {
            return new HomeActivitySubcomponentFactory();
          }
        };
    this.settingsActivitySubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeSettingsActivity
            .SettingsActivitySubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeSettingsActivity.SettingsActivitySubcomponent
                  .Factory
              get() {
            return new SettingsActivitySubcomponentFactory();
          }
        };
    this.experimentalSettingsActivitySubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeExperimentalActivity
            .ExperimentalSettingsActivitySubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeExperimentalActivity
                  .ExperimentalSettingsActivitySubcomponent.Factory
              get() {
            return new ExperimentalSettingsActivitySubcomponentFactory();
          }
        };
    this.notificationTestActivitySubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_NotificationTestActivity
            .NotificationTestActivitySubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_NotificationTestActivity
                  .NotificationTestActivitySubcomponent.Factory
              get() {
            return new NotificationTestActivitySubcomponentFactory();
          }
        };
    this.pairingFinalizationFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributePairingFinalizationFragment
            .PairingFinalizationFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributePairingFinalizationFragment
                  .PairingFinalizationFragmentSubcomponent.Factory
              get() {
            return new PairingFinalizationFragmentSubcomponentFactory();
          }
        };
    this.pairingEnableBluetoothFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributePairingEnableBluetoothFragment
            .PairingEnableBluetoothFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributePairingEnableBluetoothFragment
                  .PairingEnableBluetoothFragmentSubcomponent.Factory
              get() {
            return new PairingEnableBluetoothFragmentSubcomponentFactory();
          }
        };
    this.pairingFailFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributePairingFailFragment
            .PairingFailFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributePairingFailFragment
                  .PairingFailFragmentSubcomponent.Factory
              get() {
            return new PairingFailFragmentSubcomponentFactory();
          }
        };
    this.androidNotificationListenerServiceSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeAndroidNotificationListenerService
            .AndroidNotificationListenerServiceSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeAndroidNotificationListenerService
                  .AndroidNotificationListenerServiceSubcomponent.Factory
              get() {
            return new AndroidNotificationListenerServiceSubcomponentFactory();
          }
        };
    this.navigationHereServiceSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeNavigationHereService
            .NavigationHereServiceSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeNavigationHereService
                  .NavigationHereServiceSubcomponent.Factory
              get() {
            return new NavigationHereServiceSubcomponentFactory();
          }
        };
    this.toozieActivitySubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeToozieActivity.ToozieActivitySubcomponent
            .Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeToozieActivity
                  .ToozieActivitySubcomponent.Factory
              get() {
            return new ToozieActivitySubcomponentFactory();
          }
        };
    this.navigationHereToozieFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeNavigationHereToozieFragment
            .NavigationHereToozieFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeNavigationHereToozieFragment
                  .NavigationHereToozieFragmentSubcomponent.Factory
              get() {
            return new NavigationHereToozieFragmentSubcomponentFactory();
          }
        };
    this.navigationHereToozieSearchFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeNavigationHereToozieSearchFragment
            .NavigationHereToozieSearchFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeNavigationHereToozieSearchFragment
                  .NavigationHereToozieSearchFragmentSubcomponent.Factory
              get() {
            return new NavigationHereToozieSearchFragmentSubcomponentFactory();
          }
        };
    this.appListFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContibuteAppListFragment.AppListFragmentSubcomponent
            .Factory>() {
          @Override
          public SubcomponentBuilderModule_ContibuteAppListFragment.AppListFragmentSubcomponent
                  .Factory
              get() {
            return new AppListFragmentSubcomponentFactory();
          }
        };
    this.clockToozieFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContibuteClockToozieFragment
            .ClockToozieFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContibuteClockToozieFragment
                  .ClockToozieFragmentSubcomponent.Factory
              get() {
            return new ClockToozieFragmentSubcomponentFactory();
          }
        };
    this.weatherToozieFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContibuteWeatherToozieFragment
            .WeatherToozieFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContibuteWeatherToozieFragment
                  .WeatherToozieFragmentSubcomponent.Factory
              get() {
            return new WeatherToozieFragmentSubcomponentFactory();
          }
        };
    this.storiesToozieFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeStoriesToozieFragment
            .StoriesToozieFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeStoriesToozieFragment
                  .StoriesToozieFragmentSubcomponent.Factory
              get() {
            return new StoriesToozieFragmentSubcomponentFactory();
          }
        };
    this.dailyActivityToozieFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContibuteDailyActivityToozieFragment
            .DailyActivityToozieFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContibuteDailyActivityToozieFragment
                  .DailyActivityToozieFragmentSubcomponent.Factory
              get() {
            return new DailyActivityToozieFragmentSubcomponentFactory();
          }
        };
    this.dailyActivitySettingsActivitySubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeDailySettingsActivity
            .DailyActivitySettingsActivitySubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeDailySettingsActivity
                  .DailyActivitySettingsActivitySubcomponent.Factory
              get() {
            return new DailyActivitySettingsActivitySubcomponentFactory();
          }
        };
    this.brightnessFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeBrightnessFragment
            .BrightnessFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeBrightnessFragment
                  .BrightnessFragmentSubcomponent.Factory
              get() {
            return new BrightnessFragmentSubcomponentFactory();
          }
        };
    this.glassSettingsActivitySubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeGlassSettingsActivity
            .GlassSettingsActivitySubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeGlassSettingsActivity
                  .GlassSettingsActivitySubcomponent.Factory
              get() {
            return new GlassSettingsActivitySubcomponentFactory();
          }
        };
    this.aboutActivitySubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeAboutActivity.AboutActivitySubcomponent
            .Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeAboutActivity.AboutActivitySubcomponent
                  .Factory
              get() {
            return new AboutActivitySubcomponentFactory();
          }
        };
    this.glassResetDialogFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ProvideGlassResetDialogFragment
            .GlassResetDialogFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ProvideGlassResetDialogFragment
                  .GlassResetDialogFragmentSubcomponent.Factory
              get() {
            return new GlassResetDialogFragmentSubcomponentFactory();
          }
        };
    this.notificationsActivitySubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ProvideNotificationsActivity
            .NotificationsActivitySubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ProvideNotificationsActivity
                  .NotificationsActivitySubcomponent.Factory
              get() {
            return new NotificationsActivitySubcomponentFactory();
          }
        };
    this.screenSettingsActivitySubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ProvideScreenSettingsActivity
            .ScreenSettingsActivitySubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ProvideScreenSettingsActivity
                  .ScreenSettingsActivitySubcomponent.Factory
              get() {
            return new ScreenSettingsActivitySubcomponentFactory();
          }
        };
    this.doNotDisturbActivitySubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ProvideDoNotDisturbActivity
            .DoNotDisturbActivitySubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ProvideDoNotDisturbActivity
                  .DoNotDisturbActivitySubcomponent.Factory
              get() {
            return new DoNotDisturbActivitySubcomponentFactory();
          }
        };
    this.connectionsActivitySubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ProvideConnectionsActivity
            .ConnectionsActivitySubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ProvideConnectionsActivity
                  .ConnectionsActivitySubcomponent.Factory
              get() {
            return new ConnectionsActivitySubcomponentFactory();
          }
        };
    this.disconnectedStateFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ProvideDisconnectedStateFragment
            .DisconnectedStateFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ProvideDisconnectedStateFragment
                  .DisconnectedStateFragmentSubcomponent.Factory
              get() {
            return new DisconnectedStateFragmentSubcomponentFactory();
          }
        };
    this.licenseActivitySubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeLicenseActivity
            .LicenseActivitySubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeLicenseActivity
                  .LicenseActivitySubcomponent.Factory
              get() {
            return new LicenseActivitySubcomponentFactory();
          }
        };
    this.onboardingActivitySubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeOnboardingActivity
            .OnboardingActivitySubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeOnboardingActivity
                  .OnboardingActivitySubcomponent.Factory
              get() {
            return new OnboardingActivitySubcomponentFactory();
          }
        };
    this.phoneOnboardingFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributePhoneOnboardingFragment
            .PhoneOnboardingFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributePhoneOnboardingFragment
                  .PhoneOnboardingFragmentSubcomponent.Factory
              get() {
            return new PhoneOnboardingFragmentSubcomponentFactory();
          }
        };
    this.notificationsOnboardingFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeNotificationOnboardingFragment
            .NotificationsOnboardingFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeNotificationOnboardingFragment
                  .NotificationsOnboardingFragmentSubcomponent.Factory
              get() {
            return new NotificationsOnboardingFragmentSubcomponentFactory();
          }
        };
    this.assistantOnboardingFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeAssistantOnboardingFragment
            .AssistantOnboardingFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeAssistantOnboardingFragment
                  .AssistantOnboardingFragmentSubcomponent.Factory
              get() {
            return new AssistantOnboardingFragmentSubcomponentFactory();
          }
        };
    this.locationOnboardingFragmentSubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeLocationOnboardingFragment
            .LocationOnboardingFragmentSubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeLocationOnboardingFragment
                  .LocationOnboardingFragmentSubcomponent.Factory
              get() {
            return new LocationOnboardingFragmentSubcomponentFactory();
          }
        };
    this.assistantSettingsActivitySubcomponentFactoryProvider =
        new Provider<SubcomponentBuilderModule_ContributeAssistantSettingsActivity
            .AssistantSettingsActivitySubcomponent.Factory>() {
          @Override
          public SubcomponentBuilderModule_ContributeAssistantSettingsActivity
                  .AssistantSettingsActivitySubcomponent.Factory
              get() {
            return new AssistantSettingsActivitySubcomponentFactory();
          }
        };
    // FlashActivity follows the same pattern, with its factory type taken from FlashModule.
    this.flashActivitySubcomponentFactoryProvider =
      new Provider<FlashModule_ContributeFlashActivity
        .FlashActivitySubcomponent.Factory>() {
          @Override
          public FlashModule_ContributeFlashActivity
            .FlashActivitySubcomponent.Factory
          get() {
            return new FlashActivitySubcomponentFactory();
          }
        };
    // Wraps the builder's application; it precedes provideAppContextProvider, which reads it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The context is the root of most of the graph, so it is created second, before any provider
    // that takes it.
    this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory
      .create(appModuleParam, applicationProvider));
    // Needs only the context, which is already assigned.
    this.toozApplicationsProvider =
      DoubleCheck.provider(ToozApplicationsProvider_Factory.create(provideAppContextProvider));
    // Needs only the context; every parameter object below reads this provider, so it is assigned
    // before all of them.
    this.provideMultiprocessSharedPreferencesProvider =
      DoubleCheck.provider(AppModule_ProvideMultiprocessSharedPreferencesFactory
        .create(appModuleParam, provideAppContextProvider));
    // The adapter comes before discovery, Bluetooth and BluetoothState, which all take it.
    this.provideBluetoothAdapterProvider = DoubleCheck.provider(BluetoothModule_ProvideBluetoothAdapterFactory
      .create(bluetoothModuleParam));
    // Discovery needs context and adapter, both assigned above, and must precede
    // glassParametersProvider, which takes it.
    this.provideBluetoothDiscoveryProvider = DoubleCheck.provider(BluetoothModule_ProvideBluetoothDiscoveryFactory
      .create(bluetoothModuleParam, provideAppContextProvider, provideBluetoothAdapterProvider));
    // Left unscoped, so each get builds a new GlassParameters from the preferences and discovery
    // providers assigned just above.
    this.glassParametersProvider = GlassParameters_Factory.create(
      provideMultiprocessSharedPreferencesProvider, provideBluetoothDiscoveryProvider);

    // The coordinator and then the communicator must exist before the connectivity manager, which
    // takes both along with glass parameters and the adapter.
    this.provideMessageCooridnatorProvider =
      DoubleCheck.provider(AppModule_ProvideMessageCooridnatorFactory.create(appModuleParam));
    this.messageCommunicatorProvider =
      DoubleCheck.provider(MessageCommunicator_Factory.create(provideMessageCooridnatorProvider));
    // Every one of its five inputs has been assigned by this point.
    this.provideConnectivityManagerProvider = DoubleCheck.provider(AppModule_ProvideConnectivityManagerFactory
      .create(appModuleParam, provideAppContextProvider, glassParametersProvider, provideMessageCooridnatorProvider,
        messageCommunicatorProvider, provideBluetoothAdapterProvider));

    // The DAO is assigned before the notifications manager that takes it.
    this.provideNotificationApplicationsDaoProvider =
      DoubleCheck.provider(AppModule_ProvideNotificationApplicationsDaoFactory
        .create(appModuleParam, provideAppContextProvider));
    this.provideNotificationsManagerProvider = DoubleCheck.provider(AppModule_ProvideNotificationsManagerFactory
      .create(appModuleParam, provideAppContextProvider, provideNotificationApplicationsDaoProvider));

    // Phone state, settings parameters and do-not-disturb parameters are all built before the
    // phone-state listener, which consumes all three.
    this.providePhoneStateProvider =
      DoubleCheck.provider(AppModule_ProvidePhoneStateFactory.create(appModuleParam));
    this.settingsParametersProvider = DoubleCheck.provider(
      SettingsParameters_Factory.create(provideMultiprocessSharedPreferencesProvider));
    this.doNotDisturbModeParametersProvider = DoubleCheck.provider(
      DoNotDisturbModeParameters_Factory.create(provideMultiprocessSharedPreferencesProvider));
    this.providePhoneStateListenerProvider = DoubleCheck.provider(AppModule_ProvidePhoneStateListenerFactory
      .create(appModuleParam, provideAppContextProvider, providePhoneStateProvider,
        settingsParametersProvider, doNotDisturbModeParametersProvider));
    // Needs only the context; its sole consumer is ServiceCore.
    this.provideTelephonyManagerProvider = DoubleCheck.provider(AppModule_ProvideTelephonyManagerFactory
      .create(appModuleParam, provideAppContextProvider));
    // The date format is assigned here because BluetoothManager, created a few lines below, takes
    // it.
    this.provideDateTimeFormatProvider =
      DoubleCheck.provider(AppModule_ProvideDateTimeFormatFactory.create(appModuleParam));

    // The audio data mock precedes Bluetooth, which takes it together with context, adapter and
    // settings parameters.
    this.provideAudioDataMockProvider = DoubleCheck.provider(BluetoothModule_ProvideAudioDataMockFactory
      .create(bluetoothModuleParam, provideAppContextProvider));
    this.provideBluetoothProvider = DoubleCheck.provider(BluetoothModule_ProvideBluetoothFactory
      .create(bluetoothModuleParam, provideAppContextProvider, provideBluetoothAdapterProvider,
        provideAudioDataMockProvider, settingsParametersProvider));
    // The validator has no inputs and must be ready before BluetoothManager.
    this.provideBluetoothMessageValidatorProvider =
      DoubleCheck.provider(AppModule_ProvideBluetoothMessageValidatorFactory.create(appModuleParam));

    // AlertHandler and the error observer, BluetoothManager's last two inputs, are created before
    // it; AlertHandler shares the Bluetooth instance just built.
    this.alertHandlerProvider =
      DoubleCheck.provider(AlertHandler_Factory.create(provideAppContextProvider, provideBluetoothProvider));
    // The subject comes first because the observer provider on the next statement takes it.
    this.provideErrorMessageSubjectProvider =
      DoubleCheck.provider(AppModule_ProvideErrorMessageSubjectFactory.create(appModuleParam));
    this.provideErrorMessageObserverProvider = DoubleCheck.provider(AppModule_ProvideErrorMessageObserverFactory
      .create(appModuleParam, provideErrorMessageSubjectProvider));
    // All five inputs are memoized, so BluetoothManager and its peers hold the same Bluetooth,
    // alert handler and observer.
    this.bluetoothManagerProvider = DoubleCheck.provider(BluetoothManager_Factory
      .create(provideDateTimeFormatProvider, provideBluetoothProvider, provideBluetoothMessageValidatorProvider,
        alertHandlerProvider, provideErrorMessageObserverProvider));
    // Needs only the context; read later by GlassesManager, the notification listener service and
    // DoNotDisturbActivity.
    this.provideTelecomManagerProvider = DoubleCheck.provider(AppModule_ProvideTelecomManagerFactory
      .create(appModuleParam, provideAppContextProvider));

    // Features are created before the locator that takes them; the settings feature differs from
    // the other four by needing parameter objects instead of the context.
    this.clockFeatureProvider = DoubleCheck.provider(ClockFeature_Factory.create(provideAppContextProvider));

    this.weatherFeatureProvider = DoubleCheck.provider(WeatherFeature_Factory.create(provideAppContextProvider));

    this.navigationFeatureProvider = DoubleCheck.provider(NavigationFeature_Factory.create(provideAppContextProvider));

    this.dailyActivityFeatureProvider = DoubleCheck.provider(DailyActivityFeature_Factory.create(provideAppContextProvider));

    this.settingsFeatureProvider = DoubleCheck.provider(SettingsFeature_Factory.create(settingsParametersProvider, doNotDisturbModeParametersProvider));
    // The locator takes all five feature providers, so it can only be assigned after the last of
    // them.
    this.provideFeatureLocatorProvider = DoubleCheck.provider(AppModule_ProvideFeatureLocatorFactory
      .create(appModuleParam, clockFeatureProvider, weatherFeatureProvider, navigationFeatureProvider,
        dailyActivityFeatureProvider, settingsFeatureProvider));

    // The notification factory precedes the service notification, which takes it with the context.
    this.provideNotificationFactoryProvider =
      DoubleCheck.provider(NotificationModule_ProvideNotificationFactoryFactory
        .create(notificationModuleParam));
    this.provideServiceNotificationProvider =
      DoubleCheck.provider(NotificationModule_ProvideServiceNotificationFactory
        .create(notificationModuleParam, provideAppContextProvider, provideNotificationFactoryProvider));

    // BluetoothState is created directly before its single consumer, PairingViewModel.
    this.provideBluetoothStateProvider = DoubleCheck.provider(BluetoothModule_ProvideBluetoothStateFactory
      .create(bluetoothModuleParam, provideAppContextProvider, provideBluetoothAdapterProvider));
    // Memoized, and it receives the Application itself through applicationProvider rather than the
    // context.
    this.pairingViewModelProvider =
      DoubleCheck.provider(PairingViewModel_Factory.create(
        applicationProvider,
        provideBluetoothStateProvider,
        provideBluetoothDiscoveryProvider,
        provideConnectivityManagerProvider));

    // Neither provider is memoized, so each FlashViewModel get also makes a new selector.
    this.firmwareFileSelectorProvider =
      FirmwareFileSelector_Factory.create(provideAppContextProvider);
    this.flashViewModelProvider =
      FlashViewModel_Factory.create(firmwareFileSelectorProvider);

    // Two entries, matching the size hint; the raw casts widen each typed provider to
    // Provider<ViewModel>. The map holds providers, not instances, so an entry's own scoping
    // decides what get returns: the same PairingViewModel each time, a new FlashViewModel each
    // time.
    this.mapOfClassOfAndProviderOfViewModelProvider =
      MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
        .put(PairingViewModel.class, (Provider) pairingViewModelProvider)
        .put(FlashViewModel.class, (Provider) flashViewModelProvider)
        .build();
    // The ViewModel factory is memoized and must follow the map it wraps.
    this.viewModelFactoryProvider =
      DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));

    // Takes the unscoped glass parameters provider but is memoized itself, so one adapter exists
    // for the component.
    this.foundDevicesAdapterProvider =
      DoubleCheck.provider(FoundDevicesAdapter_Factory.create(glassParametersProvider));

    // Built by LicenseModule from the shared preferences; not part of the ViewModel map.
    this.provideLicenseViewModelProvider =
      DoubleCheck.provider(LicenseModule_ProvideLicenseViewModelFactory
        .create(licenseModuleParam, provideMultiprocessSharedPreferencesProvider));

    // Last assignment; nothing else in initialize reads it, only the license and onboarding Impls.
    this.provideOnboardingParametersProvider = DoubleCheck.provider(AppModule_ProvideOnboardingParametersFactory.create(appModuleParam,provideMultiprocessSharedPreferencesProvider));
  }

  /**
   * Called with the application; the members are set on the passed object, so the value returned
   * by injectToozieApplication is discarded.
   */
  @Override
  public void inject(ToozieApplication toozieApplication) {
    injectToozieApplication(toozieApplication);
  }

  /**
   * Sets the framework injectors first so the DaggerApplication base can route activity, receiver,
   * fragment, service and content-provider injection, then marks injection done, adds the androidx
   * fragment injector, and finally sets the application's own three fields. Each injector is a new
   * object, but all share the same provider map.
   */
  private ToozieApplication injectToozieApplication(ToozieApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance,
        getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance,
        getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance,
        getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance,
        getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance,
        getDispatchingAndroidInjectorOfContentProvider());
    // Records on the DaggerApplication base that member injection has taken place.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The support-library DaggerApplication has its own field for the androidx fragment injector,
    // set through its own members injector.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance,
        getDispatchingAndroidInjectorOfFragment2());
    // These three values are memoized, so the application holds the same objects that screens and
    // the service receive later.
    ToozieApplication_MembersInjector.injectToozApplicationsProvider(instance, toozApplicationsProvider.get());
    ToozieApplication_MembersInjector.injectConnectivityManager(instance, provideConnectivityManagerProvider.get());
    ToozieApplication_MembersInjector.injectAppNotificationsListManager(instance, provideNotificationsManagerProvider.get());
    return instance;
  }

  /**
   * Sets the discovery field on a GlassParameters built by getGlassParameters, then returns that
   * same object so the call can wrap the constructor call.
   */
  private GlassParameters injectGlassParameters(GlassParameters instance) {
    GlassParameters_MembersInjector.injectBluetoothDiscovery(
        instance, provideBluetoothDiscoveryProvider.get());
    return instance;
  }

  /**
   * Each factory class below checks the object for null and wraps it in a new Impl; a null object
   * makes checkNotNull throw NullPointerException before any subcomponent is built. dagger-android
   * then calls inject on the returned Impl with that same object.
   */
  private final class ServiceCoreSubcomponentFactory
      implements SubcomponentBuilderModule_ContributeServiceCore.ServiceCoreSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeServiceCore.ServiceCoreSubcomponent create(
        ServiceCore arg0) {
      Preconditions.checkNotNull(arg0);
      // A new ServiceModule on every create: the service providers inside the Impl are memoized
      // per Impl, so each ServiceCore injection gets its own stack manager, glasses manager and
      // app manager while still sharing the parent's singletons.
      return new ServiceCoreSubcomponentImpl(new ServiceModule(), arg0);
    }
  }

  private final class HomeActivitySubcomponentFactory
      implements SubcomponentBuilderModule_ContributeHomeActivity.HomeActivitySubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeHomeActivity.HomeActivitySubcomponent create(
        HomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // For example, when a HomeActivity asks to be injected, its class is found in the map, the
      // provider yields this factory, create wraps the activity in a HomeActivitySubcomponentImpl,
      // and that Impl's inject sets nine members.
      return new HomeActivitySubcomponentImpl(arg0);
    }
  }

  private final class SettingsActivitySubcomponentFactory
      implements SubcomponentBuilderModule_ContributeSettingsActivity.SettingsActivitySubcomponent
          .Factory {
    @Override
    public SubcomponentBuilderModule_ContributeSettingsActivity.SettingsActivitySubcomponent create(
        SettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Like the other activity and fragment factories, this one uses its argument only for the
      // null check; the Impl constructor keeps no reference to it.
      return new SettingsActivitySubcomponentImpl(arg0);
    }
  }

  private final class ExperimentalSettingsActivitySubcomponentFactory
      implements SubcomponentBuilderModule_ContributeExperimentalActivity
              .ExperimentalSettingsActivitySubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeExperimentalActivity
            .ExperimentalSettingsActivitySubcomponent
        create(ExperimentalSettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ExperimentalSettingsActivitySubcomponentImpl(arg0);
    }
  }

  private final class NotificationTestActivitySubcomponentFactory
      implements SubcomponentBuilderModule_NotificationTestActivity
              .NotificationTestActivitySubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_NotificationTestActivity.NotificationTestActivitySubcomponent
        create(NotificationTestActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationTestActivitySubcomponentImpl(arg0);
    }
  }

  private final class PairingFinalizationFragmentSubcomponentFactory
      implements SubcomponentBuilderModule_ContributePairingFinalizationFragment
              .PairingFinalizationFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributePairingFinalizationFragment
            .PairingFinalizationFragmentSubcomponent
        create(PairingFinalizationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PairingFinalizationFragmentSubcomponentImpl(arg0);
    }
  }

  private final class PairingEnableBluetoothFragmentSubcomponentFactory
      implements SubcomponentBuilderModule_ContributePairingEnableBluetoothFragment
              .PairingEnableBluetoothFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributePairingEnableBluetoothFragment
            .PairingEnableBluetoothFragmentSubcomponent
        create(PairingEnableBluetoothFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PairingEnableBluetoothFragmentSubcomponentImpl(arg0);
    }
  }

  private final class PairingFailFragmentSubcomponentFactory
      implements SubcomponentBuilderModule_ContributePairingFailFragment
              .PairingFailFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributePairingFailFragment
            .PairingFailFragmentSubcomponent
        create(PairingFailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PairingFailFragmentSubcomponentImpl(arg0);
    }
  }

  private final class AndroidNotificationListenerServiceSubcomponentFactory
      implements SubcomponentBuilderModule_ContributeAndroidNotificationListenerService
              .AndroidNotificationListenerServiceSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeAndroidNotificationListenerService
            .AndroidNotificationListenerServiceSubcomponent
        create(AndroidNotificationListenerService arg0) {
      Preconditions.checkNotNull(arg0);
      return new AndroidNotificationListenerServiceSubcomponentImpl(arg0);
    }
  }

  private final class NavigationHereServiceSubcomponentFactory
      implements SubcomponentBuilderModule_ContributeNavigationHereService
              .NavigationHereServiceSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeNavigationHereService
            .NavigationHereServiceSubcomponent
        create(NavigationHereService arg0) {
      Preconditions.checkNotNull(arg0);
      return new NavigationHereServiceSubcomponentImpl(arg0);
    }
  }

  private final class ToozieActivitySubcomponentFactory
      implements SubcomponentBuilderModule_ContributeToozieActivity.ToozieActivitySubcomponent
              .Factory {
    @Override
    public SubcomponentBuilderModule_ContributeToozieActivity.ToozieActivitySubcomponent create(
        ToozieActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // ToozieActivity still goes through the null check and gets an Impl, even though that Impl
      // sets no members.
      return new ToozieActivitySubcomponentImpl(arg0);
    }
  }

  private final class NavigationHereToozieFragmentSubcomponentFactory
      implements SubcomponentBuilderModule_ContributeNavigationHereToozieFragment
              .NavigationHereToozieFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeNavigationHereToozieFragment
            .NavigationHereToozieFragmentSubcomponent
        create(NavigationHereToozieFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NavigationHereToozieFragmentSubcomponentImpl(arg0);
    }
  }

  private final class NavigationHereToozieSearchFragmentSubcomponentFactory
      implements SubcomponentBuilderModule_ContributeNavigationHereToozieSearchFragment
              .NavigationHereToozieSearchFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeNavigationHereToozieSearchFragment
            .NavigationHereToozieSearchFragmentSubcomponent
        create(NavigationHereToozieSearchFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NavigationHereToozieSearchFragmentSubcomponentImpl(arg0);
    }
  }

  private final class AppListFragmentSubcomponentFactory
      implements SubcomponentBuilderModule_ContibuteAppListFragment.AppListFragmentSubcomponent
              .Factory {
    @Override
    public SubcomponentBuilderModule_ContibuteAppListFragment.AppListFragmentSubcomponent create(
        AppListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AppListFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ClockToozieFragmentSubcomponentFactory
      implements SubcomponentBuilderModule_ContibuteClockToozieFragment
              .ClockToozieFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContibuteClockToozieFragment
            .ClockToozieFragmentSubcomponent
        create(ClockToozieFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ClockToozieFragmentSubcomponentImpl(arg0);
    }
  }

  private final class WeatherToozieFragmentSubcomponentFactory
      implements SubcomponentBuilderModule_ContibuteWeatherToozieFragment
              .WeatherToozieFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContibuteWeatherToozieFragment
            .WeatherToozieFragmentSubcomponent
        create(WeatherToozieFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WeatherToozieFragmentSubcomponentImpl(arg0);
    }
  }

  private final class StoriesToozieFragmentSubcomponentFactory
      implements SubcomponentBuilderModule_ContributeStoriesToozieFragment
              .StoriesToozieFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeStoriesToozieFragment
            .StoriesToozieFragmentSubcomponent
        create(StoriesToozieFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new StoriesToozieFragmentSubcomponentImpl(arg0);
    }
  }

  private final class DailyActivityToozieFragmentSubcomponentFactory
      implements SubcomponentBuilderModule_ContibuteDailyActivityToozieFragment
              .DailyActivityToozieFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContibuteDailyActivityToozieFragment
            .DailyActivityToozieFragmentSubcomponent
        create(DailyActivityToozieFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DailyActivityToozieFragmentSubcomponentImpl(arg0);
    }
  }

  private final class DailyActivitySettingsActivitySubcomponentFactory
      implements SubcomponentBuilderModule_ContributeDailySettingsActivity
              .DailyActivitySettingsActivitySubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeDailySettingsActivity
            .DailyActivitySettingsActivitySubcomponent
        create(DailyActivitySettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DailyActivitySettingsActivitySubcomponentImpl(arg0);
    }
  }

  private final class BrightnessFragmentSubcomponentFactory
      implements SubcomponentBuilderModule_ContributeBrightnessFragment
              .BrightnessFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeBrightnessFragment.BrightnessFragmentSubcomponent
        create(BrightnessFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BrightnessFragmentSubcomponentImpl(arg0);
    }
  }

  private final class GlassSettingsActivitySubcomponentFactory
      implements SubcomponentBuilderModule_ContributeGlassSettingsActivity
              .GlassSettingsActivitySubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeGlassSettingsActivity
            .GlassSettingsActivitySubcomponent
        create(GlassSettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new GlassSettingsActivitySubcomponentImpl(arg0);
    }
  }

  private final class AboutActivitySubcomponentFactory
      implements SubcomponentBuilderModule_ContributeAboutActivity.AboutActivitySubcomponent
              .Factory {
    @Override
    public SubcomponentBuilderModule_ContributeAboutActivity.AboutActivitySubcomponent create(
        AboutActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutActivitySubcomponentImpl(arg0);
    }
  }

  private final class GlassResetDialogFragmentSubcomponentFactory
      implements SubcomponentBuilderModule_ProvideGlassResetDialogFragment
              .GlassResetDialogFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ProvideGlassResetDialogFragment
            .GlassResetDialogFragmentSubcomponent
        create(GlassResetDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GlassResetDialogFragmentSubcomponentImpl(arg0);
    }
  }

  private final class NotificationsActivitySubcomponentFactory
      implements SubcomponentBuilderModule_ProvideNotificationsActivity
              .NotificationsActivitySubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ProvideNotificationsActivity
            .NotificationsActivitySubcomponent
        create(NotificationsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationsActivitySubcomponentImpl(arg0);
    }
  }

  private final class ScreenSettingsActivitySubcomponentFactory
      implements SubcomponentBuilderModule_ProvideScreenSettingsActivity
              .ScreenSettingsActivitySubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ProvideScreenSettingsActivity
            .ScreenSettingsActivitySubcomponent
        create(ScreenSettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ScreenSettingsActivitySubcomponentImpl(arg0);
    }
  }

  private final class DoNotDisturbActivitySubcomponentFactory
      implements SubcomponentBuilderModule_ProvideDoNotDisturbActivity
              .DoNotDisturbActivitySubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ProvideDoNotDisturbActivity
            .DoNotDisturbActivitySubcomponent
        create(DoNotDisturbActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DoNotDisturbActivitySubcomponentImpl(arg0);
    }
  }

  private final class ConnectionsActivitySubcomponentFactory
      implements SubcomponentBuilderModule_ProvideConnectionsActivity.ConnectionsActivitySubcomponent
              .Factory {
    @Override
    public SubcomponentBuilderModule_ProvideConnectionsActivity
            .ConnectionsActivitySubcomponent
        create(ConnectionsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConnectionsActivitySubcomponentImpl(arg0);
    }
  }

  private final class DisconnectedStateFragmentSubcomponentFactory
      implements SubcomponentBuilderModule_ProvideDisconnectedStateFragment
              .DisconnectedStateFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ProvideDisconnectedStateFragment
            .DisconnectedStateFragmentSubcomponent
        create(DisconnectedStateFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DisconnectedStateFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LicenseActivitySubcomponentFactory
          implements SubcomponentBuilderModule_ContributeLicenseActivity
                  .LicenseActivitySubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeLicenseActivity
            .LicenseActivitySubcomponent
        create(LicenseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LicenseActivitySubcomponentImpl(arg0);
    }
  }

  private final class OnboardingActivitySubcomponentFactory
          implements SubcomponentBuilderModule_ContributeOnboardingActivity
                  .OnboardingActivitySubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeOnboardingActivity
            .OnboardingActivitySubcomponent
        create(OnboardingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingActivitySubcomponentImpl(arg0);
    }
  }

  private final class PhoneOnboardingFragmentSubcomponentFactory
          implements SubcomponentBuilderModule_ContributePhoneOnboardingFragment
                  .PhoneOnboardingFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributePhoneOnboardingFragment
            .PhoneOnboardingFragmentSubcomponent
        create(PhoneOnboardingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PhoneOnboardingFragmentSubcomponentImpl(arg0);
    }
  }

  private final class NotificationsOnboardingFragmentSubcomponentFactory
          implements SubcomponentBuilderModule_ContributeNotificationOnboardingFragment
                  .NotificationsOnboardingFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeNotificationOnboardingFragment.NotificationsOnboardingFragmentSubcomponent
        create(NotificationsOnboardingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotificationsOnboardingFragmentSubcomponentImpl(arg0);
    }
  }

  private final class AssistantOnboardingFragmentSubcomponentFactory
          implements SubcomponentBuilderModule_ContributeAssistantOnboardingFragment
                  .AssistantOnboardingFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeAssistantOnboardingFragment
            .AssistantOnboardingFragmentSubcomponent
        create(AssistantOnboardingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AssistantOnboardingFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LocationOnboardingFragmentSubcomponentFactory
          implements SubcomponentBuilderModule_ContributeLocationOnboardingFragment
                  .LocationOnboardingFragmentSubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeLocationOnboardingFragment
            .LocationOnboardingFragmentSubcomponent
        create(LocationOnboardingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LocationOnboardingFragmentSubcomponentImpl(arg0);
    }
  }

  private final class AssistantSettingsActivitySubcomponentFactory
          implements SubcomponentBuilderModule_ContributeAssistantSettingsActivity
                  .AssistantSettingsActivitySubcomponent.Factory {
    @Override
    public SubcomponentBuilderModule_ContributeAssistantSettingsActivity
            .AssistantSettingsActivitySubcomponent
        create(AssistantSettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AssistantSettingsActivitySubcomponentImpl(arg0);
    }
  }

  private final class FlashActivitySubcomponentFactory
      implements FlashModule_ContributeFlashActivity
      .FlashActivitySubcomponent.Factory {
    @Override
    public FlashModule_ContributeFlashActivity
      .FlashActivitySubcomponent
    create(FlashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // The FlashModule variant follows the same check-and-wrap steps as the other factories.
      return new FlashActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Per-injection graph for one ServiceCore: it owns memoized providers scoped to this Impl and
   * combines them with the parent's singletons, which it reaches through DaggerAppComponent.this.
   */
  private final class ServiceCoreSubcomponentImpl
      implements SubcomponentBuilderModule_ContributeServiceCore.ServiceCoreSubcomponent {
    /**
     * Memoized for this Impl; its only consumer is the stack manager.
     */
    private Provider<CardCollection> providesNewCardCollectionProvider;

    /**
     * Memoized for this Impl; its only consumer is the stack manager.
     */
    private Provider<PromptTimer> providePromptTimerProvider;

    /**
     * Memoized; built from the stack manager and consumed by GlassesManager.
     */
    private Provider<GlassesButtonsEventHandler> provideGlassesButtonsEventHandlerProvider;

    /**
     * One stack manager per ServiceCore injection, shared inside this Impl by the button handler,
     * ContentProviderManager and AppManager.
     */
    private Provider<StackManager> providesNewStackManagerProvider;

    /**
     * Memoized; built from the context and a reverse distorter, and consumed by GlassesManager.
     */
    private Provider<GlassImageUtils> provideGlassImageUtilsProvider;

    /**
     * Memoized for this Impl; ContentProviderManager and AppManager receive the same glasses
     * manager.
     */
    private Provider<GlassesManager> provideGlassesManagerProvider;

    /**
     * Memoized; consumed by AppManager and the incoming message handler.
     */
    private Provider<ContentProviderManager> contentProviderManagerProvider;

    /**
     * Memoized; built only from parent providers, yet still one per Impl because the field lives
     * here.
     */
    private Provider<StackUiDispatcher> stackUiDispatcherProvider;

    /**
     * Memoized; its only consumer is the incoming message handler.
     */
    private Provider<AppManager> provideAppManagerProvider;

    /**
     * Memoized; the only value from this Impl that is actually injected into ServiceCore.
     */
    private Provider<IncomingMessageHandler> provideIncomingMessageHandlerProvider;

    /**
     * Order follows dependencies: card collection and prompt timer, then the stack manager; the
     * stack manager feeds the button handler; the glasses manager needs the handler and image
     * utils; ContentProviderManager needs the glasses and stack managers; AppManager needs those
     * plus the stack UI dispatcher; the incoming message handler needs AppManager and
     * ContentProviderManager, so it comes last.
     */
    private void initialize(final ServiceModule serviceModuleParam, final ServiceCore argParam) {
      this.providesNewCardCollectionProvider =
          DoubleCheck.provider(
              ServiceModule_ProvidesNewCardCollectionFactory.create(serviceModuleParam));
      this.providePromptTimerProvider =
          DoubleCheck.provider(ServiceModule_ProvidePromptTimerFactory.create(serviceModuleParam));
      this.providesNewStackManagerProvider =
          DoubleCheck.provider(
              ServiceModule_ProvidesNewStackManagerFactory.create(
                  serviceModuleParam,
                  providesNewCardCollectionProvider,
                  providePromptTimerProvider));
      this.provideGlassesButtonsEventHandlerProvider =
          DoubleCheck.provider(
              ServiceModule_ProvideGlassesButtonsEventHandlerFactory.create(
                  serviceModuleParam, providesNewStackManagerProvider));
      // ReverseDistorter_Factory.create() is unscoped and made inline, so no field keeps it and
      // image utils is its only holder.
      this.provideGlassImageUtilsProvider =
          DoubleCheck.provider(
              ServiceModule_ProvideGlassImageUtilsFactory.create(
                  serviceModuleParam,
                  DaggerAppComponent.this.provideAppContextProvider,
                  ReverseDistorter_Factory.create()));
      // Mixes this Impl's button handler and image utils with the parent's BluetoothManager,
      // context, telecom manager, phone state and settings parameters.
      this.provideGlassesManagerProvider =
          DoubleCheck.provider(
              ServiceModule_ProvideGlassesManagerFactory.create(
                  serviceModuleParam,
                  DaggerAppComponent.this.bluetoothManagerProvider,
                  provideGlassesButtonsEventHandlerProvider,
                  provideGlassImageUtilsProvider,
                  DaggerAppComponent.this.provideAppContextProvider,
                  DaggerAppComponent.this.provideTelecomManagerProvider,
                  DaggerAppComponent.this.providePhoneStateProvider,
                  DaggerAppComponent.this.settingsParametersProvider));
      // The largest consumer of parent singletons; the stack manager it receives is the same one
      // AppManager and the button handler get within this Impl.
      this.contentProviderManagerProvider =
          DoubleCheck.provider(
              ContentProviderManager_Factory.create(
                  provideGlassesManagerProvider,
                  DaggerAppComponent.this.provideAppContextProvider,
                  DaggerAppComponent.this.settingsParametersProvider,
                  DaggerAppComponent.this.doNotDisturbModeParametersProvider,
                  providesNewStackManagerProvider,
                  DaggerAppComponent.this.bluetoothManagerProvider,
                  DaggerAppComponent.this.toozApplicationsProvider,
                  DaggerAppComponent.this.provideNotificationsManagerProvider,
                  DaggerAppComponent.this.provideConnectivityManagerProvider,
                  DaggerAppComponent.this.provideFeatureLocatorProvider,
          DaggerAppComponent.this.providePhoneStateProvider));
      // Takes the parent's unscoped glass parameters provider, but is memoized here, so it is
      // built at most once per Impl.
      this.stackUiDispatcherProvider =
          DoubleCheck.provider(
              StackUiDispatcher_Factory.create(
                  DaggerAppComponent.this.provideAppContextProvider,
                  DaggerAppComponent.this.settingsParametersProvider,
                  DaggerAppComponent.this.glassParametersProvider));
      // Receives the same glasses manager, ContentProviderManager and stack manager built above in
      // this Impl.
      this.provideAppManagerProvider =
          DoubleCheck.provider(
              ServiceModule_ProvideAppManagerFactory.create(
                  serviceModuleParam,
                  provideGlassesManagerProvider,
                  contentProviderManagerProvider,
                  providesNewStackManagerProvider,
                  DaggerAppComponent.this.bluetoothManagerProvider,
                  stackUiDispatcherProvider,
                  DaggerAppComponent.this.providePhoneStateProvider));
      this.provideIncomingMessageHandlerProvider =
          DoubleCheck.provider(
              ServiceModule_ProvideIncomingMessageHandlerFactory.create(
                  serviceModuleParam, provideAppManagerProvider, contentProviderManagerProvider));
    }

    /**
     * Called by dagger-android with the same ServiceCore that was passed to the factory.
     */
    @Override
    public void inject(ServiceCore arg0) {
      injectServiceCore(arg0);
    }

    /**
     * Only the incoming message handler comes from this Impl; the phone-state listener, telephony
     * manager and notification are parent singletons shared by every ServiceCore. The first get on
     * the handler creates the whole service chain behind it: AppManager, ContentProviderManager,
     * GlassesManager, the stack manager and their inputs.
     */
    private ServiceCore injectServiceCore(ServiceCore instance) {
      ServiceCore_MembersInjector.injectPhoneStateListener(
          instance, DaggerAppComponent.this.providePhoneStateListenerProvider.get());
      ServiceCore_MembersInjector.injectTelephonyManager(
          instance, DaggerAppComponent.this.provideTelephonyManagerProvider.get());
      ServiceCore_MembersInjector.injectIncomingMessageHandler(
          instance, provideIncomingMessageHandlerProvider.get());
      ServiceCore_MembersInjector.injectNotification(
          instance, DaggerAppComponent.this.provideServiceNotificationProvider.get());
      return instance;
    }

    /**
     * initialize runs inside the constructor, so every provider field is set before the factory
     * returns the Impl.
     */
    private ServiceCoreSubcomponentImpl(ServiceModule serviceModuleParam, ServiceCore argParam) {
      initialize(serviceModuleParam, argParam);
    }
  }

  /**
   * Stateless Impl: it holds no providers and ignores the activity passed to its constructor, so
   * everything injected comes from the parent.
   */
  private final class HomeActivitySubcomponentImpl
      implements SubcomponentBuilderModule_ContributeHomeActivity.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivity arg0) {}

    @Override
    public void inject(HomeActivity arg0) {
      injectHomeActivity(arg0);
    }

    /**
     * Activities first receive the two fragment injectors through DaggerAppCompatActivity's
     * members injector, then their own fields. GlassParameters is a new object for each injection;
     * every other value is a parent singleton.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      HomeActivity_MembersInjector.injectConnectivityManager(
          instance, DaggerAppComponent.this.provideConnectivityManagerProvider.get());
      HomeActivity_MembersInjector.injectMessageCommunicator(
          instance, DaggerAppComponent.this.messageCommunicatorProvider.get());
      HomeActivity_MembersInjector.injectGlassParameters(
          instance, DaggerAppComponent.this.getGlassParameters());
      HomeActivity_MembersInjector.injectDoNotDisturbModeParameters(
        instance, DaggerAppComponent.this.doNotDisturbModeParametersProvider.get());
      HomeActivity_MembersInjector.injectToozApplicationsProvider(
        instance, DaggerAppComponent.this.toozApplicationsProvider.get());
      HomeActivity_MembersInjector.injectAppNotificationsListManager(
          instance, DaggerAppComponent.this.provideNotificationsManagerProvider.get());
      HomeActivity_MembersInjector.injectPreferences(
        instance, DaggerAppComponent.this.provideMultiprocessSharedPreferencesProvider.get());
      return instance;
    }
  }

  private final class SettingsActivitySubcomponentImpl
      implements SubcomponentBuilderModule_ContributeSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity arg0) {}

    @Override
    public void inject(SettingsActivity arg0) {
      injectSettingsActivity(arg0);
    }

    /**
     * Besides the fragment injectors it gets five singletons-or-fresh values: connectivity
     * manager, communicator, notifications manager and settings parameters are shared, while
     * GlassParameters is built anew.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      SettingsActivity_MembersInjector.injectConnectivityManager(
          instance, DaggerAppComponent.this.provideConnectivityManagerProvider.get());
      SettingsActivity_MembersInjector.injectMessageCommunicator(
          instance, DaggerAppComponent.this.messageCommunicatorProvider.get());
      SettingsActivity_MembersInjector.injectAppNotificationsListManager(
          instance, DaggerAppComponent.this.provideNotificationsManagerProvider.get());
      SettingsActivity_MembersInjector.injectSettingsParameters(
          instance, DaggerAppComponent.this.settingsParametersProvider.get());
      SettingsActivity_MembersInjector.injectGlassParameters(
          instance, DaggerAppComponent.this.getGlassParameters());
      return instance;
    }
  }

  private final class ExperimentalSettingsActivitySubcomponentImpl
      implements SubcomponentBuilderModule_ContributeExperimentalActivity
              .ExperimentalSettingsActivitySubcomponent {
    private ExperimentalSettingsActivitySubcomponentImpl(ExperimentalSettingsActivity arg0) {}

    @Override
    public void inject(ExperimentalSettingsActivity arg0) {
      injectExperimentalSettingsActivity(arg0);
    }

    /**
     * Only the settings parameters are set beyond the two fragment injectors.
     */
    private ExperimentalSettingsActivity injectExperimentalSettingsActivity(
        ExperimentalSettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      ExperimentalSettingsActivity_MembersInjector.injectSettingsParameters(
          instance, DaggerAppComponent.this.settingsParametersProvider.get());
      return instance;
    }
  }

  private final class NotificationTestActivitySubcomponentImpl
      implements SubcomponentBuilderModule_NotificationTestActivity
              .NotificationTestActivitySubcomponent {
    private NotificationTestActivitySubcomponentImpl(NotificationTestActivity arg0) {}

    @Override
    public void inject(NotificationTestActivity arg0) {
      injectNotificationTestActivity(arg0);
    }

    /**
     * Only the message communicator is set beyond the two fragment injectors.
     */
    private NotificationTestActivity injectNotificationTestActivity(
        NotificationTestActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      NotificationTestActivity_MembersInjector.injectMessageCommunicator(
          instance, DaggerAppComponent.this.messageCommunicatorProvider.get());
      return instance;
    }
  }

  private final class PairingFinalizationFragmentSubcomponentImpl
      implements SubcomponentBuilderModule_ContributePairingFinalizationFragment
              .PairingFinalizationFragmentSubcomponent {
    private PairingFinalizationFragmentSubcomponentImpl(PairingFinalizationFragment arg0) {}

    @Override
    public void inject(PairingFinalizationFragment arg0) {
      injectPairingFinalizationFragment(arg0);
    }

    /**
     * Fragments receive just the child-fragment injector from DaggerFragment, then the shared
     * ViewModelFactory; all three pairing fragments get the same factory, whose map supplies the
     * memoized PairingViewModel provider.
     */
    private PairingFinalizationFragment injectPairingFinalizationFragment(
        PairingFinalizationFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      PairingFinalizationFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class PairingEnableBluetoothFragmentSubcomponentImpl
      implements SubcomponentBuilderModule_ContributePairingEnableBluetoothFragment
              .PairingEnableBluetoothFragmentSubcomponent {
    private PairingEnableBluetoothFragmentSubcomponentImpl(PairingEnableBluetoothFragment arg0) {}

    @Override
    public void inject(PairingEnableBluetoothFragment arg0) {
      injectPairingEnableBluetoothFragment(arg0);
    }

    /**
     * Same two steps as the pairing finalization fragment: child injector, then the shared
     * ViewModelFactory.
     */
    private PairingEnableBluetoothFragment injectPairingEnableBluetoothFragment(
        PairingEnableBluetoothFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      PairingEnableBluetoothFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class PairingFailFragmentSubcomponentImpl
      implements SubcomponentBuilderModule_ContributePairingFailFragment
              .PairingFailFragmentSubcomponent {
    private PairingFailFragmentSubcomponentImpl(PairingFailFragment arg0) {}

    @Override
    public void inject(PairingFailFragment arg0) {
      injectPairingFailFragment(arg0);
    }

    /**
     * Same two steps as the other pairing fragments.
     */
    private PairingFailFragment injectPairingFailFragment(PairingFailFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      PairingFailFragment_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class AndroidNotificationListenerServiceSubcomponentImpl
      implements SubcomponentBuilderModule_ContributeAndroidNotificationListenerService
              .AndroidNotificationListenerServiceSubcomponent {
    private AndroidNotificationListenerServiceSubcomponentImpl(
            AndroidNotificationListenerService arg0) {}

    @Override
    public void inject(AndroidNotificationListenerService arg0) {
      injectAndroidNotificationListenerService(arg0);
    }

    /**
     * Services receive no framework injector, only their fields: the telecom manager and
     * notifications manager singletons.
     */
    private AndroidNotificationListenerService injectAndroidNotificationListenerService(
        AndroidNotificationListenerService instance) {
      AndroidNotificationListenerService_MembersInjector.injectTelecomManager(
          instance, DaggerAppComponent.this.provideTelecomManagerProvider.get());
      AndroidNotificationListenerService_MembersInjector.injectAppNotificationsListManager(
          instance, DaggerAppComponent.this.provideNotificationsManagerProvider.get());
      return instance;
    }
  }

  private final class NavigationHereServiceSubcomponentImpl
      implements SubcomponentBuilderModule_ContributeNavigationHereService
          .NavigationHereServiceSubcomponent {
    private NavigationHereServiceSubcomponentImpl(NavigationHereService arg0) {}

    /**
     * Builds a new ToozieParameters on each call with its constructor over the shared preferences,
     * instead of going through a provider.
     */
    private ToozieParameters getToozieParameters() {
      return new ToozieParameters(
          DaggerAppComponent.this.provideMultiprocessSharedPreferencesProvider.get());
    }

    @Override
    public void inject(NavigationHereService arg0) {
      injectNavigationHereService(arg0);
    }

    /**
     * The only member set on NavigationHereService is a fresh ToozieParameters.
     */
    private NavigationHereService injectNavigationHereService(NavigationHereService instance) {
      NavigationHereService_MembersInjector.injectToozieParameters(
          instance, getToozieParameters());
      return instance;
    }
  }

  private final class ToozieActivitySubcomponentImpl
      implements SubcomponentBuilderModule_ContributeToozieActivity.ToozieActivitySubcomponent {
    private ToozieActivitySubcomponentImpl(ToozieActivity arg0) {}

    /**
     * Sets nothing; ToozieActivity receives no members from this component, but its map entry
     * still lets an injection request for it find a factory.
     */
    @Override
    public void inject(ToozieActivity arg0) {}
  }

  private final class NavigationHereToozieFragmentSubcomponentImpl
      implements SubcomponentBuilderModule_ContributeNavigationHereToozieFragment
              .NavigationHereToozieFragmentSubcomponent {
    private NavigationHereToozieFragmentSubcomponentImpl(NavigationHereToozieFragment arg0) {}

    /**
     * Same construction as in the navigation service Impl: a new ToozieParameters over the shared
     * preferences per call.
     */
    private ToozieParameters getToozieParameters() {
      return new ToozieParameters(
          DaggerAppComponent.this.provideMultiprocessSharedPreferencesProvider.get());
    }

    @Override
    public void inject(NavigationHereToozieFragment arg0) {
      injectNavigationHereToozieFragment(arg0);
    }

    /**
     * Child-fragment injector first, then a fresh ToozieParameters.
     */
    private NavigationHereToozieFragment injectNavigationHereToozieFragment(
        NavigationHereToozieFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      NavigationHereToozieFragment_MembersInjector.injectToozieParameters(
          instance, getToozieParameters());
      return instance;
    }
  }

  private final class NavigationHereToozieSearchFragmentSubcomponentImpl
      implements SubcomponentBuilderModule_ContributeNavigationHereToozieSearchFragment
              .NavigationHereToozieSearchFragmentSubcomponent {
    private NavigationHereToozieSearchFragmentSubcomponentImpl(
        NavigationHereToozieSearchFragment arg0) {}

    /**
     * A new ToozieParameters per call over the shared preferences, as in the other navigation
     * Impls.
     */
    private ToozieParameters getToozieParameters() {
      return new ToozieParameters(
          DaggerAppComponent.this.provideMultiprocessSharedPreferencesProvider.get());
    }

    @Override
    public void inject(NavigationHereToozieSearchFragment arg0) {
      injectNavigationHereToozieSearchFragment(arg0);
    }

    /**
     * Child-fragment injector first, then a fresh ToozieParameters.
     */
    private NavigationHereToozieSearchFragment injectNavigationHereToozieSearchFragment(
        NavigationHereToozieSearchFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      NavigationHereToozieSearchFragment_MembersInjector.injectToozieParameters(
          instance, getToozieParameters());
      return instance;
    }
  }

  private final class AppListFragmentSubcomponentImpl
      implements SubcomponentBuilderModule_ContibuteAppListFragment.AppListFragmentSubcomponent {
    private AppListFragmentSubcomponentImpl(AppListFragment arg0) {}

    @Override
    public void inject(AppListFragment arg0) {
      injectAppListFragment(arg0);
    }

    /**
     * Receives the shared connectivity manager, communicator and Tooz applications provider after
     * its child injector.
     */
    private AppListFragment injectAppListFragment(AppListFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      AppListFragment_MembersInjector.injectConnectivityManager(
          instance, DaggerAppComponent.this.provideConnectivityManagerProvider.get());
      AppListFragment_MembersInjector.injectMessageCommunicator(
          instance, DaggerAppComponent.this.messageCommunicatorProvider.get());
      AppListFragment_MembersInjector.injectToozApplicationsProvider(
          instance, DaggerAppComponent.this.toozApplicationsProvider.get());
      return instance;
    }
  }

  private final class ClockToozieFragmentSubcomponentImpl
      implements SubcomponentBuilderModule_ContibuteClockToozieFragment
              .ClockToozieFragmentSubcomponent {
    private ClockToozieFragmentSubcomponentImpl(ClockToozieFragment arg0) {}

    @Override
    public void inject(ClockToozieFragment arg0) {
      injectClockToozieFragment(arg0);
    }

    /**
     * Only the child-fragment injector is set; the fragment gets no fields of its own from this
     * component.
     */
    private ClockToozieFragment injectClockToozieFragment(ClockToozieFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  private final class WeatherToozieFragmentSubcomponentImpl
      implements SubcomponentBuilderModule_ContibuteWeatherToozieFragment
              .WeatherToozieFragmentSubcomponent {
    private WeatherToozieFragmentSubcomponentImpl(WeatherToozieFragment arg0) {}

    @Override
    public void inject(WeatherToozieFragment arg0) {
      injectWeatherToozieFragment(arg0);
    }

    /**
     * Only the child-fragment injector is set.
     */
    private WeatherToozieFragment injectWeatherToozieFragment(WeatherToozieFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  private final class StoriesToozieFragmentSubcomponentImpl
      implements SubcomponentBuilderModule_ContributeStoriesToozieFragment
              .StoriesToozieFragmentSubcomponent {
    private StoriesToozieFragmentSubcomponentImpl(StoriesToozieFragment arg0) {}

    @Override
    public void inject(StoriesToozieFragment arg0) {
      injectStoriesToozieFragment(arg0);
    }

    /**
     * Only the child-fragment injector is set.
     */
    private StoriesToozieFragment injectStoriesToozieFragment(StoriesToozieFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  private final class DailyActivityToozieFragmentSubcomponentImpl
      implements SubcomponentBuilderModule_ContibuteDailyActivityToozieFragment
              .DailyActivityToozieFragmentSubcomponent {
    private DailyActivityToozieFragmentSubcomponentImpl(DailyActivityToozieFragment arg0) {}

    @Override
    public void inject(DailyActivityToozieFragment arg0) {
      injectDailyActivityToozieFragment(arg0);
    }

    /**
     * Only the child-fragment injector is set.
     */
    private DailyActivityToozieFragment injectDailyActivityToozieFragment(
        DailyActivityToozieFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      return instance;
    }
  }

  private final class DailyActivitySettingsActivitySubcomponentImpl
      implements SubcomponentBuilderModule_ContributeDailySettingsActivity
              .DailyActivitySettingsActivitySubcomponent {
    private DailyActivitySettingsActivitySubcomponentImpl(DailyActivitySettingsActivity arg0) {}

    /**
     * A new ToozieParameters per call over the shared preferences, as in the navigation Impls.
     */
    private ToozieParameters getToozieParameters() {
      return new ToozieParameters(
          DaggerAppComponent.this.provideMultiprocessSharedPreferencesProvider.get());
    }

    @Override
    public void inject(DailyActivitySettingsActivity arg0) {
      injectDailyActivitySettingsActivity(arg0);
    }

    /**
     * The two fragment injectors, then a fresh ToozieParameters.
     */
    private DailyActivitySettingsActivity injectDailyActivitySettingsActivity(
        DailyActivitySettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      DailyActivitySettingsActivity_MembersInjector.injectToozieParameters(
          instance, getToozieParameters());
      return instance;
    }
  }

  private final class BrightnessFragmentSubcomponentImpl
      implements SubcomponentBuilderModule_ContributeBrightnessFragment
              .BrightnessFragmentSubcomponent {
    private BrightnessFragmentSubcomponentImpl(BrightnessFragment arg0) {}

    @Override
    public void inject(BrightnessFragment arg0) {
      injectBrightnessFragment(arg0);
    }

    /**
     * After its child injector it gets the shared connectivity manager and communicator and a
     * GlassParameters built for this injection.
     */
    private BrightnessFragment injectBrightnessFragment(BrightnessFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BrightnessFragment_MembersInjector.injectConnectivityManager(
          instance, DaggerAppComponent.this.provideConnectivityManagerProvider.get());
      BrightnessFragment_MembersInjector.injectMessageCommunicator(
          instance, DaggerAppComponent.this.messageCommunicatorProvider.get());
      BrightnessFragment_MembersInjector.injectGlassParameters(
          instance, DaggerAppComponent.this.getGlassParameters());
      return instance;
    }
  }

  private final class GlassSettingsActivitySubcomponentImpl
      implements SubcomponentBuilderModule_ContributeGlassSettingsActivity
              .GlassSettingsActivitySubcomponent {
    private GlassSettingsActivitySubcomponentImpl(GlassSettingsActivity arg0) {}

    @Override
    public void inject(GlassSettingsActivity arg0) {
      injectGlassSettingsActivity(arg0);
    }

    /**
     * GlassParameters is new for this injection; the connectivity manager and the preferences are
     * the shared instances.
     */
    private GlassSettingsActivity injectGlassSettingsActivity(GlassSettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      GlassSettingsActivity_MembersInjector.injectGlassParameters(
          instance, DaggerAppComponent.this.getGlassParameters());
      GlassSettingsActivity_MembersInjector.injectConnectivityManager(
          instance, DaggerAppComponent.this.provideConnectivityManagerProvider.get());
      GlassSettingsActivity_MembersInjector.injectPreferences(
          instance, DaggerAppComponent.this.provideMultiprocessSharedPreferencesProvider.get());
      return instance;
    }
  }

  private final class AboutActivitySubcomponentImpl
      implements SubcomponentBuilderModule_ContributeAboutActivity.AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivity arg0) {}

    @Override
    public void inject(AboutActivity arg0) {
      injectAboutActivity(arg0);
    }

    /**
     * GlassParameters is new for this injection; the connectivity manager and communicator are
     * shared.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      AboutActivity_MembersInjector.injectGlassParameters(
          instance, DaggerAppComponent.this.getGlassParameters());
      AboutActivity_MembersInjector.injectConnectivityManager(
          instance, DaggerAppComponent.this.provideConnectivityManagerProvider.get());
      AboutActivity_MembersInjector.injectMessageCommunicator(
          instance, DaggerAppComponent.this.messageCommunicatorProvider.get());
      return instance;
    }
  }

  private final class GlassResetDialogFragmentSubcomponentImpl
      implements SubcomponentBuilderModule_ProvideGlassResetDialogFragment
              .GlassResetDialogFragmentSubcomponent {
    private GlassResetDialogFragmentSubcomponentImpl(GlassResetDialogFragment arg0) {}

    @Override
    public void inject(GlassResetDialogFragment arg0) {
      injectGlassResetDialogFragment(arg0);
    }

    /**
     * DialogFragment variant: DaggerDialogFragment's members injector sets the child injector,
     * then the shared communicator is set.
     */
    private GlassResetDialogFragment injectGlassResetDialogFragment(
        GlassResetDialogFragment instance) {
      DaggerDialogFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      GlassResetDialogFragment_MembersInjector.injectMessageCommunicator(
          instance, DaggerAppComponent.this.messageCommunicatorProvider.get());
      return instance;
    }
  }

  private final class NotificationsActivitySubcomponentImpl
      implements SubcomponentBuilderModule_ProvideNotificationsActivity
              .NotificationsActivitySubcomponent {
    private NotificationsActivitySubcomponentImpl(NotificationsActivity arg0) {}

    @Override
    public void inject(NotificationsActivity arg0) {
      injectNotificationsActivity(arg0);
    }

    /**
     * The notifications manager and settings parameters set here are the same instances the
     * service and other screens use.
     */
    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      NotificationsActivity_MembersInjector.injectAppNotificationsListManager(
          instance, DaggerAppComponent.this.provideNotificationsManagerProvider.get());
      NotificationsActivity_MembersInjector.injectSettingsParameters(
          instance, DaggerAppComponent.this.settingsParametersProvider.get());
      return instance;
    }
  }

  private final class ScreenSettingsActivitySubcomponentImpl
      implements SubcomponentBuilderModule_ProvideScreenSettingsActivity
              .ScreenSettingsActivitySubcomponent {
    private ScreenSettingsActivitySubcomponentImpl(ScreenSettingsActivity arg0) {}

    @Override
    public void inject(ScreenSettingsActivity arg0) {
      injectScreenSettingsActivity(arg0);
    }

    /**
     * Shared connectivity manager and communicator, plus a GlassParameters built for this
     * injection.
     */
    private ScreenSettingsActivity injectScreenSettingsActivity(ScreenSettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      ScreenSettingsActivity_MembersInjector.injectConnectivityManager(
          instance, DaggerAppComponent.this.provideConnectivityManagerProvider.get());
      ScreenSettingsActivity_MembersInjector.injectMessageCommunicator(
          instance, DaggerAppComponent.this.messageCommunicatorProvider.get());
      ScreenSettingsActivity_MembersInjector.injectGlassParameters(
          instance, DaggerAppComponent.this.getGlassParameters());
      return instance;
    }
  }

  private final class DoNotDisturbActivitySubcomponentImpl
      implements SubcomponentBuilderModule_ProvideDoNotDisturbActivity
              .DoNotDisturbActivitySubcomponent {
    private DoNotDisturbActivitySubcomponentImpl(DoNotDisturbActivity arg0) {}

    @Override
    public void inject(DoNotDisturbActivity arg0) {
      injectDoNotDisturbActivity(arg0);
    }

    /**
     * Sets four shared singletons after the fragment injectors: notifications manager,
     * do-not-disturb parameters, settings parameters and telecom manager.
     */
    private DoNotDisturbActivity injectDoNotDisturbActivity(DoNotDisturbActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      DoNotDisturbActivity_MembersInjector.injectAppNotificationsListManager(
          instance, DaggerAppComponent.this.provideNotificationsManagerProvider.get());
      DoNotDisturbActivity_MembersInjector.injectDoNotDisturbModeParameters(
          instance, DaggerAppComponent.this.doNotDisturbModeParametersProvider.get());
      DoNotDisturbActivity_MembersInjector.injectSettingsParameters(
          instance, DaggerAppComponent.this.settingsParametersProvider.get());
      DoNotDisturbActivity_MembersInjector.injectTelecomManager(
          instance, DaggerAppComponent.this.provideTelecomManagerProvider.get());
      return instance;
    }
  }

  private final class ConnectionsActivitySubcomponentImpl
      implements SubcomponentBuilderModule_ProvideConnectionsActivity
              .ConnectionsActivitySubcomponent {
    private ConnectionsActivitySubcomponentImpl(ConnectionsActivity arg0) {}

    @Override
    public void inject(ConnectionsActivity arg0) {
      injectConnectionsActivity(arg0);
    }

    /**
     * Every ConnectionsActivity injection receives the same memoized FoundDevicesAdapter,
     * connectivity manager, ViewModelFactory and discovery.
     */
    private ConnectionsActivity injectConnectionsActivity(ConnectionsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      ConnectionsActivity_MembersInjector.injectPairingDeviceAdapter(
          instance, DaggerAppComponent.this.foundDevicesAdapterProvider.get());
      ConnectionsActivity_MembersInjector.injectConnectivityManager(
          instance, DaggerAppComponent.this.provideConnectivityManagerProvider.get());
      ConnectionsActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      ConnectionsActivity_MembersInjector.injectBluetoothDiscovery(
          instance, DaggerAppComponent.this.provideBluetoothDiscoveryProvider.get());
      return instance;
    }
  }

  private final class DisconnectedStateFragmentSubcomponentImpl
      implements SubcomponentBuilderModule_ProvideDisconnectedStateFragment
              .DisconnectedStateFragmentSubcomponent {
    private DisconnectedStateFragmentSubcomponentImpl(DisconnectedStateFragment arg0) {}

    @Override
    public void inject(DisconnectedStateFragment arg0) {
      injectDisconnectedStateFragment(arg0);
    }

    private DisconnectedStateFragment injectDisconnectedStateFragment(
        DisconnectedStateFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      // Only the child-fragment injector is set.
      return instance;
    }
  }

  private final class LicenseActivitySubcomponentImpl
          implements SubcomponentBuilderModule_ContributeLicenseActivity
              .LicenseActivitySubcomponent {
    private LicenseActivitySubcomponentImpl(LicenseActivity arg0) {}

    @Override
    public void inject(LicenseActivity arg0) {
      injectLicenseActivity(arg0);
    }

    /**
     * The license view model comes from its own memoized provider, and the onboarding parameters
     * are the same instance OnboardingActivity receives.
     */
    private LicenseActivity injectLicenseActivity(LicenseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
              instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
              instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      LicenseActivity_MembersInjector.injectLicenseViewModel(
              instance, DaggerAppComponent.this.provideLicenseViewModelProvider.get());
      LicenseActivity_MembersInjector.injectOnboardingParameters(
              instance, DaggerAppComponent.this.provideOnboardingParametersProvider.get());
      return instance;
    }
  }

  private final class AssistantSettingsActivitySubcomponentImpl
          implements SubcomponentBuilderModule_ContributeAssistantSettingsActivity
              .AssistantSettingsActivitySubcomponent {
    private AssistantSettingsActivitySubcomponentImpl(AssistantSettingsActivity arg0) {}

    @Override
    public void inject(AssistantSettingsActivity arg0) {
      injectAssistantSettingsActivity(arg0);
    }

    /**
     * Only the settings parameters are set beyond the two fragment injectors.
     */
    private AssistantSettingsActivity injectAssistantSettingsActivity(
            AssistantSettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
              instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
              instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      AssistantSettingsActivity_MembersInjector.injectSettingsParameters(
              instance, DaggerAppComponent.this.settingsParametersProvider.get());
      return instance;
    }
  }

  private final class FlashActivitySubcomponentImpl
    implements FlashModule_ContributeFlashActivity
    .FlashActivitySubcomponent {
    private FlashActivitySubcomponentImpl(FlashActivity arg0) {}

    @Override
    public void inject(FlashActivity arg0) {
      injectFlashActivity(arg0);
    }

    /**
     * FlashViewModel is reached through the shared ViewModelFactory, whose map entry builds a new
     * model each time it is asked.
     */
    private FlashActivity injectFlashActivity(FlashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      FlashActivity_MembersInjector
        .injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  private final class LocationOnboardingFragmentSubcomponentImpl
          implements SubcomponentBuilderModule_ContributeLocationOnboardingFragment
              .LocationOnboardingFragmentSubcomponent {
    private LocationOnboardingFragmentSubcomponentImpl(LocationOnboardingFragment arg0) {}

    @Override
    public void inject(LocationOnboardingFragment arg0) {
      injectLocationOnboardingFragment(arg0);
    }

    /**
     * All four onboarding fragments go through BaseOnboardingFragment's members injector, so each
     * sets the same settings-parameters field after its child injector.
     */
    private LocationOnboardingFragment injectLocationOnboardingFragment(
            LocationOnboardingFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
              instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseOnboardingFragment_MembersInjector.injectSettingsParameters(
              instance, DaggerAppComponent.this.settingsParametersProvider.get());
      return instance;
    }
  }

  private final class AssistantOnboardingFragmentSubcomponentImpl
          implements SubcomponentBuilderModule_ContributeAssistantOnboardingFragment
              .AssistantOnboardingFragmentSubcomponent {
    private AssistantOnboardingFragmentSubcomponentImpl(AssistantOnboardingFragment arg0) {}

    @Override
    public void inject(AssistantOnboardingFragment arg0) {
      injectAssistantOnboardingFragment(arg0);
    }

    /**
     * Same two steps as the location onboarding fragment.
     */
    private AssistantOnboardingFragment injectAssistantOnboardingFragment(
            AssistantOnboardingFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
              instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseOnboardingFragment_MembersInjector.injectSettingsParameters(
              instance, DaggerAppComponent.this.settingsParametersProvider.get());
      return instance;
    }
  }

  private final class NotificationsOnboardingFragmentSubcomponentImpl
          implements SubcomponentBuilderModule_ContributeNotificationOnboardingFragment
                  .NotificationsOnboardingFragmentSubcomponent {
    private NotificationsOnboardingFragmentSubcomponentImpl(NotificationsOnboardingFragment arg0) {}

    @Override
    public void inject(NotificationsOnboardingFragment arg0) {
      injectNotificationsOnboardingFragment(arg0);
    }

    /**
     * Same two steps as the location onboarding fragment.
     */
    private NotificationsOnboardingFragment injectNotificationsOnboardingFragment(
            NotificationsOnboardingFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
              instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseOnboardingFragment_MembersInjector.injectSettingsParameters(
              instance, DaggerAppComponent.this.settingsParametersProvider.get());
      return instance;
    }
  }

  private final class PhoneOnboardingFragmentSubcomponentImpl
          implements SubcomponentBuilderModule_ContributePhoneOnboardingFragment
                    .PhoneOnboardingFragmentSubcomponent {
    private PhoneOnboardingFragmentSubcomponentImpl(PhoneOnboardingFragment arg0) {}

    @Override
    public void inject(PhoneOnboardingFragment arg0) {
      injectPhoneOnboardingFragment(arg0);
    }

    /**
     * Same two steps as the location onboarding fragment.
     */
    private PhoneOnboardingFragment injectPhoneOnboardingFragment(
            PhoneOnboardingFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(
              instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseOnboardingFragment_MembersInjector.injectSettingsParameters(
              instance, DaggerAppComponent.this.settingsParametersProvider.get());
      return instance;
    }
  }

  private final class OnboardingActivitySubcomponentImpl
          implements SubcomponentBuilderModule_ContributeOnboardingActivity
              .OnboardingActivitySubcomponent {
    private OnboardingActivitySubcomponentImpl(OnboardingActivity arg0) {}

    @Override
    public void inject(OnboardingActivity arg0) {
      injectOnboardingActivity(arg0);
    }

    /**
     * Both parameter objects are memoized, so the onboarding screen and LicenseActivity work on
     * the same onboarding parameters.
     */
    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
              instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
              instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      OnboardingActivity_MembersInjector.injectOnboardingParameters(
              instance, DaggerAppComponent.this.provideOnboardingParametersProvider.get());
      OnboardingActivity_MembersInjector.injectSettingsParameters(
              instance, DaggerAppComponent.this.settingsParametersProvider.get());
      return instance;
    }
  }

  /**
   * Collects the application; the four modules are created in build with no-arg constructors, so
   * no module state can be supplied from outside.
   */
  private static final class Builder implements AppComponent.Builder {
    @Override
    public Builder application(Application application) {
      // A null application is rejected here with NullPointerException, and the builder is returned
      // for chaining.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application was never called, so a component cannot
      // exist without its Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build creates new modules and a new component, so two builds would produce two
      // separate sets of singletons.
      return new DaggerAppComponent(
          new AppModule(),
          new NotificationModule(),
          new BluetoothModule(),
          new LicenseModule(),
          application);
    }

    /**
     * Stays null until application is called; build checks it before constructing anything.
     */
    private Application application;
  }
}
