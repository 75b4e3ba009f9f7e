/*
 * Manages the Bluetooth link to a pair of glasses and turns protocol messages into listener
 * callbacks. Outgoing calls build a message and pass it through sendBluetoothMessage, which sends
 * only while connected, only valid messages, and registers each non-ACK/NAK message with the
 * timeout checker. Incoming messages are moved to the main thread, validated, answered with ACK or
 * NAK, and routed by type to a receive handler that fans out to every listener. Once the link
 * reports Connected, a CONNECT message goes out and a 5 second timer waits for CONNECTED; if it
 * never arrives, the manager falls back to listening. The fields hold state that spans calls:
 * reconnect address and attempt count, audio request ids, and requested sensors.
 */
package com.belrevia.bto.toozos.service.bluetooth

import android.os.Binder
import android.os.Handler
import android.os.Looper

import com.belrevia.bto.lib.bluetooth.async.Bluetooth
import com.belrevia.bto.lib.bluetooth.model.BluetoothDevice
import com.belrevia.bto.lib.bluetooth.model.ConnectionState
import com.belrevia.bto.lib.protocol.frame.FrameFormat
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType
import com.belrevia.bto.lib.protocol.message.MessageDataConverter
import com.belrevia.bto.lib.protocol.message.MessageDataConverter.fromBluetoothMessage
import com.belrevia.bto.lib.protocol.message.data.AckData
import com.belrevia.bto.lib.protocol.message.data.AlertData
import com.belrevia.bto.lib.protocol.message.data.AudioData
import com.belrevia.bto.lib.protocol.message.data.AudioStartData
import com.belrevia.bto.lib.protocol.message.data.ButtonData
import com.belrevia.bto.lib.protocol.message.data.ConfigurationData
import com.belrevia.bto.lib.protocol.message.data.ConfigureData
import com.belrevia.bto.lib.protocol.message.data.ConnectData
import com.belrevia.bto.lib.protocol.message.data.ConnectedData
import com.belrevia.bto.lib.protocol.message.data.FrameData
import com.belrevia.bto.lib.protocol.message.data.FrameDrawnData
import com.belrevia.bto.lib.protocol.message.data.NakData
import com.belrevia.bto.lib.protocol.message.data.SensorData
import com.belrevia.bto.lib.protocol.message.data.SensorOfInterest
import com.belrevia.bto.lib.protocol.message.data.StatusData
import com.belrevia.bto.lib.protocol.message.data.VariableValue
import com.belrevia.bto.lib.protocol.validation.BluetoothMessageValidator
import com.belrevia.bto.lib.protocol.validation.ValidationResult
import com.belrevia.bto.lib.time.DateTimeFormat
import com.belrevia.bto.toozos.model.RemoteDevice

import io.reactivex.Completable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashSet
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlin.concurrent.thread

import timber.log.Timber

import tooz.bto.toozifier.audio.AudioChannel
import tooz.bto.toozifier.audio.AudioChunk
import tooz.bto.toozifier.audio.AudioEncoding
import tooz.bto.toozifier.audio.AudioFormat
import tooz.bto.toozifier.audio.ChunkPosition
import tooz.bto.toozifier.sensors.Sensor

/**
 * Receives link events and messages from Bluetooth through Bluetooth.Listener, and status-poll
 * requests from EmulatorStatusChecker.
 */
