/*
 * Connects an app to a glasses service and routes traffic between the app and a fixed chain of
 * message processors. The constructor builds ten processors, links them into a chain headed by the
 * registration processor, and attaches the shared state object as the first listener. register
 * stores the package name, app name and card colour, then opens a service connection. When the
 * connection succeeds, the connection callback reads those stored values to register with the
 * service. Incoming messages then enter at the chain head, while outgoing calls such as frames,
 * cards, sensors and audio go straight to the matching processor.
 */
package tooz.bto.toozifier.impl

import android.content.Context
import android.graphics.Bitmap
import android.util.Pair
import android.view.View
import androidx.core.content.ContextCompat
import com.belrevia.bto.lib.R
import java.net.URI
import timber.log.Timber
import tooz.bto.common.Constants
import tooz.bto.common.ToozServiceMessage
import tooz.bto.toozifier.CardListener
import tooz.bto.toozifier.GlassesListener
import tooz.bto.toozifier.GlassesStateListener
import tooz.bto.toozifier.NotificationListener
import tooz.bto.toozifier.ToozerState
import tooz.bto.toozifier.Toozifier
import tooz.bto.toozifier.ToozifierListener
import tooz.bto.toozifier.audio.AudioListener
import tooz.bto.toozifier.button.ButtonEventListener
import tooz.bto.toozifier.control.GlassesControlListener
import tooz.bto.toozifier.features.FeatureRequestListener
import tooz.bto.toozifier.features.FeatureRequestProcessor
import tooz.bto.toozifier.frame.FrameListener
import tooz.bto.toozifier.internal.ToozServiceConnection
import tooz.bto.toozifier.internal.ToozServiceConnectionImpl
import tooz.bto.toozifier.internal.ToozServiceConnectionListener
import tooz.bto.toozifier.internal.chain.AudioProcessor
import tooz.bto.toozifier.internal.chain.ButtonEventProcessor
import tooz.bto.toozifier.internal.chain.CardProcessor
import tooz.bto.toozifier.internal.chain.Chain
import tooz.bto.toozifier.internal.chain.FrameProcessor
import tooz.bto.toozifier.internal.chain.GlassesControlProcessor
import tooz.bto.toozifier.internal.chain.GlassesStateProcessor
import tooz.bto.toozifier.internal.chain.NotificationProcessor
import tooz.bto.toozifier.internal.chain.RegistrationProcessor
import tooz.bto.toozifier.internal.chain.SensorDataProcessor
import tooz.bto.toozifier.registration.RegistrationListener
import tooz.bto.toozifier.sensors.Sensor
import tooz.bto.toozifier.sensors.SensorDataListener

/**
 * Implements the Toozifier facade by delegating each call to one processor. Calls that read
 * packageName, such as deregister, need register to have run first.
 */
class ToozifierImpl : Toozifier {
    /**
     * Serves two roles: it is returned as the public state, and it is subscribed to the chain as a
     * glasses listener and to the card processor as a card listener. This lets it follow glasses
     * and card events.
     */
    private val toozerStateImpl: ToozerStateImpl
    /**
     * Stays null until register runs, and each register call replaces it with a new connection.
     * Later uses dereference it with !!, so they depend on register having run.
     */
    private var messageManager: ToozServiceConnection? = null
    /**
     * Is sent to the service in onConnectionSuccessful. It keeps the default value only if a
     * connection somehow succeeds without register having run.
     */
    private var appName = DEFAULT_APP_NAME
    private var context: Context? = null

    //Processors
    private val registrationProcessor: RegistrationProcessor
    private val frameProcessor: FrameProcessor
    private val cardProcessor: CardProcessor
    private val buttonEventProcessor: ButtonEventProcessor
    private val glassesStateProcessor: GlassesStateProcessor
    private val glassesControlProcessor: GlassesControlProcessor
    private val sensorDataProcessor: SensorDataProcessor
    private val audioProcessor: AudioProcessor
    private val notificationProcessor: NotificationProcessor
    private val featureRequestProcessor: FeatureRequestProcessor
    /**
     * Is the registration processor itself, because the constructor assigns it that way. Glasses
     * listeners and the service connection are attached here rather than on a specific processor.
     */
    private val chainHead: Chain
    /**
     * Is copied from the Context in register and read with !! by deregister and the connection
     * callback. Calling either before register throws NullPointerException.
     */
    private var packageName: String? = null
    /**
     * Is nullable only because it is unset before register. Both public register overloads always
     * supply a colour.
     */
    private var cardColor: Int? = null
    /**
     * @see Toozifier.isRegistered
     */
    override val isRegistered: Boolean
        get() = registrationProcessor.isRegistered

