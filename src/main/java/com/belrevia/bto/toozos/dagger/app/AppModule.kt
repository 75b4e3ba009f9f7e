/*
 * Provides app-wide singletons: system services fetched from the application Context, a
 * Room-backed DAO, managers wired from other bindings, the feature locator, and one error-message
 * stream exposed under three names. Context comes from the bound Application, so most providers
 * here depend on provideAppContext. Each @Singleton provider runs at most once per component, and
 * its result is shared by every injection site.
 */
package com.belrevia.bto.toozos.dagger.app

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.telecom.TelecomManager
import android.telephony.TelephonyManager

import androidx.room.Room

import com.belrevia.bto.lib.protocol.validation.BluetoothMessageValidator
import com.belrevia.bto.lib.protocol.validation.BluetoothMessageValidatorImpl
import com.belrevia.bto.lib.time.DateTimeFormat
import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager
import com.belrevia.bto.toozos.app.persistance.DAOManager
import com.belrevia.bto.toozos.app.persistance.daos.NotificationApplicationDao
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters
import com.belrevia.bto.toozos.app.persistance.preferences.GlassParameters
import com.belrevia.bto.toozos.app.persistance.preferences.OnboardingParameters
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.managers.MessageCommunicator
import com.belrevia.bto.toozos.managers.MessageCoordinator
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager
import com.belrevia.bto.toozos.service.contentprovider.notification.call.PhoneState
import com.belrevia.bto.toozos.service.contentprovider.notification.call.ToozPhoneStateListener
import com.belrevia.bto.toozos.service.features.ClockFeature
import com.belrevia.bto.toozos.service.features.DailyActivityFeature
import com.belrevia.bto.toozos.service.features.FeatureLocator
import com.belrevia.bto.toozos.service.features.FeatureLocatorImpl
import com.belrevia.bto.toozos.service.features.NavigationFeature
import com.belrevia.bto.toozos.service.features.SettingsFeature
import com.belrevia.bto.toozos.service.features.WeatherFeature
import com.belrevia.bto.toozos.util.MultiprocessPreferences.MultiprocessSharedPreferences
import com.belrevia.bto.toozos.util.MultiprocessPreferences.getDefaultSharedPreferences

import dagger.Module
import dagger.Provides

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Named
import javax.inject.Singleton

@Module
class AppModule {

    /**
     * One PhoneState instance is shared, so the phone state listener built below and any other
     * class that injects PhoneState see the same state object.
     */
    @Provides
    @Singleton
    fun providePhoneState() = PhoneState()

    @Provides
    @Singleton
    fun provideTelephonyManager(context: Context): TelephonyManager {
        // A null result from the service lookup makes this non-null cast throw at provision time.
        return context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    @Provides
    @Singleton
    fun providePhoneStateListener(
            context: Context,
            phoneState: PhoneState,
            settingsParameters: SettingsParameters,
            dndModeParameters: DoNotDisturbModeParameters
    ): ToozPhoneStateListener {

        return ToozPhoneStateListener(context, phoneState, settingsParameters, dndModeParameters)
    }

    @Provides
    @Singleton
    fun provideTelecomManager(context: Context): TelecomManager {
        return context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
    }

    @Provides
    @Singleton
    fun provideAppContext(application: Application): Context = application.applicationContext

    /**
     * Opens a Room database named "db" from DAOManager and exposes only its
     * NotificationApplicationDao. With fallbackToDestructiveMigration, a schema version change
     * that has no migration drops and recreates the tables, so stored notification-app rows are
     * lost instead of the open failing. Because the binding is a singleton, the database is built
     * once per component.
     */
    @Provides
    @Singleton
    fun provideNotificationApplicationsDao(context: Context): NotificationApplicationDao =
            Room.databaseBuilder(context, DAOManager::class.java, "db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .notificationApplicationDao()

    @Provides
    @Singleton
    fun provideNotificationsManager(
            context: Context,
            notificationApplicationDao: NotificationApplicationDao
    ) = AppNotificationsListManager(context, notificationApplicationDao)

    /**
     * The adapter is passed on as nullable, so on a device without Bluetooth ConnectivityManager
     * receives null. It does not fail here the way the BluetoothModule providers that call notNull
     * do.
     */
    @Provides
    @Singleton
    fun provideConnectivityManager(
            context: Context,
            glassParameters: GlassParameters,
            messageCoordinator: MessageCoordinator,
            messageCommunicator: MessageCommunicator,
            bluetoothAdapter: BluetoothAdapter?
    ) = ConnectivityManager(context, glassParameters, messageCoordinator,
            messageCommunicator, bluetoothAdapter)

    @Provides
    @Singleton
    fun provideMessageCooridnator() = MessageCoordinator()

    @Provides
    @Singleton
    fun provideBluetoothMessageValidator(): BluetoothMessageValidator = BluetoothMessageValidatorImpl()


    @Provides
    @Singleton
    fun provideMultiprocessSharedPreferences(context: Context): MultiprocessSharedPreferences {
        return getDefaultSharedPreferences(context)
    }

    @Provides
    @Singleton
    fun provideDateTimeFormat(): DateTimeFormat {
        // DateTimeFormat is returned as the object itself, so every injection site shares the one
        // instance.
        return DateTimeFormat
    }

    @Provides
    @Singleton
    fun provideFeatureLocator(clockFeature: ClockFeature,
                              weatherFeature: WeatherFeature,
                              navigationFeature: NavigationFeature,
                              dailyActivityFeature: DailyActivityFeature,
                              settingsFeature: SettingsFeature): FeatureLocator {
        // Adding a feature means adding a parameter here and appending it to this list;
        // FeatureLocatorImpl receives exactly these five.
        return FeatureLocatorImpl(
                listOf(
                        clockFeature,
                        weatherFeature,
                        navigationFeature,
                        dailyActivityFeature,
                        settingsFeature))
    }

    /**
     * One PublishSubject backs the error channel. The two bindings below return this same object,
     * typed as Observable and as Observer, so messages pushed through the observer reach
     * subscribers of the observable. A PublishSubject keeps no history, so a subscriber only gets
     * messages sent after it subscribes.
     */
    @Provides
    @Named("error_message_subject")
    @Singleton
    fun provideErrorMessageSubject(): Subject<String> = PublishSubject.create()

    @Provides
    @Named("error_message_observable")
    @Singleton
    fun provideErrorMessageObservable(@Named("error_message_subject") errorMessageSubject: Subject<String>): Observable<String> = errorMessageSubject

    @Provides
    @Named("error_message_observer")
    @Singleton
    fun provideErrorMessageObserver(@Named("error_message_subject") errorMessageSubject: Subject<String>): Observer<String> = errorMessageSubject

    /**
     * OnboardingParameters reads and writes through the same multiprocess preferences instance
     * that LicenseViewModel and the other singletons receive.
     */
    @Provides
    @Singleton
    fun provideOnboardingParameters(prefs: MultiprocessSharedPreferences) = OnboardingParameters(prefs);
}
