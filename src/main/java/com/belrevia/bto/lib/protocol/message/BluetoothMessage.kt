package com.belrevia.bto.lib.protocol.message

import com.belrevia.bto.lib.protocol.extensions.toHexString
import com.belrevia.bto.lib.protocol.message.data.AckData
import com.belrevia.bto.lib.protocol.message.data.AlertData
import com.belrevia.bto.lib.protocol.message.data.AudioData
import com.belrevia.bto.lib.protocol.message.data.AudioStartData
import com.belrevia.bto.lib.protocol.message.data.ButtonData
import com.belrevia.bto.lib.protocol.message.data.ConfigurationData
import com.belrevia.bto.lib.protocol.message.data.ConfigureData
import com.belrevia.bto.lib.protocol.message.data.ConnectData
import com.belrevia.bto.lib.protocol.message.data.ConnectedData
import com.belrevia.bto.lib.protocol.message.data.ErrorData
import com.belrevia.bto.lib.protocol.message.data.FrameData
import com.belrevia.bto.lib.protocol.message.data.FrameDrawnData
import com.belrevia.bto.lib.protocol.message.data.MessageData
import com.belrevia.bto.lib.protocol.message.data.NakData
import com.belrevia.bto.lib.protocol.message.data.SensorData
import com.belrevia.bto.lib.protocol.message.data.StatusData
import com.belrevia.bto.lib.protocol.message.data.TestData
import com.belrevia.bto.lib.protocol.message.data.TestResultsData
import com.belrevia.bto.lib.protocol.validation.ValidationResult

import java.nio.charset.Charset

/**
 * A Bluetooth message made of:
 *
 * + START FLAG              : (0x12).
 * + ID                      : Message ID.
 * + TYPE                    : Message type (see [BluetoothMessageType]).
 * + TIME                    : Creation timestamp.
 * + JSON SIZE               : Size (in bytes) of the JSON_DATA field.
 * + JSON_DATA               : Message data encoded in JSON format (UTF-8).
 * + PAYLOAD SIZE            : Size (in bytes) of the PAYLOAD_DATA field.
 * + PAYLOAD_DATA            : Binary data payload.
 * + END_FLAG                : (0x13)
 */