    /**
     * @see Toozifier.getState
     */
    override val state: ToozerState
        get() = toozerStateImpl

    /**
     * Reports the audio processor's subscription flag, which startAudio and stopAudio change
     * through that processor.
     */
    override val isSubscribedToAudio: Boolean
        get() = audioProcessor.isSubscribed

    /**
     * Links the processors in order: registration, frame, card, glasses state, glasses control,
     * button event, notification, sensor data, audio, feature request. The feature request
     * processor gets no successor here, so it ends the chain. Reordering these lines changes which
     * processor sees a message first.
     */
    private fun constructChain() {
        registrationProcessor.nextInChain = frameProcessor
        frameProcessor.nextInChain = cardProcessor
        cardProcessor.nextInChain = glassesStateProcessor
        glassesStateProcessor.nextInChain = glassesControlProcessor
        glassesControlProcessor.nextInChain = buttonEventProcessor
        buttonEventProcessor.nextInChain = notificationProcessor
        notificationProcessor.nextInChain = sensorDataProcessor
        sensorDataProcessor.nextInChain = audioProcessor
        audioProcessor.nextInChain = featureRequestProcessor
    }

    /**
     * @see Toozifier.addListener
     */
    override fun addListener(listener: ToozifierListener) {
        // Each check is an independent if rather than else-if, so a listener implementing several
        // interfaces is subscribed to every matching processor. For example, a class that is both
        // a CardListener and a FrameListener is added to both cardProcessor and frameProcessor.
        if (listener is GlassesListener) {
            addGlassesListener(listener)
        }
        if (listener is RegistrationListener) {
            addRegistrationListener(listener)
        }
        if (listener is AudioListener) {
            addAudioListener(listener)
        }
        if (listener is SensorDataListener) {
            addSensorDataListener(listener)
        }
        if (listener is FrameListener) {
            addFrameListener(listener)
        }
        if (listener is CardListener) {
            addCardListener(listener)
        }
        if (listener is NotificationListener) {
            addNotificationListener(listener)
        }
        if (listener is GlassesStateListener) {
            addGlassesStateListener(listener)
        }
        if (listener is GlassesControlListener) {
            addGlassesControlListener(listener)
        }
        if (listener is ButtonEventListener) {
            addButtonEventListener(listener)
        }
        if (listener is FeatureRequestListener) {
            addFeatureRequestListener(listener)
        }
    }

    /**
     * Goes through the Chain API on the head, unlike the other add methods, which each target one
     * specific processor.
     */
    private fun addGlassesListener(glassesListener: GlassesListener) {
        chainHead.addGlassesListener(glassesListener)
    }

    private fun addRegistrationListener(registrationListener: RegistrationListener) {
        registrationProcessor.addRegistrationListener(registrationListener)
    }

    private fun addAudioListener(audioListener: AudioListener) {
        audioProcessor.addAudioListener(audioListener)
    }

    private fun addSensorDataListener(sensorDataListener: SensorDataListener) {
        sensorDataProcessor.addSensorDataListener(sensorDataListener)
    }

    private fun addFrameListener(frameListener: FrameListener) {
        frameProcessor.addFrameListener(frameListener)
    }

    private fun addCardListener(cardListener: CardListener) {
        cardProcessor.addCardListener(cardListener)
    }

    private fun addNotificationListener(notificationListener: NotificationListener) {
        notificationProcessor.addNotificationListener(notificationListener)
    }

    private fun addGlassesStateListener(glassesStateListener: GlassesStateListener) {
        glassesStateProcessor.addGlassesStateListener(glassesStateListener)
    }

    private fun addGlassesControlListener(glassesControlListener: GlassesControlListener) {
        glassesControlProcessor.addGlassesControlListener(glassesControlListener)
    }

    private fun addButtonEventListener(buttonEventListener: ButtonEventListener) {
        buttonEventProcessor.addButtonEventListener(buttonEventListener)
    }

    private fun addFeatureRequestListener(featureRequestListener: FeatureRequestListener) {
        featureRequestProcessor.addListener(featureRequestListener)
    }

