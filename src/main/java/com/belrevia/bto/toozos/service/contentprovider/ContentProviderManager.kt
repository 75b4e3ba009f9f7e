/*
 * Keeps the set of registered content providers and decides which one holds control of the
 * glasses. Frames, button presses, frame-displayed callbacks, audio and sensor data reach the
 * providers through this class. Providers join through register, or through the
 * register*ContentProvider helpers that create DND, call and notification providers. They leave
 * through deregister, which hands control back to the previous holder or releases it. Control
 * moves through checkAndTransferControl: a temporary provider interrupts the holder and a delayed
 * main-looper task gives control back, while any other provider takes control away. Card selection
 * and removal events from StackManager, and glasses callbacks from GlassesManager, are translated
 * into these same control changes and fan-outs.
 */
package com.belrevia.bto.toozos.service.contentprovider

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.belrevia.bto.lib.protocol.message.data.ConnectedData
import com.belrevia.bto.lib.protocol.message.data.SensorOfInterest
import com.belrevia.bto.toozos.app.notifications.AppNotificationsListManager
import com.belrevia.bto.toozos.app.persistance.preferences.DoNotDisturbModeParameters
import com.belrevia.bto.toozos.app.persistance.preferences.SettingsParameters
import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.common.RunningApp
import com.belrevia.bto.toozos.common.RunningState
import com.belrevia.bto.toozos.common.message.model.CardPlacement
import com.belrevia.bto.toozos.dagger.service.ServiceScope
import com.belrevia.bto.toozos.listeners.AbstractGlassesListener
import com.belrevia.bto.toozos.managers.GlassesManager
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager
import com.belrevia.bto.toozos.model.RemoteDevice
import com.belrevia.bto.toozos.service.bluetooth.BluetoothManager
import com.belrevia.bto.toozos.service.contentprovider.external.ExternalContentProviderMessageHandler
import com.belrevia.bto.toozos.service.contentprovider.home.HomeContentProvider
import com.belrevia.bto.toozos.service.contentprovider.notification.DndModeChangedContentProvider
import com.belrevia.bto.toozos.service.contentprovider.notification.NotificationContentProvider
import com.belrevia.bto.toozos.service.contentprovider.notification.NotificationContentProviderMessageHandler
import com.belrevia.bto.toozos.service.contentprovider.notification.call.CallContentProvider
import com.belrevia.bto.toozos.service.contentprovider.notification.call.PhoneState
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import com.belrevia.bto.toozos.service.contentprovider.stack.CardCpEventListener
import com.belrevia.bto.toozos.service.contentprovider.stack.DefaultCardProvider
import com.belrevia.bto.toozos.service.contentprovider.stack.SimpleStackEventListener
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager
import com.belrevia.bto.toozos.service.features.FeatureLocator
import com.belrevia.bto.toozos.service.messenger.MessageHandler
import com.belrevia.bto.toozos.toozapps.ToozApplicationsProvider
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Stack
import javax.inject.Inject
import timber.log.Timber
import tooz.bto.toozifier.audio.AudioChunk
import tooz.bto.toozifier.button.Button
import tooz.bto.toozifier.internal.util.ConcurrentHashSet
import tooz.bto.toozifier.sensors.Sensor

/**
 * This class keeps track of registered [IContentProvider]s
 */
