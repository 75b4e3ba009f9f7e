/*
 * Converts between the JSON section of a BluetoothMessage and typed MessageData objects using
 * Jackson. Outgoing data goes through toJsonString and then toJsonByteArray, whose UTF-8 bytes
 * BluetoothMessage's factory stores as jsonData, with their length as jsonSize. Incoming messages
 * go through fromBluetoothMessage, which picks the target class from the type code via the map and
 * passes the bytes to the fromJson overloads. Both directions use the charset held by
 * BluetoothMessage, so bytes written here decode back to the same text. Reading and writing use
 * separate mappers because only reading relaxes the unknown-field check.
 */
package com.belrevia.bto.lib.protocol.message

import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.belrevia.bto.lib.protocol.message.data.AckData
import com.belrevia.bto.lib.protocol.message.data.AlertData
import com.belrevia.bto.lib.protocol.message.data.AudioData
import com.belrevia.bto.lib.protocol.message.data.AudioStartData
import com.belrevia.bto.lib.protocol.message.data.AudioStopData
import com.belrevia.bto.lib.protocol.message.data.ButtonData
import com.belrevia.bto.lib.protocol.message.data.ConfigReqData
import com.belrevia.bto.lib.protocol.message.data.ConfigurationData
import com.belrevia.bto.lib.protocol.message.data.ConfigureData
import com.belrevia.bto.lib.protocol.message.data.ConnectData
import com.belrevia.bto.lib.protocol.message.data.ConnectedData
import com.belrevia.bto.lib.protocol.message.data.DisconnectData
import com.belrevia.bto.lib.protocol.message.data.DisconnectedData
import com.belrevia.bto.lib.protocol.message.data.ErrorData
import com.belrevia.bto.lib.protocol.message.data.FrameData
import com.belrevia.bto.lib.protocol.message.data.FrameDrawnData
import com.belrevia.bto.lib.protocol.message.data.HomeScreenData
import com.belrevia.bto.lib.protocol.message.data.MessageData
import com.belrevia.bto.lib.protocol.message.data.NakData
import com.belrevia.bto.lib.protocol.message.data.SensorData
import com.belrevia.bto.lib.protocol.message.data.StatusData
import com.belrevia.bto.lib.protocol.message.data.StatusReqData
import com.belrevia.bto.lib.protocol.message.data.TestData
import com.belrevia.bto.lib.protocol.message.data.TestResultsData
import com.belrevia.bto.lib.protocol.validation.InvalidMessageFormatException

import java.io.IOException

object MessageDataConverter {

    /**
     * Each message type listed here decodes into its paired data class; a type absent from this
     * map cannot be read by fromBluetoothMessage and is rejected there.
     */
    private val map = hashMapOf<BluetoothMessageType, Class<out MessageData>>(
            BluetoothMessageType.ACK to AckData::class.java,
            BluetoothMessageType.NAK to NakData::class.java,
            BluetoothMessageType.CONNECT to ConnectData::class.java,
            BluetoothMessageType.CONNECTED to ConnectedData::class.java,
            BluetoothMessageType.DISCONNECT to DisconnectData::class.java,
            BluetoothMessageType.DISCONNECTED to DisconnectedData::class.java,
            BluetoothMessageType.CONFIG_REQ to ConfigReqData::class.java,
            BluetoothMessageType.CONFIGURATION to ConfigurationData::class.java,
            BluetoothMessageType.CONFIGURE to ConfigureData::class.java,
            BluetoothMessageType.FRAME to FrameData::class.java,
            BluetoothMessageType.FRAME_DRAWN to FrameDrawnData::class.java,
            BluetoothMessageType.BUTTON to ButtonData::class.java,
            BluetoothMessageType.SENSOR to SensorData::class.java,
            BluetoothMessageType.STATUS_REQ to StatusReqData::class.java,
            BluetoothMessageType.STATUS to StatusData::class.java,
            BluetoothMessageType.ALERT to AlertData::class.java,
            BluetoothMessageType.AUDIO to AudioData::class.java,
            BluetoothMessageType.AUDIO_START to AudioStartData::class.java,
            BluetoothMessageType.AUDIO_STOP to AudioStopData::class.java,
            BluetoothMessageType.HOME_SCREEN to HomeScreenData::class.java,
            BluetoothMessageType.ERROR to ErrorData::class.java,
            BluetoothMessageType.TEST to TestData::class.java,
            BluetoothMessageType.TEST_RESULTS to TestResultsData::class.java
    )

    private val writeMapper = ObjectMapper()
    /**
     * Unknown JSON fields are ignored on read, so a sender that adds fields still decodes into the
     * known properties; the write mapper keeps Jackson's defaults.
     */
    private val readMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    @Throws(InvalidMessageFormatException::class, IOException::class)
    fun <T> fromJson(json: String, classOfT: Class<T>): T {
        // Only Jackson's parse and mapping errors become InvalidMessageFormatException; any other
        // IOException from the mapper propagates unchanged, as the Throws list declares.
        try {
            return readMapper.readValue(json, classOfT)
        } catch (e: JsonParseException) {
            // JsonParseException means the text is not well-formed JSON; Jackson's detail text is
            // appended when present.
            val errorMessage = if (e.message != null)
                "Invalid JSON string. The JSON data part of the message cannot be parsed. Details: ${e.message}"
            else  "Invalid JSON string. The JSON data part of the message cannot be parsed."
            throw InvalidMessageFormatException(errorMessage)
        } catch (e: JsonMappingException) {
            // JsonMappingException means the JSON is well-formed but does not fit classOfT, for
            // example a field of the wrong type; empty input also lands here because Jackson
            // reports it as a mapping error.
            val errorMessage = if (e.message != null)
                "Invalid JSON data. The JSON data part of the message does not match the expected structure. Details: ${e.message}"
            else  "Invalid JSON data. The JSON data part of the message does not match the expected structure."
            throw InvalidMessageFormatException(errorMessage)
        }
    }

    @Throws(InvalidMessageFormatException::class, IOException::class)
    fun <T> fromJson(json: ByteArray, classOfT: Class<T>): T {
        // Decoding uses the same UTF-8 charset that toJsonByteArray encodes with, so the round
        // trip keeps multi-byte characters intact.
        return fromJson(String(json, BluetoothMessage.jsonDataCharset), classOfT)
    }

    @Throws(InvalidMessageFormatException::class)
    fun fromBluetoothMessage(message: BluetoothMessage): MessageData {
        val messageType = BluetoothMessageType.fromCode(message.messageType)
        // Both the key and a non-null class are checked before the !! below.
        if (map.containsKey(messageType) && map[messageType] != null) {
            // Messages built without data, such as the one from createDisconnectMessage, carry an
            // empty jsonData, which reaches fromJson as an empty string.
            return fromJson(message.jsonData, map[messageType]!!)
        } else {
            // The code is printed as a signed byte in decimal, so a code of 0x80 appears as -128.
            throw InvalidMessageFormatException("The type of the Bluetooth message is unknown to this client (type: ${message.messageType}).")
        }
    }

    fun toJsonString(messageData: MessageData): String {
        return writeMapper.writeValueAsString(messageData)
    }

    fun toJsonByteArray(messageData: MessageData): ByteArray {
        // The byte count, not the character count, becomes jsonSize in BluetoothMessage: the JSON
        // string literal "é" with its quotes is 3 characters but 4 UTF-8 bytes.
        return toJsonString(messageData).toByteArray(BluetoothMessage.jsonDataCharset)
    }
}
