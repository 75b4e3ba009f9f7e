/*
 * Holds one bound connection to the tooz service, turning outgoing ToozServiceMessages into
 * Android Messages and incoming replies back into typed messages for the listener. connect only
 * starts the bind. Once onServiceConnected has stored the Messenger, sendMessage can succeed, and
 * disconnect or a lost connection clears it again. Every outgoing message carries the same replyTo
 * Messenger, whose main-thread handler decodes replies by their what code through replyTypes and
 * passes each typed message on. Replies without JSON or of an unlisted type are logged and
 * dropped.
 */
package tooz.bto.toozifier.internal

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import timber.log.Timber
import tooz.bto.common.ToozServiceMessage
import tooz.bto.common.ToozServiceMessageType

/**
 * Binds the tooz service by its component name, so an app in any package reaches it, and talks to
 * it through Messengers: each message goes out with its type as `what` and its JSON in the bundle,
 * and replies come back the same way to the replyTo Messenger.
 */
internal class ToozServiceConnectionImpl(
    private val context: Context,
    private val listener: ToozServiceConnectionListener
) : ToozServiceConnection {

    /**
     * Set in onServiceConnected and cleared on disconnect or a lost connection; sendMessage throws
     * while it is null.
     */
    private var service: Messenger? = null
    /**
     * Records whether bindService accepted the bind. unbindService is called only when it is true,
     * since unbinding a connection that was never bound throws IllegalArgumentException.
     */
    private var bound = false

    // Replies are handled on the main thread.
    private val replyTo = Messenger(Handler(Looper.getMainLooper()) { message ->
        decode(message)?.let { listener.onMessageReceived(it) }
        // Returning true marks the message as handled, dropped ones included.
        true
    })

    /**
     * One ServiceConnection for the object's whole life, because bind and unbind must pass the
     * same instance.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // From here sendMessage works; the field is set before the listener hears of it, so
            // the listener can send at once.
            service = Messenger(binder)
            listener.onConnectionSuccessful()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // The service process went away but the bind stays, so Android may call
            // onServiceConnected again later; sends throw until then.
            service = null
            listener.onConnectionLost()
        }
    }

    override fun connect(): Boolean {
        // An explicit component, so the bind reaches exactly that class in that package.
        val intent = Intent().setComponent(ComponentName(SERVICE_PACKAGE, SERVICE_CLASS))
        // BIND_AUTO_CREATE starts the service if it is not running. A true result only means the
        // bind began; the connection arrives later through onServiceConnected.
        bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        return bound
    }

    override fun disconnect() {
        // Skips the unbind when connect failed or disconnect already ran.
        if (bound) {
            context.unbindService(serviceConnection)
            bound = false
        }
        // Cleared in every case, so sendMessage throws after disconnect.
        service = null
    }

    /**
     * Throws RemoteException while the service is not connected, as when its process is gone.
     */
    override fun sendMessage(message: ToozServiceMessage) {
        // Read once into a local, so the null check and the send use the same Messenger even if
        // the field is cleared in between.
        val service = service ?: throw RemoteException("Service not connected")
        // Every message carries replyTo, so answers come to this connection's handler. Sending to
        // a dead process throws RemoteException.
        service.send(encode(message, replyTo))
    }

    companion object {
        /**
         * Package and class of ServiceCore; the bind finds the service only if both match its
         * manifest entry.
         */
        private const val SERVICE_PACKAGE = "com.belrevia.bto.toozos"
        private const val SERVICE_CLASS = "com.belrevia.bto.toozos.service.ServiceCore"
        // The bundle key the service reads and writes
        private const val KEY_JSON = "extra_json"

        fun encode(message: ToozServiceMessage, replyTo: Messenger?): Message =
            Message.obtain(null, message.messageType).also {
                // The whole message travels as one JSON string under KEY_JSON.
                it.data = Bundle().apply { putString(KEY_JSON, message.toJson()) }
                it.replyTo = replyTo
            }

        /**
         * Null for a message without JSON or of a type the service does not send to apps.
         */
        fun decode(message: Message): ToozServiceMessage? {
            // Null when the bundle has no JSON under the key.
            val json = message.data.getString(KEY_JSON)
            // Only types listed in replyTypes are accepted; a request type or an unknown code maps
            // to null.
            val type = replyTypes[message.what]
            if (json == null || type == null) {
                Timber.w("Message of unknown type dropped: ${message.what}")
                return null
            }
            // Parses the JSON into the class registered for this code; for example,
            // OS_BUTTON_EVENT becomes a ToozServiceMessage.Button.Event.
            return ToozServiceMessage.fromJson(json, type)
        }

        /**
         * The class of each message type the service sends to apps.
         */
        private val replyTypes: Map<Int, Class<out ToozServiceMessage>> = mapOf(
            ToozServiceMessageType.CP_REGISTER_SUCCESS to ToozServiceMessage.Register.Response.Success::class.java,
            ToozServiceMessageType.CP_REGISTER_FAILURE to ToozServiceMessage.Register.Response.Failure::class.java,
            ToozServiceMessageType.CP_DEREGISTER_SUCCESS to ToozServiceMessage.Deregister.Response.Success::class.java,
            ToozServiceMessageType.CP_DEREGISTER_FAILURE to ToozServiceMessage.Deregister.Response.Failure::class.java,
            ToozServiceMessageType.TOOZOS_GLASSES_STATE to ToozServiceMessage.GlassesState.StateChange::class.java,
            ToozServiceMessageType.TOOZOS_GLASSES_CONTROL_GRANTED to ToozServiceMessage.GlassesControl.Control.Response.Granted::class.java,
            ToozServiceMessageType.TOOZOS_GLASSES_CONTROL_DENIED to ToozServiceMessage.GlassesControl.Control.Response.Denied::class.java,
            ToozServiceMessageType.CP_GLASSES_CONTROL_RELEASE_SUCCESS to ToozServiceMessage.GlassesControl.Release.Response.Success::class.java,
            ToozServiceMessageType.CP_GLASSES_CONTROL_RELEASE_FAILURE to ToozServiceMessage.GlassesControl.Release.Response.Failure::class.java,
            ToozServiceMessageType.TOOZOS_GLASSES_CONTROL_TEMPORARILY_INTERRUPTED to ToozServiceMessage.GlassesControl.Interrupt.TemporarilyInterrupted.TemporarilyInterrupted::class.java,
            ToozServiceMessageType.TOOZOS_GLASSES_CONTROL_TAKEN_AWAY to ToozServiceMessage.GlassesControl.Interrupt.TakenAway.TakenAway::class.java,
            ToozServiceMessageType.OS_BUTTON_EVENT to ToozServiceMessage.Button.Event::class.java,
            ToozServiceMessageType.CP_SEND_FRAME_SUCCESS to ToozServiceMessage.Frame.SendFrame.Response.Success::class.java,
            ToozServiceMessageType.CP_SEND_FRAME_FAILURE to ToozServiceMessage.Frame.SendFrame.Response.Failure::class.java,
            ToozServiceMessageType.TOOZOS_FRAME_DISPLAYED to ToozServiceMessage.Frame.Displayed.Success::class.java,
            ToozServiceMessageType.OS_AUDIO_STARTED to ToozServiceMessage.Audio.Started::class.java,
            ToozServiceMessageType.OS_AUDIO_STOPPED to ToozServiceMessage.Audio.Stopped::class.java,
            ToozServiceMessageType.OS_AUDIO_PACKET to ToozServiceMessage.Audio.Packet::class.java,
            ToozServiceMessageType.OS_AUDIO_ERROR to ToozServiceMessage.Audio.Error::class.java,
            ToozServiceMessageType.CP_SENSOR_DATA_READ_START_SUCCESS to ToozServiceMessage.Sensor.Start.Response.Success::class.java,
            ToozServiceMessageType.CP_SENSOR_DATA_READ_START_FAILURE to ToozServiceMessage.Sensor.Start.Response.Failure::class.java,
            ToozServiceMessageType.CP_SENSOR_DATA_READ_STOP_SUCCESS to ToozServiceMessage.Sensor.Stop.Response.Success::class.java,
            ToozServiceMessageType.CP_SENSOR_DATA_READ_STOP_FAILURE to ToozServiceMessage.Sensor.Stop.Response.Failure::class.java,
            ToozServiceMessageType.TOOZOS_SENSOR_DATA_AVAILABLE to ToozServiceMessage.Sensor.Data::class.java,
            ToozServiceMessageType.TOOZOS_SENSOR_DATA_READ_STOPPED to ToozServiceMessage.Sensor.Interrupt.Stopped.Stopped::class.java,
            ToozServiceMessageType.GLASSES_SUPPORTED_SENSOR_LIST_RESPONSE to ToozServiceMessage.SupportedSensors.Response::class.java,
            ToozServiceMessageType.CP_NOTIFICATION_DISPLAY_SUCCESS to ToozServiceMessage.Notification.SendNotification.Response.Success::class.java,
            ToozServiceMessageType.CP_NOTIFICATION_DISPLAY_FAILURE to ToozServiceMessage.Notification.SendNotification.Response.Failure::class.java,
            ToozServiceMessageType.TOOZOS_NOTIFICATION_DISPLAYED to ToozServiceMessage.Notification.Displayed.Success::class.java,
            ToozServiceMessageType.CP_UPDATE_CARD_RESPONSE_SUCCESS to ToozServiceMessage.Card.Update.Response.Success::class.java,
            ToozServiceMessageType.CP_UPDATE_CARD_RESPONSE_FAILED to ToozServiceMessage.Card.Update.Response.Failure::class.java,
            ToozServiceMessageType.CP_REMOVE_CARD_RESPONSE_SUCCESS to ToozServiceMessage.Card.Remove.Response.Success::class.java,
            ToozServiceMessageType.CP_REMOVE_CARD_RESPONSE_FAILED to ToozServiceMessage.Card.Remove.Response.Failure::class.java,
            ToozServiceMessageType.CP_CARD_POSITION_CHANGED to ToozServiceMessage.Card.PositionChanged::class.java,
            ToozServiceMessageType.CP_CARD_GOING_TO_FRONT_SLOT to ToozServiceMessage.Card.GoingToFrontSlot::class.java,
            ToozServiceMessageType.FEATURE_RESPONSE_SUCCESS to ToozServiceMessage.Feature.Response.Success::class.java,
            ToozServiceMessageType.FEATURE_RESPONSE_FAILURE to ToozServiceMessage.Feature.Response.Failure::class.java
        )
    }
}