@Singleton
class BluetoothManager @Inject constructor(
    private val dateTimeFormat: DateTimeFormat,
    private val bluetooth: Bluetooth,
    private val bluetoothMessageValidator: BluetoothMessageValidator,
    private val alertHandler: AlertHandler,
    @param:Named("error_message_observer")
    private val errorMessageObserver: Observer<String>
) : EmulatorStatusChecker.StatusCheckerListener, Bluetooth.Listener {

    /**
     * Every receive handler iterates this set, so adding the same listener twice has no effect.
     */
    private val listeners = HashSet<IBluetoothListener>()

    private val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * Builds up across requestSensors calls and is emptied only by unregisterSensors. It is resent
     * with brightness and auto-brightness changes so those configure messages keep the current
     * sensor list.
     */
    private var requestedSensors = HashSet<SensorOfInterest>()
    /**
     * Message id of the last audio start request, compared with incoming ACK and NAK ids to report
     * the audio result.
     */
    private var audioStartRequestMessageId: Int? = null
    private var audioStopRequestMessageId: Int? = null
    /**
     * Set by sendDisconnectMessage and interrupted when the link reports Disconnected, so the
     * forced stop runs only if the glasses never close the link.
     */
    private var delayedStopThread: Thread? = null

    /**
     * Address of the last device that reached Connected; onConnectionError reconnects to it.
     */
    @Volatile
    private var remoteDeviceAddress: String? = null
    /**
     * Each pending connect thread acts only if its address still equals this value, so a newer
     * connect request cancels older delayed ones.
     */
    @Volatile
    private var addressToConnect: String? = null
    /**
     * Remaining connect attempts before falling back to listening: 1 after a manual connect, 3
     * after a successful connection.
     */
    @Volatile
    private var numOfConnectAttempts: Int = 0

    /**
     * Timer for the CONNECTED reply; receiveConnected disposes it so the timeout error does not
     * fire.
     */
    private var connectedTimeoutSubscribtion: Disposable? = null

    /**
     * Each timeout callback forwards a readable error text to errorMessageObserver.
     */
    private val bluetoothMessageTimeoutChecker = BluetoothMessageTimeoutChecker.apply {
        onFrameDrawnTimeout = {
            errorMessageObserver.onNext("Frame drawn timeout, frame id: $it")
            Unit
        }
        onExpectedTypeTimeout = {
            errorMessageObserver.onNext("Expected type timeout, type: $it")
            Unit
        }
        onAckNakTimeout = {
            errorMessageObserver.onNext("Message acknowledge timeout, message id: $it")
            Unit
        }
    }

    /**
     * Format taken from the START chunk of an audio stream and attached to every later chunk until
     * the next START.
     */
    private var audioFormat: AudioFormat? = null

    fun addListener(listener: IBluetoothListener) {
        listeners.add(listener)
    }

    /**
     * Starts one immediate attempt. If it fails, onConnectionError either retries the last
     * connected address or falls back to listening.
     */
    fun connect(address: String) {
        numOfConnectAttempts = 1
        addressToConnect = address
        connect(address, 0)
    }

    /**
     * The lock covers only the creation of the thread. The sleep, the address check and the
     * attempt count all run on the new thread.
     */
    private fun connect(address: String, delayInMillis: Long) = synchronized(this) {
        thread {
            Thread.sleep(delayInMillis)
            if (address == addressToConnect) {
                // Example: after a connection, attempts is 3. Each error while disconnected
                // schedules a retry 5 s later that lowers it, 3→2→1→0, and the next scheduled call
                // then listens instead.
                if (numOfConnectAttempts > 0) {
                    numOfConnectAttempts -= 1
                    bluetooth.connect(address, this)
                } else {
                    listenForBluetoothConnection()
                }
            }
        }
    }

    /**
     * The timeout checker sees every dispatched message first, including types that match no
     * branch; those are otherwise ignored.
     */
    private fun onBluetoothMessageReceived(device: RemoteDevice, message: BluetoothMessage) {
        bluetoothMessageTimeoutChecker.messageReceived(message)

        val type = message.messageType
        when {
            type == BluetoothMessageType.ACK.code -> receiveAck(message)
            type == BluetoothMessageType.NAK.code -> receiveNak(message)
            type == BluetoothMessageType.CONNECTED.code -> receiveConnected(device, message)
            type == BluetoothMessageType.DISCONNECTED.code -> receiveDisconnected()
            type == BluetoothMessageType.STATUS.code -> receiveStatus(message)
            type == BluetoothMessageType.FRAME_DRAWN.code -> receiveFrameDrawn(message)
            type == BluetoothMessageType.BUTTON.code -> receiveButton(message)
            type == BluetoothMessageType.SENSOR.code -> receiveSensor(message)
            type == BluetoothMessageType.ALERT.code -> receiveAlert(message)
            type == BluetoothMessageType.AUDIO.code -> receiveAudio(message)
            type == BluetoothMessageType.CONFIGURATION.code -> receiveConfiguration(message)
        }
    }

    /**
     * The sensor list is rebuilt for each listener. Sensors whose names have no matching Sensor
     * constant are dropped silently, and auto-brightness defaults to false when absent.
     */
    private fun receiveConfiguration(bluetoothMessage: BluetoothMessage) {
        (fromBluetoothMessage(bluetoothMessage) as ConfigurationData).let {
            Timber.d("Glass-configuration: ${MessageDataConverter.toJsonString(it)}")
            val variables = it.variables?.toHashSet() ?: hashSetOf<VariableValue>()
            // Variables are reported only when the set is non-empty and brightness only when
            // present, but every listener always gets the supported sensor list, even if it is
            // empty.
            listeners.forEach { listener ->
                if (variables.isNotEmpty()) {
                    listener.glassConfigurationResponse(variables)
                }
                val brightness = it.brightness
                if (brightness != null) {
                    listener.onBrightnessChanged(brightness, it.autoBrightness ?: false)
                }
                val supportedSensorsList = mutableListOf<Sensor>()
                it.sois.forEach { sensor ->
                    try {
                        supportedSensorsList.add(Sensor.valueOf(sensor.name))
                    } catch (iae: IllegalArgumentException) {
                        // do nothing
                    }
                }
                listener.sendSupportedSensorsList(supportedSensorsList)
            }
        }
    }

    private fun receiveSensor(bluetoothMessage: BluetoothMessage) {
        val sensorData: SensorData = fromBluetoothMessage(bluetoothMessage) as SensorData
        listeners.forEach { listener -> listener.sendSensorData(sensorData.sensors) }
    }

    /**
     * ACKs that match neither audio request id are only logged. The start id is checked first, so
     * a message id equal to both counts as a start.
     */
    private fun receiveAck(bluetoothMessage: BluetoothMessage) {
        val ackData: AckData = fromBluetoothMessage(bluetoothMessage) as AckData
        Timber.d("Bluetooth message received: ACK: ${ackData.msgId}")
        if (ackData.msgId == audioStartRequestMessageId) {
            listeners.forEach { listener -> listener.onAudioStartSuccess() }
        } else if (ackData.msgId == audioStopRequestMessageId) {
            listeners.forEach { listener -> listener.onAudioStopSuccess() }
        }
    }

    /**
     * Every NAK reaches errorMessageObserver with its error code; audio listeners additionally get
     * error 200 when the NAK matches an audio request.
     */
    private fun receiveNak(bluetoothMessage: BluetoothMessage) {
        val nakData: NakData = fromBluetoothMessage(bluetoothMessage) as NakData
        Timber.e("Received NAK message: ${nakData.msgId}")
        errorMessageObserver.onNext("Received NAK message, code: ${nakData.errCode}")
        if (nakData.msgId == audioStartRequestMessageId) {
            listeners.forEach { listener ->
                listener.onAudioError(200,
                        "Audio start message not acknowledged")
            }
        } else if (nakData.msgId == audioStopRequestMessageId) {
            listeners.forEach { listener ->
                listener.onAudioError(200,
                        "Audio stop message not acknowledged")
            }
        }
    }

    /**
     * The timeout is disposed before anything else so a late timer cannot report a connect error
     * after CONNECTED. Status polling starts next, then listeners are told, then the glass
     * configuration is requested.
     */
    private fun receiveConnected(device: RemoteDevice, bluetoothMessage: BluetoothMessage) {
        connectedTimeoutSubscribtion?.dispose()

        val connectedData: ConnectedData = fromBluetoothMessage(bluetoothMessage) as ConnectedData
        EmulatorStatusChecker.startCheckingStatus(this)
        listeners.forEach { listener -> listener.glassesConnected(device, connectedData) }
        requestGlassConfiguration()
    }

    /**
     * The glasses asked to disconnect, so the link is closed from this side.
     */
    private fun receiveDisconnected() {
        stop()
    }

    private fun receiveFrameDrawn(bluetoothMessage: BluetoothMessage) {
        val frameDrawnData: FrameDrawnData = fromBluetoothMessage(bluetoothMessage) as FrameDrawnData
        listeners.forEach { listener ->
            listener.frameDisplayed(frameDrawnData.frameId, frameDrawnData.time)
        }
    }

    private fun receiveButton(bluetoothMessage: BluetoothMessage) {
        val buttonData: ButtonData = fromBluetoothMessage(bluetoothMessage) as ButtonData

        // Button messages without a code produce no listener call.
        buttonData.code?.let { code ->
            listeners.forEach { listener -> listener.buttonEvent(code) }
        }
    }

    /**
     * A START chunk must carry a format (the !! throws otherwise). Later chunks reuse the stored
     * format, and a stream that begins without START gets the previous stream's format, or null.
     */
    private fun receiveAudio(bluetoothMessage: BluetoothMessage) {
        val audioData: AudioData = fromBluetoothMessage(bluetoothMessage) as AudioData

        val chunkPosition = ChunkPosition.fromValue(audioData.loc)
        if (chunkPosition == ChunkPosition.START) {
            audioFormat = AudioFormat(audioData.format!!.samplingRate, audioData.format!!.sampleSize,
                    AudioEncoding.fromValue(audioData.format!!.encoding),
                    AudioChannel.fromCode(audioData.format!!.channels))
        }
        val chunk = AudioChunk(audioData.chunkId.toLong(), chunkPosition,
                bluetoothMessage.payloadData, audioFormat)
        listeners.forEach { listener -> listener.audioPacketReceived(chunk) }

        if (chunkPosition == ChunkPosition.END) {
            // The END chunk reports audio stop to listeners, independent of any ACK for a stop
            // request.
            listeners.forEach { listener -> listener.onAudioStopSuccess() }
        }
    }

    /**
     * @param frameId - Frame identifier
     * @param x - Horizontal offset
     * @param y - Vertical offset
     * @param overlay - True for overlay mode
     * @param timeToLive - Time to live
     * @param upscaling - Upscaling factor
     * @param important - Whether the frame is important
     */
    fun sendFrame(
        frameId: Int,
        x: Int = 0,
        y: Int = 0,
        overlay: Boolean = false,
        timeToLive: Int? = null,
        upscaling: Int ?= null,
        important: Boolean ?= null,
        payload: ByteArray
    ) = FrameData(frameId, x, y, overlay).apply {
        this.timeToLive = timeToLive
        this.upscaling = upscaling
        this.important = important
        this.payload = payload
        // The format is always set to JPEG, whatever the payload holds.
        format = FrameFormat.JPEG.value
    }.let {
        sendBluetoothMessage(BluetoothMessage.createFrameMessage(it))
    }

    /**
     * Three gates in order: the link must be Connected, the message must validate, and only then
     * is it tracked and sent. A rejected message is only logged, and callers are not told.
     */
    private fun sendBluetoothMessage(bluetoothMessage: BluetoothMessage) {
        if (bluetooth.connectionState is ConnectionState.Connected) {
            if (bluetoothMessageValidator.validate(bluetoothMessage) is ValidationResult.Valid) {
                // ACK and NAK get no reply of their own, so they are not registered for timeout
                // tracking.
                if (bluetoothMessage.messageType != BluetoothMessageType.ACK.code &&
                        bluetoothMessage.messageType != BluetoothMessageType.NAK.code) {
                    // Registration happens before sending, so a message whose send throws below is
                    // still tracked and will later raise a timeout error.
                    bluetoothMessageTimeoutChecker.messageSent(bluetoothMessage)
                }
                // Only IndexOutOfBoundsException is caught here; any other exception from the send
                // reaches the caller.
                try {
                    bluetooth.sendBluetoothMessage(bluetoothMessage)
                } catch (e: IndexOutOfBoundsException) {
                    Timber.e("Cannot send message: $bluetoothMessage du to exception: ${e.message}")
                }
            } else {
                Timber.d("Message validation failed.")
            }
        } else {
            Timber.e("Cannot send message: $bluetoothMessage")
        }
    }

    /**
     * The set field grows, but this message carries only the sensors passed in. Example:
     * requestSensors({A}) then requestSensors({B}) sends {A} then {B}, while requestedSensors
     * becomes {A, B}, which later brightness messages send.
     */
    fun requestSensors(sois: Set<SensorOfInterest>) {
        requestedSensors.addAll(sois)
        ConfigureData(dateTimeFormat.formatNow()).apply {
            this.sois = sois
            sendBluetoothMessage(BluetoothMessage.createConfigureMessage(this))
        }
    }

    /**
     * If no Disconnected state arrives within 5000 ms, the link is closed anyway. The interrupt
     * from onConnectionStateChanged ends the sleep and skips stop().
     */
    fun sendDisconnectMessage() {
        sendBluetoothMessage(BluetoothMessage.createDisconnectMessage())
        delayedStopThread = thread {
            try {
                Thread.sleep(5000)
                stop()
            } catch (e: InterruptedException) {
                // no op
            }
        }
    }

    /**
     * Called by EmulatorStatusChecker, which runs from CONNECTED until onDisconnected stops it;
     * the reply arrives as a STATUS message.
     */
    override fun requestStatus() {
        sendBluetoothMessage(BluetoothMessage.createStatusReqMessage())
    }

    fun adjustBrightness(brightness: Int) {
        val payloadData = ConfigureData(dateTimeFormat.formatNow())
        payloadData.brightness = brightness
        // Resending the accumulated sensors keeps the current sensor setup in the same configure
        // message as the brightness change.
        payloadData.sois = requestedSensors
        sendBluetoothMessage(BluetoothMessage.createConfigureMessage(payloadData))
    }

    fun toggleGlassesAutoBrightness(autoBrightnessEnabled: Boolean) {
        val payloadData = ConfigureData(dateTimeFormat.formatNow())
        payloadData.autoBrightness = autoBrightnessEnabled
        payloadData.sois = requestedSensors
        sendBluetoothMessage(BluetoothMessage.createConfigureMessage(payloadData))
    }

    fun setHomeScreen() {
        sendBluetoothMessage(BluetoothMessage.createHomeScreenMessage())
    }

    fun requestAudioStart(maxDuration: Int) {
        // Compression is always off for requested audio.
        val audioStartData = AudioStartData("com.belrevia.bto.toozos", maxDuration).apply {
            compression = false
        }
        val audioStartMessage = BluetoothMessage.createAudioStartMessage(audioStartData)
        // The id is stored before sending, so it is kept even if the send is rejected by the
        // connection or validation gate.
        audioStartRequestMessageId = audioStartMessage.messageId
        sendBluetoothMessage(audioStartMessage)
    }

    fun requestAudioStop() {
        val audioFinishMessage = BluetoothMessage.createAudioStopMessage()
        // Stored so a later ACK or NAK with this id is reported as the stop result.
        audioStopRequestMessageId = audioFinishMessage.messageId
        sendBluetoothMessage(audioFinishMessage)
    }

    private fun sendConnectMessage() {
        // The timer starts before the send, so it fires even when the CONNECT message is rejected.
        // It runs on a new thread, not the main thread.
        connectedTimeoutSubscribtion = Completable
                .timer(5, TimeUnit.SECONDS, Schedulers.newThread())
                .subscribe {
                    onConnectError(Exception("Connect timeout: CONNECTED message not received"))
                }

        sendBluetoothMessage(BluetoothMessage.createConnectMessage(
                ConnectData("3.8.3", dateTimeFormat.formatNow())))
    }

    /**
     * After clearing, an empty sensor set is sent.
     */
    fun unregisterSensors() {
        requestedSensors.clear()
        ConfigureData(dateTimeFormat.formatNow()).apply {
            sois = requestedSensors
            sendBluetoothMessage(BluetoothMessage.createConfigureMessage(this))
        }
    }

    /**
     * Sends a single variable with no sensor list, unlike the brightness methods.
     */
    fun configureGlassSettings(variableName: String, variableValue: Int) {
        val variableValues = hashSetOf<VariableValue>()
        variableValues.add(VariableValue(variableName, variableValue))
        ConfigureData(dateTimeFormat.formatNow()).also {
            it.variables = variableValues
            sendBluetoothMessage(BluetoothMessage.createConfigureMessage(it))
        }
    }

    /**
     * The reply arrives as a CONFIGURATION message and is handled by receiveConfiguration.
     */
    fun requestGlassConfiguration() {
        sendBluetoothMessage(BluetoothMessage.createConfigReqMessage())
    }

    /**
     * Shared by the Disconnected state change and the connect-timeout path; it stops status
     * polling and notifies every listener.
     */
    private fun onDisconnected() {
        EmulatorStatusChecker.stopCheckingStatus()
        listeners.forEach { it.glassesDisconnected() }
    }

    /**
     * Reached from the CONNECTED timeout. Listeners are told the glasses are disconnected, and the
     * manager then listens without calling bluetooth.disconnect.
     */
    private fun onConnectError(throwable: Throwable) {
        Timber.e("Unable to connect, message: ${throwable.message}")
        onDisconnected()
        listenForBluetoothConnection()
    }

    /**
     * Registers this manager as the Bluetooth listener for incoming connections.
     */
    internal fun listenForBluetoothConnection() {
        bluetooth.listen(this)
    }

    private fun receiveStatus(bluetoothMessage: BluetoothMessage) {
        val statusData: StatusData = fromBluetoothMessage(bluetoothMessage) as StatusData
        // Each listener gets the battery level and the firmware, serial and model from the same
        // status message.
        listeners.forEach { listener ->
            listener.onBatteryPercentChanged(statusData.battery)
            listener.onGlassInfoReceived(
                    statusData.firmware, statusData.serial, statusData.model
            )
        }
    }

    private fun receiveAlert(bluetoothMessage: BluetoothMessage) {
        val alertData: AlertData = fromBluetoothMessage(bluetoothMessage) as AlertData

        // Alert handling is delegated, and the handler receives the whole listener set.
        alertHandler.handleAlert(alertData, listeners)
    }

    private fun stop() {
        bluetooth.disconnect()
    }

    /**
     * Because of this, every receive handler and the listener calls it triggers run on the main
     * thread.
     */
    override fun onBluetoothMessageReceived(message: BluetoothMessage) {
        // On the main thread the message is handled inline. Otherwise handling is posted to the
        // main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sendMessage(message)
        } else {
            mainThreadHandler.post {
                sendMessage(message)
            }
        }
    }

    /**
     * A message handled after the link is no longer Connected (it waited on the main thread while
     * the link dropped) is dropped.
     */
    private fun sendMessage(message: BluetoothMessage) {
        // The device passed to handlers is read from the current connection state, not from the
        // message.
        val device = toRemoteDevice(
                (bluetooth.connectionState as? ConnectionState.Connected ?: return).remoteDevice)

        // Incoming ACK and NAK skip validation and get no reply, so acknowledgments never trigger
        // acknowledgments.
        if (message.messageType != BluetoothMessageType.ACK.code &&
                message.messageType != BluetoothMessageType.NAK.code) {

            when (val validationResult = bluetoothMessageValidator.validate(message)) {
                is ValidationResult.Valid -> {
                    // The ACK goes out before dispatch. For example, CONNECTED is acknowledged
                    // before listeners hear of it and before the configuration request.
                    sendBluetoothMessage(BluetoothMessage.createAckMessage(AckData(message.messageId)))
                    onBluetoothMessageReceived(device, message)
                }
                is ValidationResult.Invalid -> {
                    Timber.e("Invalid BluetoothMessage received: ${validationResult.message}")
                    errorMessageObserver.onNext("Invalid BluetoothMessage received: ${validationResult.message}")
                    // An invalid message is answered with NAK carrying the validator's code and is
                    // never dispatched, so the timeout checker never sees it.
                    sendBluetoothMessage(BluetoothMessage.createNakMessage(
                            NakData(message.messageId).apply { errCode = validationResult.code }))
                }
            }
        } else {
            onBluetoothMessageReceived(device, message)
        }
    }

    /**
     * Copies only the name and address into the app's device model.
     */
    private fun toRemoteDevice(device: BluetoothDevice) = RemoteDevice(device.name, device.address)

    /**
     * Listeners are told only when an address is given. A retry happens only if the link is
     * Disconnected: to the last connected device after 5000 ms, or by listening if no device ever
     * connected.
     */
    override fun onConnectionError(deviceAddress: String?, description: String) {
        Timber.e("Connection error, description: $description")

        deviceAddress?.let { address ->
            listeners.forEach { listener -> listener.onGlassesConnectionError(address) }
        }

        if (bluetooth.connectionState is ConnectionState.Disconnected) {
            val address = remoteDeviceAddress
            if (address != null) {
                connect(address, 5000)
            } else {
                listenForBluetoothConnection()
            }
        }
    }

    /**
     * Any other state falls through the when with no action.
     */
    override fun onConnectionStateChanged(newState: ConnectionState) {
        when (newState) {
            is ConnectionState.Connected -> onBluetoothConnected(newState.remoteDevice)
            is ConnectionState.Disconnected -> {
                // Cancels the forced stop pending from sendDisconnectMessage.
                delayedStopThread?.interrupt()
                onDisconnected()
            }
        }
    }

    /**
     * Records the address for reconnects and resets attempts to 3, so a later drop gets up to
     * three delayed retries. It then starts the CONNECT handshake.
     */
    private fun onBluetoothConnected(remoteDevice: BluetoothDevice) {
        remoteDeviceAddress = remoteDevice.address
        addressToConnect = remoteDevice.address
        numOfConnectAttempts = 3
        sendConnectMessage()
    }

    /**
     * Exposed as a static field for Java callers; it can be set only from inside this class.
     */
    companion object {
        @JvmStatic
        var instance: BluetoothManager? = null
            private set
    }
}
