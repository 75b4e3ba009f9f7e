/*
 * Receives Android Messages on the main thread, turns each one's Bundle into a typed message
 * wrapper chosen by msg.what, and passes the result to a bound ConnectivityManager or to each of
 * its deviceCallbackListeners. bindConnectivityManager has to run before messages arrive. Until
 * then, every branch that forwards finds connectivityManager null and does nothing through its
 * safe calls. A few codes are only logged or matched with no action, and unknown codes go to the
 * base Handler.
 */
package com.belrevia.bto.toozos.managers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.common.MessageType
import com.belrevia.bto.toozos.common.RunningState
import com.belrevia.bto.toozos.common.message.BluetoothConnectToDeviceSuccessMessage
import com.belrevia.bto.toozos.common.message.BluetoothConnectionErrorMessage
import com.belrevia.bto.toozos.common.message.BrightnessChangedMessage
import com.belrevia.bto.toozos.common.message.CloseAppResponseMessage
import com.belrevia.bto.toozos.common.message.DisplayFrameMessage
import com.belrevia.bto.toozos.common.message.GlassInfoMessage
import com.belrevia.bto.toozos.common.message.GlassSettingsConfigurationResponse
import com.belrevia.bto.toozos.common.message.GlassesStatusUpdateMessage
import com.belrevia.bto.toozos.common.message.RunningAppsResponseMessage
import com.belrevia.bto.toozos.common.message.RunningStateUpdateOfContentProviderMessage
import com.belrevia.bto.toozos.common.message.intuity.BackStackChangedMessage
import com.belrevia.bto.toozos.common.message.stack.response.CardAddedMessage
import com.belrevia.bto.toozos.common.message.stack.response.CardPlaceChangedMessage
import com.belrevia.bto.toozos.common.message.stack.response.CardRemovedMessage
import com.belrevia.bto.toozos.common.message.stack.response.CardSelectedMessage
import com.belrevia.bto.toozos.common.message.stack.response.CardUpdatedMessage
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager
import com.belrevia.bto.toozos.model.RemoteDevice

import timber.log.Timber

/**
 * Built on the main looper, so handleMessage runs on the main thread whatever thread sent the
 * message, and messages are handled one at a time in queue order.
 */
class MessageCoordinator : Handler(Looper.getMainLooper()) {

    /**
     * Null until bound, and public and mutable. Every forwarding branch reaches it through ?., so
     * while it is null the parsed data is discarded without error.
     */
    var connectivityManager: ConnectivityManager? = null

    init {
        Timber.d("INSTNC init")
    }

    /**
     * A later call replaces the earlier manager, and later messages go only to the new one.
     */
    fun bindConnectivityManager(connectivityManager: ConnectivityManager) {
        this.connectivityManager = connectivityManager
    }

