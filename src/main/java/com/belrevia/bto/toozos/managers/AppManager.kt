/*
 * AppManager sits between a client app reached through an Android Messenger and the glasses-side
 * managers. Incoming messages are routed in handleMessage by their `what` code to
 * bluetoothManager, contentProviderManager or stackManager, and each is parsed from its Bundle
 * into a typed message first. Events from glassesManager, contentProviderManager and
 * stackUiDispatcher arrive through the listener overrides, are wrapped as BaseMessage bundles and
 * go to the one stored appMessenger. Construction attaches this instance as a listener and as the
 * dispatcher's sender before any app registers, so events can arrive early; while appMessenger is
 * null, those outgoing messages are simply not delivered. The only timed work, the delayed
 * call-card removal, runs on a main-looper Handler.
 */
package com.belrevia.bto.toozos.managers

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger

import com.belrevia.bto.lib.protocol.message.data.ConnectedData
import com.belrevia.bto.lib.protocol.message.data.VariableValue
import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.common.MessageType
import com.belrevia.bto.toozos.common.RunningApp
import com.belrevia.bto.toozos.common.RunningState
import com.belrevia.bto.toozos.common.message.AdjustBrightnessMessage
import com.belrevia.bto.toozos.common.message.AutoBrightnessMessage
import com.belrevia.bto.toozos.common.message.BaseMessage
import com.belrevia.bto.toozos.common.message.BluetoothConnectToDeviceReqMessage
import com.belrevia.bto.toozos.common.message.BluetoothConnectToDeviceSuccessMessage
import com.belrevia.bto.toozos.common.message.BluetoothConnectionErrorMessage
import com.belrevia.bto.toozos.common.message.BrightnessChangedMessage
import com.belrevia.bto.toozos.common.message.ButtonEventMessage
import com.belrevia.bto.toozos.common.message.CallNotificationMessage
import com.belrevia.bto.toozos.common.message.CallNotificationMessage.CallCardState
import com.belrevia.bto.toozos.common.message.CheckRunningStateOfContentProviderMessage
import com.belrevia.bto.toozos.common.message.CloseAppRequestMessage
import com.belrevia.bto.toozos.common.message.CloseAppResponseMessage
import com.belrevia.bto.toozos.common.message.DisplayFrameMessage
import com.belrevia.bto.toozos.common.message.DndModeChangedNotificationMessage
import com.belrevia.bto.toozos.common.message.GainControlMessage
import com.belrevia.bto.toozos.common.message.GlassInfoMessage
import com.belrevia.bto.toozos.common.message.GlassSettingsConfigurationResponse
import com.belrevia.bto.toozos.common.message.GlassSettingsConfigureMessage
import com.belrevia.bto.toozos.common.message.GlassesDisconnectedMessage
import com.belrevia.bto.toozos.common.message.GlassesStatusUpdateMessage
import com.belrevia.bto.toozos.common.message.NewProviderInControlMessage
import com.belrevia.bto.toozos.common.message.RequestCardToFocusMessage
import com.belrevia.bto.toozos.common.message.RunningAppsResponseMessage
import com.belrevia.bto.toozos.common.message.RunningStateUpdateOfContentProviderMessage
import com.belrevia.bto.toozos.common.message.TestNotificationMessage
import com.belrevia.bto.toozos.common.message.intuity.BackStackChangedMessage
import com.belrevia.bto.toozos.common.message.intuity.CardPlacementChangedMessage
import com.belrevia.bto.toozos.common.message.model.CardPlacement
import com.belrevia.bto.toozos.common.message.stack.request.CardRemoveRequestMessage
import com.belrevia.bto.toozos.common.message.stack.request.CardSelectRequestMessage
import com.belrevia.bto.toozos.common.message.stack.response.CardAddedMessage
import com.belrevia.bto.toozos.common.message.stack.response.CardUpdatedMessage
import com.belrevia.bto.toozos.listeners.AbstractGlassesListener
import com.belrevia.bto.toozos.model.RemoteDevice
import com.belrevia.bto.toozos.service.bluetooth.BluetoothManager
import com.belrevia.bto.toozos.service.contentprovider.ContentProviderManager
import com.belrevia.bto.toozos.service.contentprovider.IContentProvider
import com.belrevia.bto.toozos.service.contentprovider.IContentProviderListener
import com.belrevia.bto.toozos.service.contentprovider.notification.call.PhoneState
import com.belrevia.bto.toozos.service.contentprovider.stack.Card
import com.belrevia.bto.toozos.service.contentprovider.stack.CardUiEventListener
import com.belrevia.bto.toozos.service.contentprovider.stack.FrameSender
import com.belrevia.bto.toozos.service.contentprovider.stack.MessageSender
import com.belrevia.bto.toozos.service.contentprovider.stack.StackManager
import com.belrevia.bto.toozos.service.contentprovider.stack.StackUiDispatcher
import com.belrevia.bto.toozos.service.messenger.MessageHandler

