/*
 * Supplies the service-side object graph inside the ServiceCore subcomponent. Every provider is
 * @ServiceScope, so each type is built once per subcomponent and then shared: the single
 * StackManager reaches both GlassesButtonsEventHandler and AppManager, and the single
 * GlassesManager reaches AppManager. Parameters not provided here, such as Context or
 * BluetoothManager, must come from the parent component or from injectable constructors. Dagger
 * builds dependencies before dependents, so CardCollection and PromptTimer exist before
 * StackManager.
 */
package com.belrevia.bto.toozos.dagger.service

import android.content.Context
import android.telecom.TelecomManager

import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.managers.AppManager
import com.belrevia.bto.toozos.managers.GlassesManager
import com.belrevia.bto.toozos.service.bluetooth.BluetoothManager
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderManager
import com.belrevia.bto.toozos.service.contentprovider.notification.call.PhoneState
import com.belrevia.bto.toozos.service.contentprovider.stack.CardCollection
import com.belrevia.bto.toozos.service.contentprovider.stack.DefaultCardProvider
import com.belrevia.bto.toozos.service.contentprovider.stack.PromptTimer
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager
import com.belrevia.bto.toozos.service.contentprovider.stack.StackUiDispatcher
import com.belrevia.bto.toozos.service.contentprovider.stack.sort.StackSorting
import com.belrevia.bto.toozos.service.glasses.GlassesButtonsEventHandler
import com.belrevia.bto.toozos.service.imagecorrection.ReverseDistorter
import com.belrevia.bto.toozos.service.messenger.IncomingMessageHandler
import com.belrevia.bto.toozos.util.GlassImageUtils

import dagger.Module
import dagger.Provides

/**
 * Module that provides all services and helpers inside the service.
 */
@Module
class ServiceModule {

    /**
     * GlassesManager needs the scoped GlassesButtonsEventHandler, so requesting it first builds
     * StackManager, CardCollection and PromptTimer.
     */
    @ServiceScope
    @Provides
    fun provideGlassesManager(
        bluetoothManager: BluetoothManager,
        glassesButtonsEventHandler: GlassesButtonsEventHandler,
        glassImageUtils: GlassImageUtils,
        context: Context,
        telecomManager: TelecomManager,
        phoneState: PhoneState,
        settingsParameters: SettingsParameters
    ): GlassesManager {
        return GlassesManager(
            bluetoothManager,
            glassesButtonsEventHandler,
            glassImageUtils,
            context,
            telecomManager,
            phoneState,
            settingsParameters
        )
    }

    /**
     * GlassesManager receives this scoped instance, and any other consumer in the subcomponent
     * shares it.
     */
    @ServiceScope
    @Provides
    fun provideGlassImageUtils(context: Context, reverseDistorter: ReverseDistorter): GlassImageUtils {
        return GlassImageUtils(
            context,
            reverseDistorter
        )
    }

    /**
     * AppManager and GlassesButtonsEventHandler see the same StackManager. Adding an AppManager
     * parameter to any of AppManager's dependencies here would form a cycle, which Dagger rejects
     * at compile time.
     */
    @ServiceScope
    @Provides
    fun provideAppManager(
        glassesManager: GlassesManager,
        contentProviderManager: ContentProviderManager,
        stackManager: StackManager,
        bluetoothManager: BluetoothManager,
        stackUiDispatcher: StackUiDispatcher,
        phoneState: PhoneState
    ): AppManager {
        return AppManager(
            glassesManager,
            contentProviderManager,
            stackManager,
            bluetoothManager,
            stackUiDispatcher,
            phoneState
        )
    }

    @ServiceScope
    @Provides
    fun provideIncomingMessageHandler(
        appManager: AppManager,
        contentProviderManager: ContentProviderManager
    ): IncomingMessageHandler {
        // The list holds appManager first, then contentProviderManager. The scope means this
        // provider runs only once per subcomponent, so the list is built only once per
        // subcomponent.
        return IncomingMessageHandler(listOf(appManager, contentProviderManager))
    }

    @ServiceScope
    @Provides
    fun provideGlassesButtonsEventHandler(stackManager: StackManager): GlassesButtonsEventHandler {
        return GlassesButtonsEventHandler(stackManager)
    }

    @ServiceScope
    @Provides
    fun providesNewCardCollection(): CardCollection {
        return CardCollection()
    }

    @ServiceScope
    @Provides
    fun provideStackSorting(): StackSorting {
        return StackSorting()
    }

    @ServiceScope
    @Provides
    fun providesNewStackManager(cardCollection: CardCollection, promptTimer: PromptTimer): StackManager {
        return StackManager(cardCollection, promptTimer)
    }

    @ServiceScope
    @Provides
    fun providePromptTimer(): PromptTimer {
        // The fixed 3000L argument reaches every StackManager of this scope through
        // providesNewStackManager.
        return PromptTimer(3000L)
    }

    /**
     * Built lazily, once per scope, on the first request, and it receives only the Context.
     */
    @ServiceScope
    @Provides
    fun provideDefaultCardProvider(context: Context): DefaultCardProvider {
        return DefaultCardProvider(context)
    }
}
