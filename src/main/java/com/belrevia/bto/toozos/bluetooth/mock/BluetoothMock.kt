/*
 * Simulates a glasses connection by answering outgoing protocol messages synchronously through the
 * registered listener. connect or listen must be called first; until the state is Connected, sent
 * messages are dropped. Each sent message except ACK and NAK is acknowledged first, then the
 * matching reply is delivered. Replies are built from the configuration, the current time and the
 * brightness and variables kept by CONFIGURE. Sending AUDIO_START replays every chunk from the
 * audio mock.
 */
package com.belrevia.bto.toozos.bluetooth.mock

import com.belrevia.bto.lib.bluetooth.async.Bluetooth
import com.belrevia.bto.lib.bluetooth.model.BluetoothDevice
import com.belrevia.bto.lib.bluetooth.model.ConnectionState
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType
import com.belrevia.bto.lib.protocol.message.MessageDataConverter
import com.belrevia.bto.lib.protocol.message.data.AckData
import com.belrevia.bto.lib.protocol.message.data.ConfigurationData
import com.belrevia.bto.lib.protocol.message.data.ConfigureData
import com.belrevia.bto.lib.protocol.message.data.ConnectedData
import com.belrevia.bto.lib.protocol.message.data.FrameData
import com.belrevia.bto.lib.protocol.message.data.FrameDrawnData
import com.belrevia.bto.lib.protocol.message.data.SensorOfInterest
import com.belrevia.bto.lib.protocol.message.data.StatusData
import com.belrevia.bto.lib.protocol.message.data.VariableValue
import com.belrevia.bto.lib.time.DateTimeFormat

class BluetoothMock(
    private val configuration: Configuration,
    private val audioDataMock: AudioDataMock
) : Bluetooth {

    override var connectionState: ConnectionState = ConnectionState.Disconnected
        /**
         * The listener is notified only when the new state differs from the current one.
         */
        private set(value) {
            if (field != value) {
                field = value
                listener?.onConnectionStateChanged(value)
            }
        }

    /**
     * This is replaced on each connect or listen call. Before the first call, no replies are
     * delivered.
     */
    private var listener: Bluetooth.Listener? = null

    // Like the glasses, the stand-in keeps what CONFIGURE sets and reports it in later configurations.
    private var brightness = configuration.device.brightness
    private var autoBrightness = configuration.device.autoBrightness
    /**
     * If two variables share a name, the later one wins. CONFIGURE can add new names.
     */
    private val variables = configuration.device.variables.associate { it.name to it.value }.toMutableMap()

    override fun connect(address: String, listener: Bluetooth.Listener) {
        this.listener = listener

        // A wrong address leaves the state as it is and reports only an error, yet the listener is
        // still stored.
        if (address == configuration.device.address) {
            connectionState = ConnectionState.Connected(BluetoothDevice(configuration.device.name, configuration.device.address, true))
        } else listener.onConnectionError(address, "Cannot connect to remote device, address: $address")
    }

    override fun disconnect() {
        connectionState = ConnectionState.Disconnected
    }

    override fun listen(listener: Bluetooth.Listener) {
        this.listener = listener
        // Connects without checking any address.
        connectionState = ConnectionState.Connected(BluetoothDevice(configuration.device.name, configuration.device.address, true))
    }

    override fun sendBluetoothMessage(message: BluetoothMessage) {
        // While disconnected, nothing is acknowledged or answered.
        if (connectionState is ConnectionState.Connected) {
            when (BluetoothMessageType.fromCode(message.messageType)) {
                // ACK and NAK are not acknowledged, so the exchange never loops.
                BluetoothMessageType.ACK, BluetoothMessageType.NAK -> {}
                else -> sendAckMessage(message)
            }
            when (BluetoothMessageType.fromCode(message.messageType)) {
                // Replies with device info but does not change the connection state.
                BluetoothMessageType.CONNECT -> receiveConnected()
                // Replies with a disconnected message but leaves the connection state Connected.
                BluetoothMessageType.DISCONNECT -> receiveDisconnected()
                BluetoothMessageType.CONFIG_REQ -> receiveConfiguration()
                BluetoothMessageType.CONFIGURE -> {
                    (MessageDataConverter.fromBluetoothMessage(message) as? ConfigureData)?.let { data ->
                        data.brightness?.let { brightness = it }
                        // Null fields leave the current value unchanged, so a CONFIGURE can set
                        // only some fields.
                        data.autoBrightness?.let { autoBrightness = it }
                        data.variables?.forEach { variables[it.name] = it.value }
                    }
                    // The configuration is sent back even if the payload did not convert to
                    // ConfigureData.
                    receiveConfiguration()
                }
                // A frame is reported as drawn as soon as it is received.
                BluetoothMessageType.FRAME -> receiveFrameDrawn(message)
                BluetoothMessageType.STATUS_REQ -> receiveStatus()
                BluetoothMessageType.AUDIO_START -> receiveAudioStart()
                else -> {}
            }
        }

    }

    private fun sendAckMessage(messageToAck: BluetoothMessage) {
        // The ACK refers to the id of the message it answers.
        listener?.onBluetoothMessageReceived(BluetoothMessage.createAckMessage(AckData(messageToAck.messageId)))
    }

    private fun receiveConnected() {
        listener?.onBluetoothMessageReceived(
            BluetoothMessage.createConnectedMessage(
                ConnectedData(
                    configuration.device.model,
                    configuration.device.serial,
                    configuration.device.firmware,
                    configuration.device.battery
                )
            )
        )
    }

    private fun receiveDisconnected() {
        listener?.onBluetoothMessageReceived(BluetoothMessage.createDisconnectedMessage())
    }

    private fun receiveConfiguration() {
        listener?.onBluetoothMessageReceived(
            BluetoothMessage.createConfigurationMessage(
                ConfigurationData(
                    dateTime = DateTimeFormat.formatNow(),
                    brightness = brightness,
                    autoBrightness = autoBrightness,
                    sois = configuration.device.sois.map { SensorOfInterest(it.name, it.delay) }.toSet(),
                    variables = variables.map { VariableValue(it.key, it.value) }.toSet()
                )
            )
        )
    }

    private fun receiveFrameDrawn(frameMessage: BluetoothMessage) {
        // If the payload does not convert to FrameData, no frame-drawn reply is sent.
        when (val data = MessageDataConverter.fromBluetoothMessage(frameMessage)) {
            is FrameData -> listener?.onBluetoothMessageReceived(
                BluetoothMessage.createFrameDrawnMessage(
                    FrameDrawnData(
                        frameId = data.frameId,
                        time = DateTimeFormat.formatNow()
                    )
                )
            )
        }
    }

    private fun receiveStatus() {
        listener?.onBluetoothMessageReceived(
            BluetoothMessage.createStatusMessage(StatusData(configuration.device.model, configuration.device.serial, configuration.device.firmware, DateTimeFormat.formatNow(), configuration.device.battery, 1))
        )
    }

    private fun receiveAudioStart() {
        // Every chunk is delivered in order before sendBluetoothMessage returns.
        for (audioData in audioDataMock.audioData) {
            listener?.onBluetoothMessageReceived(BluetoothMessage.createAudioMessage(audioData))
        }
    }
}