    /**
     * @see Toozifier.removeListener
     */
    override fun removeListener(listener: ToozifierListener): Boolean {
        // Mirrors addListener's per-interface checks, so a multi-interface listener is removed
        // from every processor it matches.
        if (listener is GlassesListener) {
            removeGlassesListener(listener)
        }
        if (listener is RegistrationListener) {
            removeRegistrationListener(listener)
        }
        if (listener is AudioListener) {
            removeAudioListener(listener)
        }
        if (listener is SensorDataListener) {
            removeSensorDataListener(listener)
        }
        if (listener is FrameListener) {
            removeFrameListener(listener)
        }
        if (listener is CardListener) {
            removeCardListener(listener)
        }
        if (listener is NotificationListener) {
            removeNotificationListener(listener)
        }
        if (listener is GlassesStateListener) {
            removeGlassesStateListener(listener)
        }
        if (listener is GlassesControlListener) {
            removeGlassesControlListener(listener)
        }
        if (listener is ButtonEventListener) {
            removeButtonEventListener(listener)
        }
        if (listener is FeatureRequestListener) {
            removeFeatureRequestListener(listener)
        }
        // Returns true whether or not the listener was actually registered anywhere.
        return true
    }

    private fun removeGlassesListener(glassesListener: GlassesListener) {
        chainHead.removeGlassesListener(glassesListener)
    }

    private fun removeRegistrationListener(registrationListener: RegistrationListener) {
        registrationProcessor.removeRegistrationListener(registrationListener)
    }

    private fun removeAudioListener(audioListener: AudioListener) {
        audioProcessor.removeAudioListener(audioListener)
    }

    private fun removeSensorDataListener(sensorDataListener: SensorDataListener) {
        sensorDataProcessor.removeSensorDataListener(sensorDataListener)
    }

    private fun removeFrameListener(frameListener: FrameListener) {
        frameProcessor.removeFrameListener(frameListener)
    }

    private fun removeCardListener(cardListener: CardListener) {
        cardProcessor.removeCardListener(cardListener)
    }

    private fun removeNotificationListener(notificationListener: NotificationListener) {
        notificationProcessor.removeNotificationListener(notificationListener)
    }

    private fun removeGlassesStateListener(glassesStateListener: GlassesStateListener) {
        glassesStateProcessor.removeGlassesStateListener(glassesStateListener)
    }

    private fun removeGlassesControlListener(glassesControlListener: GlassesControlListener) {
        glassesControlProcessor.removeGlassesControlListener(glassesControlListener)
    }

    private fun removeButtonEventListener(buttonEventListener: ButtonEventListener) {
        buttonEventProcessor.removeButtonEventListener(buttonEventListener)
    }

    private fun removeFeatureRequestListener(featureRequestListener: FeatureRequestListener) {
        featureRequestProcessor.removeListener(featureRequestListener)
    }

    /**
     * @see Toozifier.register
     */
    override fun register(
        context: Context,
        appName: String,
        registrationListener: RegistrationListener,
        cardColor: Int,
    ): Boolean {
        // Adds the listener before connecting, so it is already in place when the connection
        // callback starts registration.
        addRegistrationListener(registrationListener)
        return register(context, appName, cardColor)
    }

    override fun register(
        context: Context,
        appName: String,
        registrationListener: RegistrationListener,
    ): Boolean {
        // Falls back to the library's card_color resource, resolved against the caller's Context
        // through ContextCompat.
        return register(context, appName, registrationListener, ContextCompat.getColor(context, R.color.card_color))
    }

    /**
     * Stores all fields before calling connect, because onConnectionSuccessful reads packageName,
     * appName and cardColor. The method returns whatever connect reports.
     */
    private fun register(context: Context, appName: String, cardColor: Int): Boolean {
        packageName = context.packageName
        this.appName = appName
        this.context = context
        this.cardColor = cardColor
        messageManager = ToozServiceConnectionImpl(context, messageManagerListener)
        // Hands the connection to the chain head before connecting, so processors have a
        // connection by the time the first message arrives.
        chainHead.messageManager = messageManager!!
        return messageManager!!.connect()
    }

    override fun deregister() {
        // Needs an earlier register call, because packageName!! throws while the package name is
        // still null.
        registrationProcessor.deregister(packageName!!)
    }

    /**
     * @see Toozifier.sendFrame
     */
    override fun sendFrame(view: View) {
        // Forwards the view with the first two arguments fixed at 0 and a time-to-live of
        // FRAME_TIME_TO_LIVE_FOREVER. The overloads below keep the same 0, 0 and take the
        // time-to-live from the caller.
        frameProcessor.sendFrame(0, 0, view, Constants.FRAME_TIME_TO_LIVE_FOREVER)
    }

    /**
     * @see Toozifier.sendFrame
     */
    override fun sendFrame(view: View, timeToLive: Long) {
        frameProcessor.sendFrame(0, 0, view, timeToLive)
    }