class BluetoothMessage(
    val startFlag: Byte = START_FLAG,
    val messageId: Int = MessageIdGenerator.getMessageId(),
    val messageType: Byte,
    val timestamp: Long = System.currentTimeMillis(),
    val jsonSize: Short = 0,
    val jsonData: ByteArray = ByteArray(0),
    val payloadSize: Int = 0,
    val payloadData: ByteArray = ByteArray(0),
    val endFlag: Byte = END_FLAG
) {

    companion object {

        /**
         * Each message on the wire starts with this byte and ends with END_FLAG. The constructor
         * defaults apply them, but a caller can override either one.
         */
        const val START_FLAG: Byte = 0x12

        const val END_FLAG: Byte = 0x13

        const val JSON_DATA_ENCODING = "UTF-8"

        /**
         * The same charset is used to encode JSON (MessageDataConverter.toJsonByteArray) and to
         * decode it. This keeps jsonSize a count of encoded bytes: a 2-byte character like "é"
         * adds 2, not 1.
         */
        val jsonDataCharset: Charset = Charset.forName(JSON_DATA_ENCODING)

        /**
         * Create an [AckData] [BluetoothMessage].
         */
        fun createAckMessage(data: AckData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.ACK.code, data)
        }

        /**
         * Create an [NakData] [BluetoothMessage].
         */
        fun createNakMessage(data: NakData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.NAK.code, data)
        }

        /**
         * Create a [ConnectData] [BluetoothMessage], indicating a request to initialize the connection.
         */
        fun createConnectMessage(data: ConnectData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.CONNECT.code, data)
        }

        /**
         * Create a [ConnectedData] [BluetoothMessage], indicating that connection was successfully established.
         */
        fun createConnectedMessage(data: ConnectedData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.CONNECTED.code, data)
        }

        /**
         * Create a [DisconnectData] [BluetoothMessage], indicating a request to disconnect.
         */
        fun createDisconnectMessage(): BluetoothMessage {
            // Messages without a data object carry no JSON and no payload. Both sizes are 0, so
            // size is 21.
            return BluetoothMessage(messageType = BluetoothMessageType.DISCONNECT.code)
        }

        /**
         * Create a [DisconnectedData] [BluetoothMessage], indicating that disconnect is done.
         */
        fun createDisconnectedMessage(): BluetoothMessage {
            return BluetoothMessage(messageType = BluetoothMessageType.DISCONNECTED.code)
        }


        /**
         * Create a [ConfigReqData] [BluetoothMessage] for requesting the server's configuration.
         */
        fun createConfigReqMessage(): BluetoothMessage {
            return BluetoothMessage(messageType = BluetoothMessageType.CONFIG_REQ.code)
        }

        /**
         * Create a [ConfigurationData] [BluetoothMessage] for initiating configuration.
         */
        fun createConfigurationMessage(data: ConfigurationData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.CONFIGURATION.code, data)
        }

        /**
         * Create a [ConfigureData] [BluetoothMessage] for initiating configuration.
         */
        fun createConfigureMessage(data: ConfigureData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.CONFIGURE.code, data)
        }

        /**
         * Create a [FrameData] [BluetoothMessage] for rendering new frame content.
         */
        fun createFrameMessage(data: FrameData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.FRAME.code, data)
        }

        /**
         * Create a [FrameDrawnData] [BluetoothMessage] indicating that a frame was drawn.
         */
        fun createFrameDrawnMessage(data: FrameDrawnData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.FRAME_DRAWN.code, data)
        }

        /**
         * Create a [ButtonData] [BluetoothMessage] indicating a button press.
         */
        fun createButtonMessage(data: ButtonData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.BUTTON.code, data)
        }

        /**
         * Create a [SensorData] [BluetoothMessage] indicating changes in sensor value
         * for a particular sensor.
         */
        fun createSensorMessage(data: SensorData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.SENSOR.code, data)
        }

        /**
         * Create a [StatusReqData] [BluetoothMessage] requesting status information.
         */
        fun createStatusReqMessage(): BluetoothMessage {
            return BluetoothMessage(messageType = BluetoothMessageType.STATUS_REQ.code)
        }

        /**
         * Create a [StatusData] [BluetoothMessage] in response to a [StatusReqData] request.
         */
        fun createStatusMessage(data: StatusData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.STATUS.code, data)
        }

        /**
         * Create a [AlertData] [BluetoothMessage] notifying the client of a change in state.
         */
        fun createAlertMessage(data: AlertData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.ALERT.code, data)
        }

        /**
         * Create a [AudioData] [BluetoothMessage] containing a chunk of audio data.
         */
        fun createAudioMessage(data: AudioData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.AUDIO.code, data)
        }

        /**
         * Create a [AudioStartData] [BluetoothMessage] to start audio transfer from the server.
         */
        fun createAudioStartMessage(data: AudioStartData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.AUDIO_START.code, data)
        }

        /**
         * Create a [AudioStopData] [BluetoothMessage] to stop audio transfer from the server.
         */
        fun createAudioStopMessage(): BluetoothMessage {
            return BluetoothMessage(messageType = BluetoothMessageType.AUDIO_STOP.code)
        }

        /**
         * Create a [HomeScreenData] [BluetoothMessage] to notify the client that the
         * user wants to display the Home Screen.
         */
        fun createHomeScreenMessage(): BluetoothMessage {
            return BluetoothMessage(messageType = BluetoothMessageType.HOME_SCREEN.code)
        }

        /**
         * Create a [ErrorData] [BluetoothMessage] to notify the client of an error.
         */
        fun createErrorMessage(data: ErrorData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.ERROR.code, data)
        }

        /**
         * Create a [TestData] [BluetoothMessage] to request execution of test data.
         */
        fun createTestMessage(data: TestData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.TEST.code, data)
        }

        /**
         * Create a [TestResultsData] [BluetoothMessage] to post test results to the server.
         */
        fun createTestResultsMessage(data: TestResultsData): BluetoothMessage {
            return createBluetoothMessage(BluetoothMessageType.TEST_RESULTS.code, data)
        }


        /**
         * The payload is not part of the JSON. It is carried in its own field, with payloadSize
         * taken from the same array, so the two always agree at construction.
         */
        private fun createBluetoothMessage(messageType: Byte, data: MessageData): BluetoothMessage {
            val jsonByteArray = MessageDataConverter.toJsonByteArray(data)
            // jsonSize is a Short, and toShort keeps only the low 16 bits. The encoded JSON must
            // therefore stay within 32767 bytes for jsonSize to match jsonData.size.
            return BluetoothMessage(messageType = messageType,
                                    jsonSize = jsonByteArray.size.toShort(),
                                    jsonData = jsonByteArray,
                                    payloadSize = data.payload.size,
                                    payloadData = data.payload)
        }

        /**
         * Create a [BluetoothMessage] with the specified [messageType], and the specified [jsonData] and [payloadData].
         */
        fun createGenericMessage(messageType: Byte,
                                 jsonData: ByteArray,
                                 payloadData: ByteArray): BluetoothMessage {
            // Both sizes are taken from the arrays passed in, so the size fields match the data
            // here. The jsonData bytes are assumed to be UTF-8 JSON, but nothing checks this.
            return BluetoothMessage(messageType = messageType,
                                    jsonSize = jsonData.size.toShort(),
                                    jsonData = jsonData,
                                    payloadSize = payloadData.size,
                                    payloadData = payloadData)
        }

        /**
         * Create an AckNak [BluetoothMessage] in response to a [BluetoothMessage] with
         * id [messageId], and the specified [validationResult].
         */
        fun createAckNakMessage(messageId: Int,
                                validationResult: ValidationResult): BluetoothMessage {
            // ACK and NAK both carry the id of the message being answered, not their own id. The
            // new message gets a fresh messageId from the default.
            return when (validationResult) {
                is ValidationResult.Valid -> {
                    createAckMessage(AckData(messageId))
                }
                is ValidationResult.Invalid -> {
                    val nakData = NakData(messageId)
                    // NakData is built from the id alone, so the validation error code has to be
                    // set afterwards.
                    nakData.errCode = validationResult.code
                    createNakMessage(nakData)
                }
            }
        }
    }

    /**
     * Return the total size of the message for transmission.
     */
    val size: Int
        get() {
            // Fixed header and framing fields take 21 bytes
            val totalSize = 21 + jsonSize + payloadSize
            // 21 is the sum of the fixed field widths: 1 start flag + 4 id + 1 type + 8 time + 2
            // JSON size + 4 payload size + 1 end flag. For example, 10 JSON bytes and 100 payload
            // bytes give 131.
            return totalSize
        }

    override fun toString(): String {
        // The type name comes from the code byte, while the raw code is also printed in hex. The
        // output shows both even if they disagree.
        val typeName = BluetoothMessageType.fromCode(messageType).typeName
        // Decoding is skipped when jsonSize is 0 or negative, so messages built without data print
        // an empty json.
        val json = if (jsonSize > 0) String(jsonData, jsonDataCharset)
        else ""
        return ("BluetoothMessage($typeName, id: $messageId, type: ${messageType.toHexString()}, " +
                "timestamp: ${timestamp}, jsonSize: $jsonSize, payloadSize: $payloadSize, json: $json)")
    }

}
