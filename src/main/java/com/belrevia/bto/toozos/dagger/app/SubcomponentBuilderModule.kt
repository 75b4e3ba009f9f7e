/*
 * Registers each listed activity, fragment and service with dagger.android: for every method,
 * @ContributesAndroidInjector makes Dagger generate a subcomponent and add its injector factory to
 * the map that the Android injection calls look up by class. Dagger uses only each method's return
 * type and ignores the method name. Except for the ServiceCore one, these subcomponents declare no
 * modules and no scope, so they see only the bindings of the component that installs this module.
 */
package com.belrevia.bto.toozos.dagger.app

import com.belrevia.bto.toozos.app.ui.donotdisturb.DoNotDisturbActivity
import com.belrevia.bto.toozos.app.ui.glasssettings.AssistantSettingsActivity
import com.belrevia.bto.toozos.app.ui.glasssettings.ExperimentalSettingsActivity
import com.belrevia.bto.toozos.app.ui.glasssettings.GlassResetDialogFragment
import com.belrevia.bto.toozos.app.ui.glasssettings.GlassSettingsActivity
import com.belrevia.bto.toozos.app.ui.home.AppListFragment
import com.belrevia.bto.toozos.app.ui.home.NotificationTestActivity
import com.belrevia.bto.toozos.app.ui.home.home.BrightnessFragment
import com.belrevia.bto.toozos.app.ui.home.home.DisconnectedStateFragment
import com.belrevia.bto.toozos.app.ui.home.home.HomeActivity
import com.belrevia.bto.toozos.app.ui.license.LicenseActivity
import com.belrevia.bto.toozos.app.ui.newabout.AboutActivity
import com.belrevia.bto.toozos.app.ui.notifications.NotificationsActivity
import com.belrevia.bto.toozos.app.ui.onboarding.OnboardingActivity
import com.belrevia.bto.toozos.app.ui.onboarding.fragment.AssistantOnboardingFragment
import com.belrevia.bto.toozos.app.ui.onboarding.fragment.LocationOnboardingFragment
import com.belrevia.bto.toozos.app.ui.onboarding.fragment.NotificationsOnboardingFragment
import com.belrevia.bto.toozos.app.ui.onboarding.fragment.PhoneOnboardingFragment
import com.belrevia.bto.toozos.app.ui.pairing.newpairing.ConnectionsActivity
import com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments.PairingEnableBluetoothFragment
import com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments.PairingFailFragment
import com.belrevia.bto.toozos.app.ui.pairing.pairingStateFragments.PairingFinalizationFragment
import com.belrevia.bto.toozos.app.ui.screensettings.ScreenSettingsActivity
import com.belrevia.bto.toozos.app.ui.settings.SettingsActivity
import com.belrevia.bto.toozos.dagger.service.ServiceModule
import com.belrevia.bto.toozos.dagger.service.ServiceScope
import com.belrevia.bto.toozos.service.ServiceCore
import com.belrevia.bto.toozos.service.contentprovider.notification.AndroidNotificationListenerService
import com.belrevia.bto.toozos.toozies.base.ToozieActivity
import com.belrevia.bto.toozos.toozies.clock.ClockToozieFragment
import com.belrevia.bto.toozos.toozies.dailyActivity.DailyActivitySettingsActivity
import com.belrevia.bto.toozos.toozies.dailyActivity.DailyActivityToozieFragment
import com.belrevia.bto.toozos.toozies.navigationHere.service.NavigationHereService
import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.NavigationHereToozieFragment
import com.belrevia.bto.toozos.toozies.navigationHere.ui.fragments.NavigationHereToozieSearchFragment
import com.belrevia.bto.toozos.toozies.stories.StoriesToozieFragment
import com.belrevia.bto.toozos.toozies.weather.WeatherToozieFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module that lists all subcomponents.
 */
@Module
interface SubcomponentBuilderModule {
    /**
     * Without an entry here, injecting this fragment through dagger.android fails at run time
     * because no injector factory is found for its class.
     */
    @ContributesAndroidInjector
    fun contibuteAppListFragment(): AppListFragment

    @ContributesAndroidInjector
    fun contibuteClockToozieFragment(): ClockToozieFragment

    @ContributesAndroidInjector
    fun contibuteDailyActivityToozieFragment(): DailyActivityToozieFragment