    /**
     * @see Toozifier.sendFrame
     */
    override fun sendFrame(bitmap: Bitmap, timeToLive: Long) {
        frameProcessor.sendFrame(0, 0, bitmap, timeToLive)
    }

    /**
     * @see Toozifier.updateCard
     */
    override fun updateCard(promptView: View, focusView: View, timeToLive: Long) {
        // Passes both views and the time-to-live unchanged to the card processor, which also
        // notifies toozerStateImpl as a card listener.
        cardProcessor.updateCard(promptView, focusView, timeToLive)
    }

    /**
     * @see Toozifier.updateCard
     */
    override fun updateCard(promptView: Bitmap, focusView: Bitmap, timeToLive: Long) {
        cardProcessor.updateCard(promptView, focusView, timeToLive)
    }

    override fun requestPrompt() {
        cardProcessor.requestPrompt()
    }

    /**
     * @see Toozifier.removeCard
     */
    override fun removeCard() {
        cardProcessor.removeCard()
    }

    /**
     * @see Toozifier.registerForSensorData
     */
    override fun registerForSensorData(vararg sensors: Pair<Sensor, Int>) {
        // The spread operator copies the vararg into a fresh Array. Each Pair couples a Sensor
        // with an Int.
        sensorDataProcessor.startReadingSensorData(arrayOf(*sensors))
    }

    /**
     * @see Toozifier.deregisterFromSensorData
     */
    override fun deregisterFromSensorData(vararg sensors: Sensor) {
        // Uses the same spread copy as registerForSensorData, but takes sensors only and no Int
        // values.
        sensorDataProcessor.stopReadingSensorData(arrayOf(*sensors))
    }

    /**
     * @see Toozifier.startAudio
     */
    override fun startAudio(maxDuration: Int) {
        // Passes maxDuration through unchanged. isSubscribedToAudio reflects the audio processor's
        // resulting state.
        audioProcessor.subscribeToAudio(maxDuration)
    }

    /**
     * @see Toozifier.stopAudio
     */
    override fun stopAudio() {
        audioProcessor.unsubscribeToAudio()
    }

    override fun runFeature(uri: URI) {
        featureRequestProcessor.runFeature(uri)
    }

    /**
     * This property initializer runs before the init block, because Kotlin initializes members in
     * declaration order. The object is still fully built before register passes it to the
     * connection.
     */
    private val messageManagerListener: ToozServiceConnectionListener =
        object : ToozServiceConnectionListener {
            override fun onConnectionSuccessful() {
                // Sets the service state before calling register, so the processor already sees
                // CONNECTED while it handles the registration.
                registrationProcessor.serviceState = RegistrationProcessor.ServiceState.CONNECTED
                // The values read here were stored by the private register before connect was
                // called.
                registrationProcessor.register(packageName!!, appName, cardColor)
            }

            override fun onConnectionLost() {
                // Only records the lost state; this callback does not reconnect or re-register.
                registrationProcessor.serviceState = RegistrationProcessor.ServiceState.CONNECTION_LOST
            }

            override fun onMessageReceived(commonMessage: ToozServiceMessage) {
                Timber.d("Message received, type: " + commonMessage.messageType)
                // Every received message enters at the registration processor and continues along
                // the order set in constructChain.
                chainHead.handleMessage(commonMessage)
            }
        }

    companion object {
        /**
         * Remains the app name until register supplies one.
         */
        private const val DEFAULT_APP_NAME = ""
    }

    /**
     * Creates all the processors first, because constructChain and the listener setup below depend
     * on every field being assigned.
     */
    init {
        registrationProcessor = RegistrationProcessor()
        frameProcessor = FrameProcessor()
        cardProcessor = CardProcessor()
        buttonEventProcessor = ButtonEventProcessor()
        glassesStateProcessor = GlassesStateProcessor()
        glassesControlProcessor = GlassesControlProcessor()
        sensorDataProcessor = SensorDataProcessor()
        audioProcessor = AudioProcessor()
        notificationProcessor = NotificationProcessor()
        featureRequestProcessor = FeatureRequestProcessor()

        chainHead = registrationProcessor
        toozerStateImpl = ToozerStateImpl()
        // Links the processors once, in the constructor, so every later listener and message uses
        // the same fixed order.
        constructChain()

        //Add the ToozerState object to the chain of responsibility
        chainHead.addGlassesListener(toozerStateImpl)
        // Attaches the state object to the card processor in addition to the chain head. Because
        // this runs in the constructor, toozerStateImpl is subscribed before any listener the app
        // adds.
        cardProcessor.addCardListener(toozerStateImpl)
    }
}