    /**
     * Each when branch handles one msg.what code and reads its payload only from msg.data.
     */
    override fun handleMessage(msg: Message) {
        Timber.d("HHNDL handleMessage() called with: msg = " + msg.what)
        // A val with no initializer is allowed here because exactly one when branch runs and each
        // branch assigns it at most once.
        val bundle: Bundle
        var appId: AppId
        var runningState: RunningState
        // Each lateinit local is assigned and read only inside its own branch. Reading one from
        // any other branch would throw UninitializedPropertyAccessException.
        lateinit var brightnessChangedMessage: BrightnessChangedMessage // 10803
        lateinit var displayFrameMessage: DisplayFrameMessage // 10400
        lateinit var runningAppsResponseMessage: RunningAppsResponseMessage // 10903
        lateinit var closeAppResponseMessage: CloseAppResponseMessage // 11001
        lateinit var bluetoothErrorMessage: BluetoothConnectionErrorMessage // 10602
        lateinit var runningStateUpdateMessage: RunningStateUpdateOfContentProviderMessage // 10901
        lateinit var glassStatusMsg: GlassesStatusUpdateMessage // 10801

        lateinit var backStackChangedMessage: BackStackChangedMessage //11802
        lateinit var glassesConfigurationResponse: GlassSettingsConfigurationResponse //11600

        when (msg.what) {
            MessageType.APP_REGISTER_SUCCESS -> {
                Timber.d("APP_REGISTER_ACK")
            }
            MessageType.APP_BLUETOOTH_CONNECT_TO_DEVICE_SUCCESS -> {
                bundle = msg.data

                // Both the name and the address are read from wrappers built on the same bundle,
                // then combined into one RemoteDevice for the manager.
                val deviceName = BluetoothConnectToDeviceSuccessMessage(bundle).name
                val deviceAddress = BluetoothConnectToDeviceSuccessMessage(bundle).address

                connectivityManager?.onConnectedWithRemoteDevice(
                    RemoteDevice(
                        deviceName,
                        deviceAddress
                    )
                )
            }
            MessageType.APP_BLUETOOTH_CONNECT_TO_DEVICE_FAILURE -> {
                bundle = msg.data

                // Only the device address from the error payload reaches the manager. Any other
                // fields in the wrapper are not forwarded.
                bluetoothErrorMessage = BluetoothConnectionErrorMessage(bundle)

                connectivityManager?.onConnectionError(bluetoothErrorMessage.deviceAddress)
            }
            MessageType.APP_GLASSES_DISCONNECTED -> {
                Timber.d("APP_GLASSES_DISCONNECTED")

                connectivityManager?.onDisconnectedFromRemoteDevice()
            }
            MessageType.GLASSES_STATUS_UPDATE -> {
                bundle = msg.data

                glassStatusMsg = GlassesStatusUpdateMessage(bundle)
                // The battery value is stored on the manager before listeners are called. A
                // listener that reads lastReportedBatteryPercentage inside onGlassStatusChanged
                // therefore already sees the new value.
                connectivityManager?.lastReportedBatteryPercentage = glassStatusMsg.batteryPercentage
                connectivityManager?.apply {
                    deviceCallbackListeners?.forEach {
                        it.onGlassStatusChanged(glassStatusMsg)
                    }
                }
            }
            MessageType.RUNNING_STATE_UPDATE_OF_CONTENT_PROVIDER -> {
                // If the manager is null, null == true is false, so the update is dropped without
                // parsing the bundle. The same happens while isConnected() returns false.
                if (connectivityManager?.isConnected() == true) {
                    bundle = msg.data

                    runningStateUpdateMessage = RunningStateUpdateOfContentProviderMessage(bundle)

                    connectivityManager?.apply {
                        deviceCallbackListeners?.forEach {
                            // For each listener, updateLastFrame is called before
                            // onAppStateChanged, so the frame is in place when the state change is
                            // reported. appId and runningState are reassigned on every pass, but
                            // they always get the same values from the one parsed message.
                            appId = runningStateUpdateMessage.appId
                            it.updateLastFrame(appId, runningStateUpdateMessage.lastFrame)
                            runningState = runningStateUpdateMessage.runningState
                            it.onAppStateChanged(appId, runningState)
                        }
                    }
                    // The log runs after all listeners have been notified, and only on the
                    // connected path.
                    Timber.d("STATEMESG-RunningStateUpdateOfContentProviderMessage: $runningStateUpdateMessage")
                }
            }
            MessageType.SERVICE_DISPLAY_FRAME_REQ -> {
                bundle = msg.data

                // One wrapper is parsed per message, and the same byte payload is handed to every
                // listener in turn.
                displayFrameMessage = DisplayFrameMessage(bundle)

                connectivityManager?.apply {
                    deviceCallbackListeners?.forEach {
                        it.displayFrame(displayFrameMessage.bytes)
                    }
                }
            }
            // Matching this code keeps button events out of the else branch, so they never reach
            // the base handler.
            MessageType.APP_BUTTON_EVENT -> {
                // acknowledged without further handling
            }
            MessageType.BRIGHTNESS_CHANGED -> {
                bundle = msg.data

                brightnessChangedMessage = BrightnessChangedMessage(bundle)

                connectivityManager?.apply {
                    deviceCallbackListeners?.forEach {
                        it.onBrightnessChanged(
                            brightnessChangedMessage.brightness, brightnessChangedMessage.autoBrightness
                        )
                    }
                }
            }
            // The running-apps response is parsed only so it can be logged. It is not forwarded to
            // the manager or its listeners.
            MessageType.RUNNING_APPS_RESPONSE -> {
                bundle = msg.data

                runningAppsResponseMessage = RunningAppsResponseMessage(bundle)

                Timber.d("STATEMESG-RunningAppsResponseMessage: $runningAppsResponseMessage")
            }
            // Like the running-apps response, the close-app response is only parsed and logged.
            MessageType.CLOSE_APP_RESPONSE -> {
                bundle = msg.data

                closeAppResponseMessage = CloseAppResponseMessage(bundle)

                Timber.d("STATEMESG-CloseAppResponseMessage: $closeAppResponseMessage")
            }
            MessageType.SETTINGS_GLASS_CONFIGURATION_RESPONSE -> {
                bundle = msg.data

                // The whole configuration wrapper is forwarded, so listeners read its fields
                // themselves.
                glassesConfigurationResponse = GlassSettingsConfigurationResponse(bundle)

                connectivityManager?.apply {
                    deviceCallbackListeners?.forEach {
                        it.glassConfigurationResponse(glassesConfigurationResponse)
                    }
                }
            }
            MessageType.GLASS_INFO -> {
                bundle = msg.data

                // The parsed info object is forwarded unchanged to each listener through
                // onglassInfoReceived.
                val glassInfoMessage = GlassInfoMessage(bundle)

                connectivityManager?.apply {
                    deviceCallbackListeners?.forEach {
                        it.onglassInfoReceived(glassInfoMessage)
                    }
                }
            }
            MessageType.CARD_UPDATED -> {
                bundle = msg.data

                // Only the card from the update message is passed on. Position data is not part of
                // this callback.
                val data = CardUpdatedMessage(bundle)

                connectivityManager?.apply {
                    deviceCallbackListeners?.forEach {
                        it.onCardUpdated(data.card)
                    }
                }
            }
            MessageType.BACK_STACK_UPDATED -> {
                bundle = msg.data

                // The full back-stack wrapper is passed so listeners get every field it carries.
                backStackChangedMessage = BackStackChangedMessage(bundle)

                connectivityManager?.apply {
                    deviceCallbackListeners?.forEach {
                        it.onBackStackUpdated(backStackChangedMessage)
                    }
                }
            }
            MessageType.CARD_ADDED -> {
                bundle = msg.data

                val data = CardAddedMessage(bundle)
                connectivityManager?.apply {
                    deviceCallbackListeners?.forEach {
                        // Listeners get the new card, its position and whether it arrived
                        // selected, in that argument order.
                        it.onCardAdded(data.card, data.position, data.selected)
                    }
                }
            }

            MessageType.CARD_REMOVED -> {
                bundle = msg.data

                val data = CardRemovedMessage(bundle)
                connectivityManager?.apply {
                    deviceCallbackListeners?.forEach {
                        // Along with the card and its former position, listeners get the homeCard
                        // value from the same message.
                        it.onCardRemoved(data.card, data.position, data.homeCard)
                    }
                }
            }
            MessageType.CARD_SELECTED -> {
                bundle = msg.data

                val data = CardSelectedMessage(bundle)
                connectivityManager?.apply {
                    deviceCallbackListeners?.forEach {
                        // The selected card is sent together with the count of cards behind it, as
                        // read from the message.
                        it.onCardSelected(data.card, data.cardCountBehindSelectedCard)
                    }
                }
            }
            MessageType.CARD_PLACE_CHANGED -> {
                bundle = msg.data

                val data = CardPlaceChangedMessage(bundle)
                connectivityManager?.apply {
                    deviceCallbackListeners?.forEach {
                        // The new position comes before the previous one in this call, which is
                        // the reverse of the order a reader might expect.
                        it.onCardPlacementChanged(
                            data.card,
                            data.newPosition,
                            data.previousPosition
                        )
                    }
                }
            }
            else -> {
                // Codes not matched above go to Handler's default handleMessage, which does
                // nothing, so the message is effectively ignored.
                super.handleMessage(msg)
            }
        }
    }
}