@ServiceScope
class ContentProviderManager @Inject constructor(
    private val glassesManager: GlassesManager,
    val context: Context,
    private val settingsParameters: SettingsParameters,
    private val doNotDisturbModeParameters: DoNotDisturbModeParameters,
    private val stackManager: StackManager,
    private val bluetoothManager: BluetoothManager,
    private val toozApplicationsProvider: ToozApplicationsProvider,
    private val appNotificationsListManager: AppNotificationsListManager,
    private val connectivityManager: ConnectivityManager,
    private val featureLocator: FeatureLocator,
    private val phoneState: PhoneState
) : AbstractGlassesListener(),
    MessageHandler, NotificationContentProviderListener {

    /**
     * Membership here is what register checks for duplicates, what sendFrame and deregister treat
     * as "registered", and what every lookup by AppId or card searches; when it becomes empty,
     * removeContentProvider sends the glasses to their home screen.
     */
    private val registeredContentProviders = ConcurrentHashSet<IContentProvider>()

    /**
     * Providers that reported isReadyToTakeControl: added on registration and on releaseControl,
     * pushed when control is taken away from them, and removed when they are given control,
     * deregistered, or report via contentProviderNotReadyToControl.
     */
    val readyToControlContentProviders = Stack<IContentProvider>()
    private val contentProviderListeners = HashSet<IContentProviderListener>()
    /**
     * The only provider that receives frame-displayed and button callbacks; sendFrame and
     * requestAudioControl require the caller to be, or become, this provider. Null means nobody
     * holds control.
     */
    private var contentProviderInControl: IContentProvider? = null
    /**
     * Set only in onAudioStartSuccess, from contentProviderReadyToListen; cleared by stopAudio or
     * onAudioStopSuccess. Audio chunks and audio errors go only to this provider.
     */
    private var contentProviderListeningToAudio: IContentProvider? = null
    /**
     * Provider that asked for audio and is waiting for Bluetooth to confirm the start.
     */
    private var contentProviderReadyToListen: IContentProvider? = null
    /**
     * sendSensorData iterates only this set, so a provider gets sensor data only after
     * setContentProviderWithSensorRequest adds it; once the set is empty after a removal, the
     * glasses' sensors are unregistered.
     */
    private val contentProvidersWithSensorRequest = HashSet<IContentProvider>()
    /**
     * Holder before the most recent transfer or temporary interruption; deregister hands control
     * back to it when the current holder leaves.
     */
    private var previousContentProviderInControl: IContentProvider? = null
    private val messageHandlers: HashSet<MessageHandler>
    /**
     * Per provider, the sensors it asked for, each with a delay and the time of its last delivery,
     * which filterAndSend reads and updates.
     */
    private val cpsWithSensorRequest: HashMap<IContentProvider, List<CpRequestDetails>>
    /**
     * Every provider here gets the next supported-sensors answer, after which the set is emptied,
     * so one reply serves all providers waiting at that moment.
     */
    private val cpsWaitingForSupportedSensorsList: HashSet<IContentProvider>
    /**
     * Set only when registerCallContentProvider registers a new call provider;
     * deregisterCallContentProvider uses it to remove that provider's card.
     */
    private var currentCallContentProvider: CallContentProvider? = null

    /**
     * Registered with StackManager in init, so the user's card selection and card removal drive
     * who holds control.
     */
    private val stackEventListener: SimpleStackEventListener = object : SimpleStackEventListener() {
        // Selecting a card hands control to that card's provider as a gain of control does
        // (taken away, interrupted, in control); if no provider matches or it is denied, control
        // is set without callbacks. An external provider hears its card is in focus; the one that
        // had control hears its card went into the stack.
        override fun onCardSelected(
            card: Card,
            position: Int,
            cardCountBehindSelectedCard: Int
        ) {
            super.onCardSelected(card, position, cardCountBehindSelectedCard)
            // A call or DND card carries no appId: its provider is the one holding the card.
            val appId = card.appId ?: registeredContentProviders.firstOrNull { it.card == card }?.appId
            // With neither an appId nor a provider holding the card, the selection changes nothing
            // here.
            if (appId != null) {
                val cp = getContentProvider(appId)
                (contentProviderInControl as? CardCpEventListener)?.onCardPlacementChanged(CardPlacement.END_OF_STACK)
                // When checkAndTransferControl returns false because the current holder cannot be
                // interrupted, cp has already received onControlDenied before it is forced into
                // control; when cp is null, control becomes null.
                if (!checkAndTransferControl(cp)) setContentProviderInControl(cp)
                (cp as? CardCpEventListener)?.onCardPlacementChanged(CardPlacement.FOCUS)
                // Notification providers also get their own selection callback after their card is
                // placed in focus.
                if (cp is NotificationContentProvider) {
                    cp.onCardSelected()
                }
            }
        }

        override fun onCardRemoved(card: Card, position: Int, homeCard: Card?, wasSelected: Boolean) {
            super.onCardRemoved(card, position, homeCard, wasSelected)
            // A call or DND card carries no appId: its provider is the one holding the card.
            val contentProvider = card.appId?.let { getContentProvider(it) }
                ?: registeredContentProviders.firstOrNull { it.card == card }
            if (contentProvider != null) {
                // Only control is cleared: the provider stays registered, gets no
                // onControlReleased, and is not put back on readyToControlContentProviders.
                if (contentProvider == contentProviderInControl) {
                    setContentProviderInControl(null)
                }
            }
        }
    }

    /**
     * The three collections the callbacks read are created first; then this manager subscribes to
     * glasses events and the stack listener to card events.
     */
    init {
        cpsWaitingForSupportedSensorsList = HashSet()
        cpsWithSensorRequest = HashMap()
        messageHandlers = HashSet()
        glassesManager.addListener(this)
        initMessageHandlers()
        stackManager.addStackEventListener(stackEventListener)
    }

    /**
     * get a read-only set containing all registered content providers
     */
    fun getRegisteredContentProviders(): Set<IContentProvider> = registeredContentProviders

    /**
     * Both handlers get this manager, so messages they decode come back as register, control or
     * sensor calls here.
     */
    private fun initMessageHandlers() {
        messageHandlers.add(
            ExternalContentProviderMessageHandler(
                this,
                stackManager,
                DefaultCardProvider(context),
                toozApplicationsProvider,
                appNotificationsListManager,
                doNotDisturbModeParameters,
                settingsParameters,
                featureLocator
            )
        )

        messageHandlers.add(
            NotificationContentProviderMessageHandler(
                this,
                settingsParameters,
                appNotificationsListManager
            )
        )
    }

    /**
     * Home is the one provider register accepts while the connectivity manager reports no glasses.
     */
    fun createHome() {
        register(
            HomeContentProvider(
                context,
                stackManager,
                this,
                glassesManager,
                doNotDisturbModeParameters
            )
        )
    }

    fun addListener(listener: IContentProviderListener) {
        contentProviderListeners.add(listener)
    }

    fun removeListener(listener: IContentProviderListener) {
        contentProviderListeners.remove(listener)
    }

    /**
     * Handlers are tried in HashSet iteration order, which is not fixed, and the first one
     * returning true ends the search; false means neither claimed the message.
     */
    override fun handleMessage(msg: Message): Boolean {
        for (h in messageHandlers) {
            val isHandled: Boolean = h.handleMessage(msg)
            if (isHandled) {
                return true
            }
        }
        return false
    }

    /**
     * Denials use code 100 (no glasses, unless the provider is Home) or 102 (already registered).
     * The connectivity check reads ConnectivityManager, while the final broadcast reads
     * GlassesManager.
     */
    fun register(contentProvider: IContentProvider) {

        //check if glasses are connected
        if (!(connectivityManager.isConnected() || contentProvider is HomeContentProvider)) {
            contentProvider.onRegistrationDenied(
                100,
                "Register failure: Glasses are not connected"
            )
        } else {
            //check if content provider is already registered
            if (registeredContentProviders.contains(contentProvider)) {
                // A duplicate is the only case that returns before the glasses-state broadcast.
                Timber.e("Registration of " + contentProvider.appId.appName + " Denied")
                contentProvider.onRegistrationDenied(
                    102,
                    "Register failure: Content provider is already registered"
                )
                return
            }
            Timber.d("Registration of " + contentProvider.appId.appName + " successful!")
            //finally add content provider and notify it about registration success
            registeredContentProviders.add(contentProvider)
            contentProvider.onRegistrationSuccess()
            // Only providers that are ready when they register join the ready-to-control stack;
            // later readiness is not picked up here.
            if (contentProvider.isReadyToTakeControl) {
                readyToControlContentProviders.add(contentProvider)
            }
        }
        // Reached after both a success and a connectivity denial: every registered provider,
        // including a new one, is told the current glasses state. For example, after a successful
        // registration while glasses are connected, every provider gets onGlassesConnected again.
        Timber.d("Send Glasses State message to Content Providers")
        notifyAllGlassesConnected(
            glassesManager.isConnected
        )
    }

    /**
     * Each call sends a new request to the glasses, but the first answer goes to all waiting
     * providers and empties the set.
     */
    fun requestSupportedSensorsList(cpWaitingForSupportedSensorsListResponse: IContentProvider) {
        cpsWaitingForSupportedSensorsList.add(cpWaitingForSupportedSensorsListResponse)
        glassesManager.requestSupportedSensorsList()
    }

    override fun sendSupportedSensorsList(supportedSensors: List<Sensor>) {
        for (cp in cpsWaitingForSupportedSensorsList) {
            cp.sendSupportedSensorsList(supportedSensors)
        }
        cpsWaitingForSupportedSensorsList.clear()
    }

    /**
     * At most one DND provider exists. When one is already registered, it is updated and the
     * instance built just above is never registered.
     */
    override fun registerDndModeChangedContentProvider() {
        val contentProvider = DndModeChangedContentProvider(
            context, stackManager,
            doNotDisturbModeParameters, this
        )
        if (registeredContentProviders.any { it is DndModeChangedContentProvider }) {
            val alreadyOnStack = registeredContentProviders.firstOrNull {
                it is DndModeChangedContentProvider
            } as? DndModeChangedContentProvider
            alreadyOnStack?.update()
        } else {
            register(contentProvider)
        }
    }

    /**
     * At most one call provider exists. An existing one only gets update(), with no arguments, so
     * the caller and photoUri passed here go only to a newly registered provider.
     */
    override fun registerCallContentProvider(caller: String, photoUri: String?) {
        val contentProvider =
            CallContentProvider(context, stackManager, this, caller, photoUri, phoneState)
        if (registeredContentProviders.any { it is CallContentProvider }) {
            val alreadyOnStack = registeredContentProviders.firstOrNull {
                it is CallContentProvider
            } as? CallContentProvider
            alreadyOnStack?.update()
        } else {
            register(contentProvider)
            currentCallContentProvider = contentProvider
        }
    }

    /**
     * Removes the card of the tracked call provider and stops tracking it; this does nothing when
     * no call provider was registered here.
     */
    override fun deregisterCallContentProvider(caller: String) {
        currentCallContentProvider?.removeCard()
        currentCallContentProvider = null
    }

    /**
     * One notification provider is kept per package name; a null packageName matches providers
     * whose packageName is also null. A repeat notification is appended to the existing provider,
     * and the new instance is then left unused.
     */
    override fun registerNotificationContentProvider(
        packageName: String?,
        title: String,
        text: String,
        icon: Drawable?,
        appName: String?,
        doNotShowOnGlasses: Boolean,
        isAlertNotification: Boolean
    ) {
        val contentProvider = NotificationContentProvider(
            context, stackManager, packageName, title, text, icon, appName, this,
            appNotificationsListManager, doNotDisturbModeParameters,
            settingsParameters
        )
        contentProvider.doNotShowOnGlasses = doNotShowOnGlasses
        contentProvider.isAlertNotification = isAlertNotification
        val isAlreadyOnStack = registeredContentProviders.any {
            it.appId.packageName == packageName && it is NotificationContentProvider
        }
        if (isAlreadyOnStack) {
            val alreadyOnStack = registeredContentProviders.firstOrNull {
                it.appId.packageName == packageName && it is NotificationContentProvider
            } as NotificationContentProvider?
            if (alreadyOnStack == null) {
                Timber.d("Such NotificationContentProvider doesn't exist")
            } else {
                // The new entry is added before the view is refreshed and before the allow check
                // runs on the updated provider.
                alreadyOnStack.addNotification(title, text)
                alreadyOnStack.updateView()
                alreadyOnStack.checkIfNotificationIsAllowed()
            }
        } else {
            register(contentProvider)
        }
        // Runs on both paths, so the home card's count always includes the notification just
        // handled.
        countUnreadNotifications()
    }

    /**
     * Sums unread counts across all notification providers and hands the total to Home; for
     * example, providers with 2 and 3 unread give 5. first throws when Home is absent, and that
     * case is only logged.
     */
    private fun countUnreadNotifications() {
        var count = 0
        for (cp in registeredContentProviders.filterIsInstance(
            NotificationContentProvider::class.java
        )) {
            count += cp.unreadNotificationCount
        }
        try {
            registeredContentProviders.first {
                it is HomeContentProvider
            }.apply {
                (this as HomeContentProvider).setNotificationCount(count)
            }
        } catch (e: NoSuchElementException) {
            Timber.e("HomeContentProvider not found!")
        }

    }

    /**
     * Null is ignored; an unregistered provider gets failure code 101. The leaving provider first
     * hears onGlassesDisconnected, then loses control, then loses audio, then gets
     * onDeregistrationSuccess, and only then is it removed from every collection.
     */
    fun deregister(contentProvider: IContentProvider?) {
        //check if content provider is not null
        if (contentProvider == null) {
            return
        }

        //check if content provider is not registered
        if (!isContentProviderRegistered(contentProvider)) {
            contentProvider.onDeregistrationFailure(
                101,
                "Deregister failure: Content provider is not registered"
            )
            return
        }
        contentProvider.onGlassesDisconnected()
        //If CP is in control then control shall be taken away
        if (contentProvider === contentProviderInControl) {
            // releaseControl without notification may push the leaving provider onto the ready
            // stack, but removeContentProvider takes it off again a few steps later.
            if (previousContentProviderInControl == null) {
                releaseControl(
                    contentProvider,
                    false
                )
            } else {
                // If control is handed back and the handover is denied, control is released
                // without notifying the leaving provider.
                if (!checkAndTransferControl(previousContentProviderInControl)) {
                    releaseControl(
                        contentProvider,
                        false
                    )
                }
            }
        }
        // Does something only if this provider is the one currently receiving audio.
        stopAudio(contentProvider)
        contentProvider.onDeregistrationSuccess()
        removeContentProvider(contentProvider)
    }

    /**
     * Check if there is any content provider with specified AppId and if yes ask it to take control.
     *
     * @param appId id of the app whose content provider should take control
     * @see AppId
     */
    override fun changeControl(appId: AppId) {
        // Refreshes the home card's unread count even when appId matches no provider, in which
        // case the control call does nothing.
        countUnreadNotifications()
        val contentProviderToChange = getContentProvider(appId)
        checkAndTransferControl(contentProviderToChange)
    }

    /**
     * Only asks the Bluetooth manager for a status update; no result is returned here.
     */
    fun requestGlassesBatteryPercentage() {
        bluetoothManager.requestStatus()
    }

    /**
     * onAudioStopped comes first, then the stop request to Bluetooth, because requestAudioRelease
     * acts only while the listener still matches. Clearing the field afterwards means a later
     * onAudioStopSuccess finds no listener and sends no onStopAudioRequestApproved.
     */
    fun stopAudio(contentProvider: IContentProvider?) {
        if (contentProvider != null && contentProviderListeningToAudio === contentProvider) {
            contentProviderListeningToAudio!!.onAudioStopped()
            requestAudioRelease(contentProviderListeningToAudio)
            contentProviderListeningToAudio = null
        }
    }

    /**
     * Linear search by AppId equality that returns the first match; a miss is logged and yields
     * null.
     */
    private fun getContentProvider(appId: AppId): IContentProvider? {
        for (cp in registeredContentProviders) {
            if (cp.appId == appId) {
                return cp
            }
        }
        Timber.d("Couldn't find content provider for $appId")
        return null
    }

    /**
     * Listeners hear onContentProviderClosed only when a provider matched and was deregistered.
     */
    fun closeApp(appId: AppId) {
        val cp = getContentProvider(appId)
        if (cp != null) {
            deregisterContentProvider(cp)
            for (listener in contentProviderListeners) {
                listener.onContentProviderClosed(appId)
            }
        }
    }

    /**
     * Here cardId is compared with appId.id, and listeners get the matched provider's AppId.
     */
    fun closeApp(cardId: String) {
        val cp = registeredContentProviders.firstOrNull {
            it.appId.id == cardId
        }
        if (cp != null) {
            deregisterContentProvider(cp)
            for (listener in contentProviderListeners) {
                listener.onContentProviderClosed(cp.appId)
            }
        }
    }

    /**
     * This method checks if contentProviderToTransferControl can take
     * control over the contentProviderInControl. If yes transfer control is called.
     *
     * @param contentProviderToTransferControl Content provider wishing to take control of contentProviderInControl, can be null.
     * @return true if the content provider is or now gets in control, false if it is null or control is denied.
     */
    private fun checkAndTransferControl(contentProviderToTransferControl: IContentProvider?): Boolean {
        if (contentProviderToTransferControl == null) {
            return false
        }
        Timber.d(
            "checkAndTransferControl() called with: contentProvider = ["
                    + contentProviderToTransferControl.appId.appName + "]"
        )
        // A provider already in control gets true with no callbacks.
        if (contentProviderInControl !== contentProviderToTransferControl) {
            if (contentProviderInControl == null) {
                // Nobody holds control, so the requester gets it without any interruption check.
                transferControl(contentProviderToTransferControl)
                return true
            }
            if (contentProviderInControl!!.canBeInterrupted()) {
                // Example: A holds control and temporary B has durationOfControl 3000. A gets
                // onControlTemporarilyInterrupted(3000), and B becomes the holder without
                // onInControl while listeners are told. After 3000 ms A gets control back through
                // transferControl if it is still registered, and previous is then cleared.
                if (contentProviderToTransferControl.isTemporary) {
                    setPreviousContentProviderInControl(contentProviderInControl)
                    contentProviderInControl?.onControlTemporarilyInterrupted(
                        contentProviderToTransferControl.durationOfControl
                    )
                    setContentProviderInControl(contentProviderToTransferControl)
                    notifyAllNewContentProviderInControl(contentProviderInControl)
                    // The interrupted provider is captured now because
                    // previousContentProviderInControl can change before the delayed task runs.
                    val secondaryCp = previousContentProviderInControl
                    // give control back to the interrupted provider once the temporary one is done
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (isContentProviderRegistered(secondaryCp)) {
                            transferControl(secondaryCp)
                        }
                        setPreviousContentProviderInControl(null)
                    }, contentProviderInControl!!.durationOfControl.toLong())
                } else {
                    // The displaced holder is told first and is pushed onto the ready stack if it
                    // is ready; the new holder is then removed from that stack.
                    contentProviderInControl!!.onControlTakenAway()
                    if (contentProviderInControl!!.isReadyToTakeControl) {
                        readyToControlContentProviders.push(contentProviderInControl)
                    }
                    transferControl(contentProviderToTransferControl)
                    if (!readyToControlContentProviders.isEmpty()) {
                        readyToControlContentProviders.remove(contentProviderToTransferControl)
                    }
                }
                return true
            } else {
                // The holder refused interruption, so the requester gets code 201 and control
                // stays where it was.
                contentProviderToTransferControl.onControlDenied(
                    201,
                    "Control denied: Current content provider cannot be interrupted"
                )
                return false
            }
        } else {
            return true
        }
    }

    /**
     * Assigns control with logging only; it sends no callbacks to providers or listeners.
     */
    private fun setContentProviderInControl(contentProvider: IContentProvider?) {
        Timber.d("setContentProviderInControl($contentProvider)")
        contentProviderInControl = contentProvider
    }

    /**
     * Only records the value, with a log line; nothing here acts on the change.
     */
    private fun setPreviousContentProviderInControl(
        previousContentProviderInControl: IContentProvider?
    ) {
        Timber.d(
            "setPreviousContentProviderInControl($previousContentProviderInControl)"
        )
        this.previousContentProviderInControl = previousContentProviderInControl
    }

    /**
     * Send frame to [GlassesManager] if possible
     */
    fun sendFrame(
        frameId: Int,
        bytes: ByteArray,
        timeToLive: Int,
        isImportant: Boolean,
        contentProvider: IContentProvider
    ) {
        //check if content provider is registered
        if (!isContentProviderRegistered(contentProvider)) {
            // Checks run in a fixed order: registration (101), glasses connection (100), then
            // control (201).
            contentProvider.onFrameDenied(
                frameId,
                101,
                "Send frame error: Content provider not registered"
            )
            return
        }
        //check if glasses are connected
        if (!glassesManager.isConnected) {
            contentProvider.onFrameDenied(
                frameId,
                100,
                "Send frame error: Glasses not connected"
            )
            return
        }
        //check if content provider is in control
        if (!checkAndTransferControl(contentProvider)) {
            contentProvider.onFrameDenied(
                frameId,
                201,
                "Send frame error: Content provider does not have control"
            )
            return
        }
        //finally send frame
        if (glassesManager.isConnected) {
            // Image-correction and partial-frame settings are read fresh for each frame.
            glassesManager.sendFrameReq(
                frameId,
                bytes,
                timeToLive,
                settingsParameters.isImageCorrectionEnabled(),
                isImportant,
                settingsParameters.isPartialFramesEnabled()
            )
            // Confirms that the frame was handed to GlassesManager, not that it was shown; display
            // is reported later through onFrameDisplayed.
            contentProvider.onFrameReceived(frameId)
        } else {
            contentProvider.onFrameDenied(
                frameId,
                100,
                "Send frame error: Glasses not connected"
            )
        }
    }

    /**
     * The provider must hold or gain control (error 1000 otherwise). It is then only marked ready;
     * it becomes the listener when Bluetooth reports success in onAudioStartSuccess.
     */
    fun requestAudioControl(contentProvider: IContentProvider?, maxDuration: Int) {
        if (contentProvider == null) {
            return
        }

        //check if content provider can take control of the app
        if (!checkAndTransferControl(contentProvider)) {
            contentProvider.onAudioError(
                1000,
                "Cannot gain control"
            )
            return
        }
        contentProviderReadyToListen = contentProvider
        bluetoothManager.requestAudioStart(maxDuration)
    }

    fun requestAudioRelease(contentProvider: IContentProvider?) {
        Timber.d(
            "Request audio release, content provider: " + contentProvider +
                    ", listening content provider: " + contentProviderListeningToAudio
        )
        // A request from any provider other than the current listener is logged and otherwise
        // ignored.
        if (contentProviderListeningToAudio === contentProvider) {
            bluetoothManager.requestAudioStop()
        }
    }

    /**
     * The provider is removed from the sensor set, the registered set and the ready stack. Sensors
     * are unregistered once no provider with a sensor request is left, and the glasses go home
     * once no provider is registered.
     */
    fun removeContentProvider(contentProvider: IContentProvider) {
        contentProvidersWithSensorRequest.remove(contentProvider)
        registeredContentProviders.remove(contentProvider)
        readyToControlContentProviders.remove(contentProvider)
        if (registeredContentProviders.size == 0) {
            //go to home screen of glasses
            glassesManager.setHomeScreen()
        }
        if (contentProvidersWithSensorRequest.size == 0) {
            glassesManager.unregisterSensors()
        }
    }

    fun contentProviderNotReadyToControl(contentProvider: IContentProvider) {
        readyToControlContentProviders.remove(contentProvider)
    }

    /**
     * Only the holder may release (others get 201). Control becomes null and the ready stack may
     * regain the provider, but previousContentProviderInControl is left as it was.
     */
    fun releaseControl(contentProvider: IContentProvider?, notifyContentProvider: Boolean) {
        if (contentProvider == null) {
            return
        }
        //check if content provider is in control of the app
        if (contentProvider !== contentProviderInControl) {
            contentProvider.onControlDenied(
                201,
                "Release control error: Content provider is not in control"
            )
            return
        }
        if (contentProvider.isReadyToTakeControl) {
            readyToControlContentProviders.add(contentProvider)
        }
        setContentProviderInControl(null)
        if (notifyContentProvider) {
            contentProvider.onControlReleased()
        }
    }

    fun getContentProviderInControl(): IContentProvider? = contentProviderInControl

    /**
     * Listeners hear about each new holder after the control fields are already updated.
     */
    private fun notifyAllNewContentProviderInControl(contentProvider: IContentProvider?) {
        if (contentProvider == null) {
            return
        }
        for (listener in contentProviderListeners) {
            listener.onNewContentProviderInControl(contentProvider)
        }
    }

    /**
     * True only when the provider is in the registered set.
     */
    private fun isContentProviderRegistered(contentProvider: IContentProvider?): Boolean {
        return !registeredContentProviders.isEmpty() && registeredContentProviders.contains(
            contentProvider
        )
    }

    /**
     * Each registered provider hears the same connection state.
     */
    private fun notifyAllGlassesConnected(isConnected: Boolean) {
        if (isConnected) {
            for (cp in registeredContentProviders) {
                cp.onGlassesConnected()
            }
        } else {
            for (cp in registeredContentProviders) {
                cp.onGlassesDisconnected()
            }
        }
    }

    /**
     * Precondition: the provider must be non-null, since !! throws otherwise. The old holder's
     * audio is stopped before control moves, and the old holder becomes
     * previousContentProviderInControl.
     */
    private fun transferControl(contentProvider: IContentProvider?) {
        Timber.d("transferControl() called with: contentProvider = [$contentProvider]")
        stopAudio(contentProviderInControl)
        setPreviousContentProviderInControl(contentProviderInControl)
        setContentProviderInControl(contentProvider)
        contentProvider!!.onInControl()
        notifyAllNewContentProviderInControl(contentProvider)
    }

    /**
     * IN_CONTROL when the holder's appId equals appId, RUNNING when any registered provider has
     * that appId, IDLE otherwise. For example, a registered app that is not in control gives
     * RUNNING.
     */
    private fun getRunningStateOfContentProvider(appId: AppId): RunningState {
        val cp = getContentProvider(appId)
        return if (contentProviderInControl == null) {
            if (isContentProviderRegistered(cp)) {
                RunningState.RUNNING
            } else {
                RunningState.IDLE
            }
        } else {
            if (contentProviderInControl!!.appId == appId) {
                RunningState.IN_CONTROL
            } else if (isContentProviderRegistered(cp)) {
                RunningState.RUNNING
            } else {
                RunningState.IDLE
            }
        }
    }

    fun checkRunningStateOfContentProvider(appId: AppId) {
        val runningState = getRunningStateOfContentProvider(appId)
        informAboutRunningState(
            appId,
            runningState
        )
    }

    /**
     * Listeners are called only when a registered provider has this appId; the lookup is repeated
     * for each listener.
     */
    fun informAboutRunningState(appId: AppId, runningState: RunningState) {
        for (listener in contentProviderListeners) {
            val cp = getContentProvider(appId)
            cp?.let {
                listener.onRunningStateUpdate(
                    appId,
                    runningState,
                    cp.lastFrame
                )
            }
        }
    }

    /**
     * Builds one snapshot of every registered provider with its state and last frame, and sends
     * the same list to each listener.
     */
    fun checkRunningApps() {
        val runningApps = ArrayList<RunningApp>()
        for (cp in registeredContentProviders) {
            val runningState = getRunningStateOfContentProvider(cp.appId)
            val runningApp = RunningApp(cp.appId, runningState, cp.lastFrame)
            runningApps.add(runningApp)
        }
        for (listener in contentProviderListeners) {
            listener.onRunningAppsUpdate(runningApps)
        }
    }

    /**
     * Relays the glasses state change to every registered provider.
     */
    override fun onGlassesDisconnected() {
        notifyAllGlassesConnected(false)
    }

    override fun onGlassesConnected(remoteDevice: RemoteDevice, connectedData: ConnectedData) {
        notifyAllGlassesConnected(true)
    }

    /**
     * One timestamp is taken per batch and shared by all providers, so their delay checks use the
     * same clock value.
     */
    override fun sendSensorData(sensors: List<com.belrevia.bto.lib.protocol.message.data.Sensor>) {
        val timeStamp = System.currentTimeMillis()
        for (cp in contentProvidersWithSensorRequest) {
            val requestedSensors: List<CpRequestDetails>? = cpsWithSensorRequest.get(cp)
            filterAndSend(cp, sensors, requestedSensors, timeStamp)
        }
    }

    /**
     * Home is found here by its id string, not by its type as in countUnreadNotifications. The new
     * percentage is not passed on; setBatteryPercentage is called with no arguments.
     */
    override fun onBatteryPercentChanged(batteryPercentage: Int) {
        val homeContentProvider = registeredContentProviders.find {
            Timber.d("ContentProviderManager check ${it.appId.id} <> homeScreen:Home")
            it.appId.id == "homeScreen:Home"
        }

        if (homeContentProvider != null) {
            Timber.i("HomeContentProvider not null. Updating bp")
            (homeContentProvider as HomeContentProvider).setBatteryPercentage()
        } else {
            Timber.e("Couldn't find registered HomeContentProvider to update battery percent.")
        }
    }

    /**
     * A reading is delivered when at least delay minus 100 ms has passed since that sensor's last
     * delivery. Example: delay 500 and last delivery at 1000 means a batch at 1400 passes (400 >=
     * 400) and stores 1400, while a batch at 1399 is dropped. The first reading always passes
     * because requests start at timestamp 0.
     */
    private fun filterAndSend(
        iContentProvider: IContentProvider,
        receivedSensorData: List<com.belrevia.bto.lib.protocol.message.data.Sensor>,
        requestedSensors: List<CpRequestDetails>?,
        timeStamp: Long
    ) {
        val outputSensorList = mutableListOf<com.belrevia.bto.lib.protocol.message.data.Sensor>()
        for (i in 0 until receivedSensorData.size) {
            for (j in 0 until requestedSensors!!.size) {
                if (receivedSensorData[i].name == requestedSensors[j].sensorName) {
                    if (timeStamp - requestedSensors[j].timeStamp >= requestedSensors[j].delay - 100) {
                        outputSensorList.add(receivedSensorData[i])
                        requestedSensors[j].timeStamp = timeStamp
                    }
                }
            }
        }
        // Sent even when empty, so the provider is called for every batch.
        iContentProvider.sendSensorData(outputSensorList)
    }

    override fun onFrameDisplayed(frameId: Int, delay: Long) {
        Timber.d("onFrameDisplayed")
        // Only the current holder learns that a frame was displayed.
        contentProviderInControl?.onFrameDisplayed(frameId, delay)
    }

    override fun onButtonEvent(button: Button) {
        if (contentProviderInControl == null) {
            return
        }
        // Only A_1S reaches the holder; every other button event is dropped.
        if (button == Button.A_1S) {
            contentProviderInControl?.onButtonEvent(button)
        }
    }

    override fun onAudioStartSuccess() {
        // If no provider was waiting, the listener becomes null and the start success reaches no
        // one.
        contentProviderListeningToAudio = contentProviderReadyToListen
        contentProviderReadyToListen = null
        if (contentProviderListeningToAudio != null) {
            contentProviderListeningToAudio!!.onStartAudioRequestApproved()
        }
    }

    /**
     * Only the current listener hears the error; a provider still waiting to start is not told.
     */
    override fun onAudioError(code: Int, description: String) {
        if (contentProviderListeningToAudio != null) {
            contentProviderListeningToAudio!!.onAudioError(code, description)
        }
    }

    override fun onAudioStopSuccess() {
        // Clears the listener after telling it, so a later chunk reaches no one.
        if (contentProviderListeningToAudio != null) {
            contentProviderListeningToAudio!!.onStopAudioRequestApproved()
            contentProviderListeningToAudio = null
        }
    }

    override fun onAudioChunkReceived(chunk: AudioChunk) {
        if (contentProviderListeningToAudio != null) {
            // Chunks go only to the confirmed listener.
            contentProviderListeningToAudio!!.onAudioPacketReceived(chunk)
        }
    }

    override fun receiveSensorRequest(
        sensorList: Set<SensorOfInterest>,
        iContentProvider: IContentProvider
    ) {
        // The requester becomes the holder directly: no onInControl, no listener notice, and no
        // change to previousContentProviderInControl.
        contentProviderInControl = iContentProvider
        val requestedSensorList = mutableListOf<CpRequestDetails>()
        // Each requested sensor starts with timestamp 0, so its first reading passes the delay
        // check; a new request replaces the provider's whole earlier list.
        for (sensorOfInterest in sensorList) {
            requestedSensorList.add(
                CpRequestDetails(
                    sensorOfInterest.name,
                    sensorOfInterest.delay!!,
                    0L
                )
            )
        }
        cpsWithSensorRequest.put(iContentProvider, requestedSensorList)
        // The provider is told that its request was received and accepted before the glasses are
        // asked for the data.
        iContentProvider.onSensorRequestReceived(sensorList)
        iContentProvider.onSensorRequestAccepted()
        glassesManager.requestSensorData(sensorList)
    }

    /** The provider's sensors less those named go to the glasses again; the named ones no longer reach it. */
    fun stopSensorRequest(sensorNames: List<String>, iContentProvider: IContentProvider) {
        // Example: with accel and gyro requested, stopping gyro keeps accel with its last-delivery
        // time and asks the glasses for accel only. That request carries only this provider's
        // remaining sensors.
        val requestedSensorList = cpsWithSensorRequest[iContentProvider].orEmpty().filter { it.sensorName !in sensorNames }
        cpsWithSensorRequest.put(iContentProvider, requestedSensorList)
        glassesManager.requestSensorData(requestedSensorList.map { SensorOfInterest(it.sensorName, it.delay) }.toSet())
    }

    /**
     * Needed before sensor data can reach the provider, since sendSensorData reads only this set.
     */
    fun setContentProviderWithSensorRequest(contentProviderWithSensorRequest: IContentProvider) {
        contentProvidersWithSensorRequest.add(contentProviderWithSensorRequest)
    }

    /**
     * Follows the same path as deregister.
     */
    override fun deregisterContentProvider(contentProvider: IContentProvider) {
        deregister(contentProvider)
    }

    /**
     * Selecting the card in the stack triggers the stack listener's onCardSelected, and that
     * listener moves control to this provider; an unknown appId does nothing.
     */
    fun requestContentProviderToFocus(appId: AppId) {
        val cp = getContentProvider(appId)
        if (cp != null) {
            val card = cp.card
            stackManager.selectCard(card)
        }
    }
}
