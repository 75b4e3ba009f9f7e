/*
 * Client side of Messenger-based IPC with ServiceCore. connectToService binds the service, and
 * onServiceConnected wraps the binder in a Messenger and sends APP_REGISTER. Every outgoing
 * message has replyTo set to a local Messenger, so the service's replies are handed to
 * messageCoordinator. After registering, the attached ConnectivityManager is told it may connect,
 * so bindConnectivityManager must run before the connection completes or that call is lost.
 * Request methods turn a message object into a Message; while no service is connected they are
 * dropped silently.
 */
package com.belrevia.bto.toozos.managers

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.drawable.Drawable
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException

import com.belrevia.bto.toozos.common.AppId
import com.belrevia.bto.toozos.common.MessageType
import com.belrevia.bto.toozos.common.message.AdjustBrightnessMessage
import com.belrevia.bto.toozos.common.message.AutoBrightnessMessage
import com.belrevia.bto.toozos.common.message.BaseMessage
import com.belrevia.bto.toozos.common.message.BluetoothConnectToDeviceReqMessage
import com.belrevia.bto.toozos.common.message.CardPositionsRequestMessage
import com.belrevia.bto.toozos.common.message.CloseAppRequestMessage
import com.belrevia.bto.toozos.common.message.DisconnectRequestMessage
import com.belrevia.bto.toozos.common.message.DndModeChangedNotificationMessage
import com.belrevia.bto.toozos.common.message.GlassSettingsConfigurationRequestMessage
import com.belrevia.bto.toozos.common.message.GlassSettingsConfigureMessage
import com.belrevia.bto.toozos.common.message.GlassesStatusRequestMessage
import com.belrevia.bto.toozos.common.message.LastFrameMessage
import com.belrevia.bto.toozos.common.message.RequestCardToFocusMessage
import com.belrevia.bto.toozos.common.message.RunningAppsRequestMessage
import com.belrevia.bto.toozos.common.message.TestNotificationMessage
import com.belrevia.bto.toozos.common.message.UpdatedLastFrameMessage
import com.belrevia.bto.toozos.common.message.intuity.CardPlacementChangedMessage
import com.belrevia.bto.toozos.common.message.model.CardPlacement
import com.belrevia.bto.toozos.common.message.stack.request.CardCollectionRequestMessage
import com.belrevia.bto.toozos.common.message.stack.request.CardRemoveRequestMessage
import com.belrevia.bto.toozos.common.message.stack.request.CardSelectRequestMessage
import com.belrevia.bto.toozos.managers.connectivity.ConnectivityManager
import com.belrevia.bto.toozos.service.ServiceCore

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class MessageCommunicator @Inject constructor(val messageCoordinator: MessageCoordinator) {

    /**
     * Incoming replies from the service are dispatched to messageCoordinator through this
     * Messenger.
     */
    private var messenger = Messenger(messageCoordinator)
    var connectivityManager: ConnectivityManager? = null
    /**
     * Set as soon as bindService is called, before the connection exists, and cleared only by
     * unBind.
     */
    private var isBound = false
    /**
     * Null until onServiceConnected and again after onServiceDisconnected; sendMessage checks it
     * through a safe call.
     */
    private var service: Messenger? = null
    init {
        Timber.d("INSTNC init")
    }

    fun bindConnectivityManager(connectivityManager: ConnectivityManager) {
        Timber.d("INSTNC bind")
        this.connectivityManager = connectivityManager
    }

    fun connectToService(context: Context) {
        val intent = Intent(context, ServiceCore::class.java)
        Timber.d("PERF02 Start service")
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        isBound = true
    }

    fun unBind(context: Context) {
        // The guard makes repeated unBind calls do nothing after the first.
        if (isBound) {
            service?.run {
                try {
                    Timber.d("send APP_DEREGISTER")
                    val msg = Message.obtain(null, MessageType.APP_DEREGISTER)
                    // The same replyTo as in APP_REGISTER lets the service tell which client is
                    // leaving.
                    msg.replyTo = messenger
                    this.send(msg)
                } catch (e: RemoteException) {
                    // There is nothing special we need to do if the service has crashed.
                }
            }
            Timber.d("unbindService")
            // Any exception from unbindService is swallowed, and isBound is cleared either way.
            try {
                context.unbindService(connection)
            } catch (e: java.lang.Exception) {
            }
            isBound = false
        }
    }

    private fun sendMessage(baseMessage: BaseMessage) {
        // what carries the message type and the bundle carries the payload. If service is null,
        // the message is built but never sent or queued.
        val msg = Message.obtain(null, baseMessage.messageType)
        msg.data = baseMessage.toBundle()
        msg.replyTo = messenger
        try {
            Timber.d("Send msg for: ${msg.what}")
            service?.send(msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            Timber.e("PERF00 onServiceConnected")
            this@MessageCommunicator.service = Messenger(iBinder)
            try {
                Timber.d("send APP_REGISTER")
                val msg = Message.obtain(null, MessageType.APP_REGISTER)
                msg.replyTo = messenger
                // The non-null assertion holds because service was assigned on the line above.
                this@MessageCommunicator.service!!.send(msg)
            } catch (e: RemoteException) {
                Timber.e(e)
            }
            // Runs even if APP_REGISTER failed with a RemoteException, and does nothing if no
            // ConnectivityManager was attached.
            connectivityManager?.onReadyToConnect()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            // isBound stays true, so unBind still unbinds. If Android reconnects the binding,
            // onServiceConnected runs again and registers anew.
            service = null
            Timber.d("PERF01 onServiceDisconnected")
        }
    }

    /**
     * Each request method from here on builds one message and passes it to sendMessage. None of
     * them waits for a reply; answers come back through messageCoordinator.
     */
    fun closeApp(appId: AppId) = sendMessage(
        CloseAppRequestMessage(
            appId
        )
    )

    fun removeCard(cardId: String) {
        sendMessage(CardRemoveRequestMessage(cardId))
    }

    fun updateRunningAppsInfo() {
        sendMessage(RunningAppsRequestMessage())
    }

    fun updateStatus() {
        sendMessage(GlassesStatusRequestMessage())
    }

    /**
     * The name and the integer value are passed as given; nothing here checks them.
     */
    fun configureGlassSettings(variableName: String, variableValue: Int) {
        sendMessage(GlassSettingsConfigureMessage(variableName, variableValue))
    }

    fun requestConfiguration() {
        sendMessage(GlassSettingsConfigurationRequestMessage())
    }

    fun changeCardPlacement(cardId: String, cardPlacement: CardPlacement) {
        sendMessage(CardPlacementChangedMessage(cardId, cardPlacement))
    }

    fun toggleAutoBrightness(autoBrightnessEnabled: Boolean) {
        sendMessage(AutoBrightnessMessage(autoBrightnessEnabled))
    }

    fun sendBrightnessUpdate(brightness: Int) {
        Timber.d("sendBrightnessUpdate($brightness)")
        sendMessage(AdjustBrightnessMessage(brightness))
    }

    fun sendTestNotification(
        packageName: String?,
        title: String,
        summary: String,
        text: String,
        icon: Drawable,
        appName: String?
    ) {
        sendMessage(
            TestNotificationMessage(
                packageName,
                title,
                summary,
                text,
                icon,
                appName
            )
        )
    }

    fun sendDndModeChangedNotification() {
        sendMessage(DndModeChangedNotificationMessage())
    }

    fun sendDisconnectMessage() {
        sendMessage(DisconnectRequestMessage())
    }

    fun sendConnectMessage(address: String) {
        sendMessage(BluetoothConnectToDeviceReqMessage(address))
    }

    fun requestCardPositions() {
        Timber.d("INSTNC requestCardPositions")
        sendMessage(CardPositionsRequestMessage())
    }

    fun requestCardCollection() {
        sendMessage(CardCollectionRequestMessage())
    }

    fun requestCardSelect(cardId: String) {
        sendMessage(CardSelectRequestMessage(cardId))
    }

    fun sendLastFrameMessage() {
        sendMessage(LastFrameMessage())
    }

    fun sendUpdatedLastFrame() {
        sendMessage(UpdatedLastFrameMessage())
    }

    fun requestCardToFocus(appId: AppId) {
        sendMessage(RequestCardToFocusMessage(appId))
    }
}