import java.util.ArrayList
import java.util.HashSet

import timber.log.Timber

import tooz.bto.toozifier.button.Button

/**
 * Translates commands and events coming from the app into bluetooth communication
 * Notifies the app of bluetooth events.
 */
class AppManager(private val glassesManager: GlassesManager,
                 private val contentProviderManager: ContentProviderManager,
                 private val stackManager: StackManager,
                 private val bluetoothManager: BluetoothManager,
                 private val stackUiDispatcher: StackUiDispatcher,
                 private val phoneState: PhoneState) : AbstractGlassesListener(),
        MessageHandler, IContentProviderListener,
        CardUiEventListener, MessageSender, FrameSender {

    /**
     * Used only for the delayed call-card removal, so clearing all of its callbacks only ever
     * cancels such removals.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Listeners and senders are attached before createHome, so anything home creation reports
     * through glassesManager, contentProviderManager or the dispatcher already finds this instance
     * in place.
     */
    init {
        glassesManager.addListener(this)
        contentProviderManager.addListener(this)
        stackManager.addStackEventListener(stackUiDispatcher)

        // Card UI messages from the dispatcher go to the app through sendMessage(BaseMessage), and
        // its frames go to the glasses through sendFrame at the end of this class.
        stackUiDispatcher.messageSender = this
        stackUiDispatcher.frameSender = this

        contentProviderManager.createHome()
    }

    /** A Messenger of the App to which this service should respond to. */
    private var appMessenger: Messenger? = null

    /**
     * Returns true for every handled type except CARD_COLLECTION_REQUEST, which does its work but
     * still returns false; unknown types also return false.
     */
    override fun handleMessage(message: Message): Boolean {
        when (message.what) {

            // replyTo of the register message becomes the only destination for all later outgoing
            // messages.
            MessageType.APP_REGISTER -> {
                Timber.d("Handle message: APP REGISTER")
                registerApp(message.replyTo)
            }
            MessageType.APP_DEREGISTER -> {
                Timber.d("Handle message: APP DEREGISTER")
                deregisterApp(message.replyTo)
            }
            // A button event from the app is only logged and still counts as handled.
            MessageType.APP_BUTTON_EVENT -> {
                Timber.d("Handle message: APP BUTTON EVENT")
            }
            MessageType.APP_BLUETOOTH_CONNECT_TO_DEVICE_REQ -> {
                Timber.d("Handle message: APP BLUETOOTH CONNECT TO DEVICE REQ")
                // The address is taken from the message's Bundle and passed to the bluetooth
                // manager unchecked.
                val bluetoothConnectToDeviceReqMessage = BluetoothConnectToDeviceReqMessage(message.data)
                bluetoothManager.connect(bluetoothConnectToDeviceReqMessage.address)
            }
            MessageType.TEST_NOTIFICATION -> {
                val testNotificationMessage = TestNotificationMessage(message.data)

                // Registers a notification provider from the test message's fields, with both
                // trailing flags fixed to false.
                contentProviderManager.registerNotificationContentProvider(
                        testNotificationMessage.packageName,
                        testNotificationMessage.title,
                        testNotificationMessage.text,
                        testNotificationMessage.icon,
                        testNotificationMessage.appName,
                        false,
                        false
                )
            }

            // Re-sends the state and placement of every card known to the stack, without changing
            // the stack.
            MessageType.CARD_POSITIONS_REQUEST -> {
                updateUiWithCardPositions()
                return true
            }

            MessageType.REQUEST_CARD_TO_FOCUS -> {
                val msg = RequestCardToFocusMessage(message.data)
                contentProviderManager.requestContentProviderToFocus(msg.appId)
                return true
            }

            // Control is handed to the content provider whose id the app names.
            MessageType.GAIN_CONTROL_APP -> {
                Timber.d("Handle message: GAIN CONTROL APP")
                val gainControlMessage = GainControlMessage(message.data)
                contentProviderManager.changeControl(gainControlMessage.appId)
            }
            MessageType.GLASSES_STATUS_REQUEST -> {
                Timber.d("Handle message: GLASSES STATUS REQUEST")
                bluetoothManager.requestStatus()
            }
            MessageType.ADJUST_BRIGHTNESS -> {
                Timber.d("Handle message: ADJUST BRIGHTNESS")
                // The new val shadows the parameter, but its initializer still reads the Android
                // Message's data because the val is not yet in scope there.
                val message = AdjustBrightnessMessage(message.data)
                bluetoothManager.adjustBrightness(message.brightness)
            }
            MessageType.AUTO_BRIGHTNESS -> {
                Timber.d("Handle message: AUTO BRIGHTNESS")
                val message = AutoBrightnessMessage(message.data)
                bluetoothManager.toggleGlassesAutoBrightness(message.autoBrightnessEnabled)
            }
            MessageType.CHECK_RUNNING_STATE_OF_CONTENT_PROVIDER -> {
                Timber.d("Handle message: CHECK RUNNING STATE OF CONTENT PROVIDER")
                val checkRunningStateOfContentProvider = CheckRunningStateOfContentProviderMessage(message.data)
                contentProviderManager.checkRunningStateOfContentProvider(checkRunningStateOfContentProvider.appId)
            }
            MessageType.LAST_FRAME_REQUEST -> {
            }
            // Asks the dispatcher to send its current frame again.
            MessageType.UPDATED_LAST_FRAME_REQUEST -> {
                stackUiDispatcher.sendFrame()
            }
            MessageType.RUNNING_APPS_REQUEST -> {
                Timber.d("Handle message: RUNNING APPS REQUEST")
                contentProviderManager.checkRunningApps()
            }
            MessageType.CLOSE_APP_REQUEST -> {
                Timber.d("Handle message: CLOSE APP REQUEST")
                val closeAppRequestMessage = CloseAppRequestMessage(message.data)
                contentProviderManager.closeApp(closeAppRequestMessage.appId)
            }
            MessageType.DND_MODE_CHANGED_MESSAGE -> {
                DndModeChangedNotificationMessage()
                // Registers the provider that reports do-not-disturb changes; no data from the
                // message is read.
                contentProviderManager.registerDndModeChangedContentProvider()

            }
            MessageType.CALL_MESSAGE -> {

                // removeCardState decides between showing the call card, removing it now or
                // removing it after a delay.
                val callNotificationMessage = CallNotificationMessage(message.data)

                when (callNotificationMessage.removeCardState) {
                    CallCardState.SHOW -> {
                        // Clears every pending post on handler before registering the new card.
                        handler.removeCallbacksAndMessages(null)
                        registerCallContentProvider(this@AppManager, callNotificationMessage.caller, callNotificationMessage.photoUri)
                    }
                    CallCardState.REMOVE_IMMEDIATELY -> {
                        // Pending delayed removals are not cancelled here and still run when due.
                        removeCallContentProvider(this@AppManager, callNotificationMessage.caller)
                    }
                    // The card is shown first and removed 3000 ms (3 s) later on the main thread.
                    // A SHOW arriving within those 3 s cancels the posted removal, so the new
                    // card stays.
                    CallCardState.CALL_ENDED_REMOVE_DELAYED -> {
                        registerCallContentProvider(this@AppManager, callNotificationMessage.caller, callNotificationMessage.photoUri)
                        // The lambda captures this message's caller, so the removal names that
                        // caller even if other call messages arrive before it runs.
                        handler.postDelayed({
                            removeCallContentProvider(this@AppManager, (callNotificationMessage.caller))
                        }, 3000L)
                    }

                    else -> {
                    } // Do nothing
                }
            }
            MessageType.DISCONNECT_REQUEST -> {
                Timber.d("Handle message: DISCONNECT REQUEST")
                bluetoothManager.sendDisconnectMessage()
            }
            MessageType.SETTINGS_CONFIGURE_GLASS -> {

                val glassSettingsConfigurationRequestMessage = GlassSettingsConfigureMessage(message.data)
                // A null variable name means nothing is sent to the glasses; the value is
                // forwarded as received.
                glassSettingsConfigurationRequestMessage.variableName?.let { variableName ->

                    bluetoothManager.configureGlassSettings(
                            variableName,
                            glassSettingsConfigurationRequestMessage.variableValue)
                }
            }

            MessageType.SETTINGS_REQUEST_GLASS_CONFIGURATION -> {
                bluetoothManager.requestGlassConfiguration()
            }

            MessageType.CARD_SELECT_REQUEST -> {
                val cardSelectRequestMessage = CardSelectRequestMessage(message.data)
                // An id that matches no card yields null, and the request is then ignored.
                val card = stackManager.findCard(cardSelectRequestMessage.cardId)

                if (null != card) {
                    stackManager.selectCard(card)
                }
            }

            MessageType.CARD_REMOVE_REQUEST -> {
                val cardRemoveRequestMessage = CardRemoveRequestMessage(message.data)
                // A card removal is handled as closing the app whose id equals the card id.
                contentProviderManager.closeApp(cardRemoveRequestMessage.cardId)
            }

            MessageType.CARD_PLACEMENT_CHANGED -> {

            } // Do nothing

            MessageType.CARD_COLLECTION_REQUEST -> {
                // position counts every entry of allCards, nulls included, so for [A, null, B] A
                // is sent at 0 and B at 2.
                var position = 0
                for (card in stackManager.allCards) {
                    card?.let {
                        sendMessage(CardAddedMessage(it, position, false))
                    }
                    position++
                }

                // The selected card is passed through selectCard again after the list, and the
                // branch still returns false.
                stackManager.selectedCard?.let { stackManager.selectCard(it) }
                return false
            }

            else -> return false
        }
        return true
    }

    /**
     * Forwards the caller and optional photo URI to the content provider manager held by the given
     * instance; every call passes this instance.
     */
    private fun registerCallContentProvider(appManager: AppManager, caller: String, photoUri: String?) {
        appManager.contentProviderManager.registerCallContentProvider(
               caller,
               photoUri
       )
    }

    /**
     * Removal runs in three steps: deregister the provider for this caller, close the app with the
     * fixed id "callContentProvider", then clear the phone state.
     */
    private fun removeCallContentProvider(appManager: AppManager, caller: String) {
        appManager.contentProviderManager.deregisterCallContentProvider(
                caller
        )
        appManager.contentProviderManager.closeApp("callContentProvider")
        appManager.phoneState.clearStates()
    }

    /**
     * Messages go out in the order home, focused, prompted, then each remaining card as
     * END_OF_STACK; absent home, focused or prompted cards are skipped.
     */
    private fun updateUiWithCardPositions() {
        val card = stackManager.homeCard
        card?.let { updateUiWithCardPosition(card, CardPlacement.HOME) }
        stackManager.selectedCard?.let { updateUiWithCardPosition(it, CardPlacement.FOCUS) }
        stackManager.promptedCard?.let { updateUiWithCardPosition(it, CardPlacement.PROMPT) }
        stackManager.restOfTheCards.forEach {
            updateUiWithCardPosition(it!!, CardPlacement.END_OF_STACK)
        }
    }

    /**
     * For each card a CardUpdatedMessage is sent first, then its placement, so the app holds the
     * card's data before it learns where the card sits.
     */
    private fun updateUiWithCardPosition(card: Card, cardPlacement: CardPlacement) {
        onCardUpdated(card)
        onCardPlacementChanged(card.cardId!!, cardPlacement)
    }

    /**
     * A new registration replaces any earlier messenger without telling it, and the success reply
     * goes to the new one.
     */
    private fun registerApp(messenger: Messenger) {
        appMessenger = messenger
        sendMessage(Message.obtain(null, MessageType.APP_REGISTER_SUCCESS))
    }

    private fun deregisterApp(messenger: Messenger) {
        // A mismatched messenger is only logged and leaves the stored messenger in place.
        if (appMessenger != messenger) {
            Timber.d("Messenger that is trying to deregisterContentProvider is not the one that registered")
            return
        }
        appMessenger = null
    }

    /**
     * The message type becomes the Android `what` and the BaseMessage's Bundle becomes its data,
     * matching how handleMessage parses incoming messages.
     */
    override fun sendMessage(message: BaseMessage) {
        val bundle = message.toBundle()
        val messengerMessage = Message.obtain(null, message.messageType)
        messengerMessage.data = bundle
        sendMessage(messengerMessage)
    }

    /**
     * With no registered messenger this does nothing; if send throws, the messenger is dropped and
     * later messages go nowhere until the app registers again.
     */
    private fun sendMessage(message: Message) {
        try {
            appMessenger?.send(message)
        } catch (ex: Exception) {
            appMessenger = null
            Timber.e(ex)
        }
    }

    override fun onGlassesDisconnected() {
        sendMessage(GlassesDisconnectedMessage())
    }

    /**
     * The app hears about the connection first, then the dispatcher is asked to send a frame right
     * away.
     */
    override fun onGlassesConnected(device: RemoteDevice, data: ConnectedData) {
        sendMessage(BluetoothConnectToDeviceSuccessMessage(device, data))
        stackUiDispatcher.sendFrame()
    }

    override fun onGlassesConnectionError(address: String) {
        sendMessage(BluetoothConnectionErrorMessage(address))
    }

    override fun onGlassInfoReceived(firmware: String, serial: String, model: String) {
        sendMessage(GlassInfoMessage(firmware, serial, model))
    }

    /**
     * Only the frame bytes go to the app; frameId is not forwarded.
     */
    override fun onSendFrameReq(frameId: Int, bytes: ByteArray) {
        sendMessage(DisplayFrameMessage(bytes))
    }

    /**
     * Only the button's code reaches the app; its name is used just for the log.
     */
    override fun onButtonEvent(button: Button) {
        Timber.d("Button event, button id: " + button.name)
        sendMessage(ButtonEventMessage(button.code))
    }

    /**
     * The battery percentage is sent as a glasses status update.
     */
    override fun onBatteryPercentChanged(batteryPercentage: Int) {
        sendMessage(GlassesStatusUpdateMessage(batteryPercentage))
    }

    /**
     * lastFrame may be null and is passed on as is.
     */
    override fun onRunningStateUpdate(appId: AppId, runningState: RunningState, lastFrame: ByteArray?) {
        sendMessage(RunningStateUpdateOfContentProviderMessage(appId, runningState, lastFrame))
    }

    override fun onRunningAppsUpdate(runningApps: ArrayList<RunningApp>) {
        sendMessage(RunningAppsResponseMessage(runningApps))
    }

    override fun onContentProviderClosed(appId: AppId) {
        sendMessage(CloseAppResponseMessage(appId))
    }

    override fun onNewContentProviderInControl(contentProvider: IContentProvider) {
        // The app gets the new controlling provider's id, whether it is temporary and its last
        // frame.
        sendMessage(NewProviderInControlMessage(contentProvider.appId, contentProvider.isTemporary, contentProvider.lastFrame))
    }

    override fun onBrightnessChanged(brightness: Int, autoBrightness: Boolean) {
        sendMessage(BrightnessChangedMessage(brightness, autoBrightness))
    }

    override fun glassConfigurationResponse(variables: HashSet<VariableValue>) {
        sendMessage(GlassSettingsConfigurationResponse(variables))
    }

    override fun onCardUpdated(card: Card) {
        sendMessage(CardUpdatedMessage(card))
    }

    override fun onCardPlacementChanged(cardId: String, cardPlacement: CardPlacement) {
        sendMessage(CardPlacementChangedMessage(cardId, cardPlacement))
    }

    /**
     * The whole back stack is sent each time it changes, not only the difference.
     */
    override fun onBackStackChanged(backStack: ArrayList<Card>) {
        sendMessage(BackStackChangedMessage(backStack))
    }

    /**
     * Every argument is passed unchanged to glassesManager; this is the path the dispatcher's
     * frames take to the glasses.
     */
    override fun sendFrame(frameId: Int, bytes: ByteArray, timeToLive: Int?, correctImage: Boolean, isImportant: Boolean, isPartialFramesEnabled: Boolean) {
        glassesManager.sendFrameReq(frameId, bytes, timeToLive, correctImage, isImportant, isPartialFramesEnabled)
    }
}