    @ContributesAndroidInjector
    fun contibuteWeatherToozieFragment(): WeatherToozieFragment

    @ServiceScope
    @ContributesAndroidInjector(modules = [ServiceModule::class])
    fun contributeServiceCore(): ServiceCore

    @ContributesAndroidInjector
    fun contributeAboutActivity(): AboutActivity

    @ContributesAndroidInjector
    fun contributeSettingsActivity(): SettingsActivity

    /**
     * The injector is generated for the returned type. A second method returning the same type
     * would create a duplicate map key, which Dagger rejects at compile time.
     */
    @ContributesAndroidInjector
    fun notificationTestActivity(): NotificationTestActivity

    @ContributesAndroidInjector
    fun contributeGlassSettingsActivity(): GlassSettingsActivity

    @ContributesAndroidInjector
    fun contributeDailySettingsActivity(): DailyActivitySettingsActivity

    @ContributesAndroidInjector
    fun contributeOnboardingActivity(): OnboardingActivity

    @ContributesAndroidInjector
    fun provideScreenSettingsActivity(): ScreenSettingsActivity

    @ContributesAndroidInjector
    fun contributeExperimentalActivity(): ExperimentalSettingsActivity

    @ContributesAndroidInjector
    fun contributeLicenseActivity(): LicenseActivity

    /**
     * Dialog fragments are registered the same way as other fragments, and the fragment still has
     * to request injection itself, since the subcomponent only supplies the injector.
     */
    @ContributesAndroidInjector
    fun provideGlassResetDialogFragment(): GlassResetDialogFragment

    @ContributesAndroidInjector
    fun contributeAssistantSettingsActivity(): AssistantSettingsActivity

    @ContributesAndroidInjector
    fun provideConnectionsActivity(): ConnectionsActivity

    @ContributesAndroidInjector
    fun provideNotificationsActivity(): NotificationsActivity

    @ContributesAndroidInjector
    fun provideDoNotDisturbActivity(): DoNotDisturbActivity

    @ContributesAndroidInjector
    fun contributeHomeActivity(): HomeActivity

    @ContributesAndroidInjector
    fun contributeBrightnessFragment(): BrightnessFragment

    @ContributesAndroidInjector
    fun contributeStoriesToozieFragment(): StoriesToozieFragment

    /**
     * Services get injectors the same way as activities. ServiceModule is not installed in this
     * subcomponent, unlike ServiceCore's, so its scoped instances are not shared with this
     * service.
     */
    @ContributesAndroidInjector
    fun contributeAndroidNotificationListenerService(): AndroidNotificationListenerService

    @ContributesAndroidInjector
    fun contributeNavigationHereToozieFragment(): NavigationHereToozieFragment

    /**
     * Like the notification listener, this service gets its own unscoped subcomponent rather than
     * joining ServiceCore's scoped instances.
     */
    @ContributesAndroidInjector
    fun contributeNavigationHereService(): NavigationHereService

    @ContributesAndroidInjector
    fun contributeNavigationHereToozieSearchFragment(): NavigationHereToozieSearchFragment

    @ContributesAndroidInjector
    fun provideDisconnectedStateFragment(): DisconnectedStateFragment

    @ContributesAndroidInjector
    fun contributePhoneOnboardingFragment(): PhoneOnboardingFragment

    @ContributesAndroidInjector
    fun contributeAssistantOnboardingFragment(): AssistantOnboardingFragment

    @ContributesAndroidInjector
    fun contributeLocationOnboardingFragment(): LocationOnboardingFragment

    @ContributesAndroidInjector
    fun contributeNotificationOnboardingFragment(): NotificationsOnboardingFragment

    /**
     * dagger.android looks injectors up by exact runtime class, so a subclass of ToozieActivity
     * would need its own entry.
     */
    @ContributesAndroidInjector
    fun contributeToozieActivity(): ToozieActivity

    @ContributesAndroidInjector
    fun contributePairingEnableBluetoothFragment(): PairingEnableBluetoothFragment

    @ContributesAndroidInjector
    fun contributePairingFinalizationFragment(): PairingFinalizationFragment

    /**
     * Each pairing state fragment needs its own entry because injector lookup is by exact class.
     */
    @ContributesAndroidInjector
    fun contributePairingFailFragment(): PairingFailFragment

}
