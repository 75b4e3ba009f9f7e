/*
 * Round-trips protocol messages through the byte framing and checks the validator and data
 * converter on the result. frameAndParse writes a message with writeBluetoothMessage, checks that
 * the byte count equals the message's size, and parses it back with readBluetoothMessage, so every
 * test runs encoder and decoder together. The tests cover a FRAME message with a binary payload
 * and SENSOR JSON in the glasses' shape. They also build one invalid message per validation error
 * code, plus a NAK carrying such a code.
 */
package com.belrevia.bto.lib.protocol

import com.belrevia.bto.lib.protocol.extensions.readBluetoothMessage
import com.belrevia.bto.lib.protocol.extensions.writeBluetoothMessage
import com.belrevia.bto.lib.protocol.frame.FrameFormat
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType
import com.belrevia.bto.lib.protocol.message.MessageDataConverter
import com.belrevia.bto.lib.protocol.message.data.FrameData
import com.belrevia.bto.lib.protocol.message.data.NakData
import com.belrevia.bto.lib.protocol.message.data.SensorData
import com.belrevia.bto.lib.protocol.validation.BluetoothMessageValidatorImpl
import com.belrevia.bto.lib.protocol.validation.BluetoothMessageValidatorImpl.Companion.INVALID_END_FLAG
import com.belrevia.bto.lib.protocol.validation.BluetoothMessageValidatorImpl.Companion.INVALID_JSON_DATA
import com.belrevia.bto.lib.protocol.validation.BluetoothMessageValidatorImpl.Companion.INVALID_JSON_SIZE
import com.belrevia.bto.lib.protocol.validation.BluetoothMessageValidatorImpl.Companion.INVALID_PAYLOAD_SIZE
import com.belrevia.bto.lib.protocol.validation.BluetoothMessageValidatorImpl.Companion.UNKNOWN_MESSAGE_TYPE
import com.belrevia.bto.lib.protocol.validation.ValidationResult
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

class BluetoothMessageProtocolTest {

    private val validator = BluetoothMessageValidatorImpl()

    private fun frameAndParse(message: BluetoothMessage): BluetoothMessage {
        val bytes = ByteArrayOutputStream().also { DataOutputStream(it).writeBluetoothMessage(message) }.toByteArray()
        // The declared size must match the bytes actually written; a mismatch means size counts
        // header, JSON or payload differently from the encoder.
        assertEquals(message.size, bytes.size)
        return DataInputStream(ByteArrayInputStream(bytes)).readBluetoothMessage()
    }

    @Test
    fun aFrameMessageEncodesFramesParsesAndValidatesBackToItself() {
        // The image mixes small values with the negative -1, so signed bytes must come back
        // unchanged.
        val image = byteArrayOf(1, 2, 0x12, 0x13, -1)
        val sent = BluetoothMessage.createFrameMessage(FrameData(7, 10, 20, true).apply {
            format = FrameFormat.JPEG.value
            payload = image
        })

        val received = frameAndParse(sent)

        // The payload travels in its own binary section, so the JSON text must not name it.
        assertFalse(String(sent.jsonData).contains("payload"))
        // toString compares the parsed fields as text; the payload bytes are then checked element
        // by element.
        assertEquals(sent.toString(), received.toString())
        assertArrayEquals(image, received.payloadData)
        assertEquals(ValidationResult.Valid, validator.validate(received))
        val data = MessageDataConverter.fromBluetoothMessage(received) as FrameData
        assertEquals(listOf(7, 10, 20, true, "jpeg"), listOf(data.frameId, data.x, data.y, data.overlay, data.format))
    }

    @Test
    fun sensorReadingsFromTheGlassesReadIntoTheSdkShape() {
        val json = """{"sensors":[{"name":"light","reading":{"timestamp":5,"light":12.5}},
            {"name":"acceleration","reading":{"acceleration":{"x":1.0,"y":0.0,"z":-1.0}}}]}"""
        // An empty ByteArray means no payload; the type is given by its code, so raw JSON is fed
        // in as the glasses would send it.
        val message = BluetoothMessage.createGenericMessage(BluetoothMessageType.SENSOR.code, json.toByteArray(), ByteArray(0))

        val sensors = (MessageDataConverter.fromBluetoothMessage(frameAndParse(message)) as SensorData).sensors

        // Each entry's reading is a nested object keyed by field name; acceleration is nullable,
        // since a light reading has none, hence the safe call.
        assertEquals(listOf("light", "acceleration"), sensors.map { it.name })
        assertEquals(12.5, sensors[0].reading.light)
        assertEquals(-1.0, sensors[1].reading.acceleration?.z)
    }

    @Test
    fun eachBrokenRuleGivesItsCodeAndTheNakCarriesIt() {
        // Casting to Invalid makes a Valid result fail with a ClassCastException, so each line
        // asserts both that validation fails and which code it gives.
        fun code(message: BluetoothMessage) = (validator.validate(message) as ValidationResult.Invalid).code
        val ack = """{"msgId":1}""".toByteArray()
        val ackType = BluetoothMessageType.ACK.code

        // jsonSize 20 against the 11-byte body {"msgId":1} gives INVALID_JSON_SIZE.
        assertEquals(INVALID_JSON_SIZE, code(BluetoothMessage(messageType = ackType, jsonSize = 20, jsonData = ack)))
        // The JSON size matches here, but payloadSize 4 is declared with no payload bytes given,
        // so the payload check fails.
        assertEquals(INVALID_PAYLOAD_SIZE, code(BluetoothMessage(messageType = ackType, jsonSize = ack.size.toShort(), jsonData = ack, payloadSize = 4)))
        // endFlag 0 breaks the end-flag rule even on a message with no data.
        assertEquals(INVALID_END_FLAG, code(BluetoothMessage(messageType = BluetoothMessageType.DISCONNECT.code, endFlag = 0)))
        // 0x7A matches no BluetoothMessageType code.
        assertEquals(UNKNOWN_MESSAGE_TYPE, code(BluetoothMessage.createGenericMessage(0x7A, ack, ByteArray(0))))
        // Truncated JSON fails to parse.
        assertEquals(INVALID_JSON_DATA, code(BluetoothMessage.createGenericMessage(ackType, "{msgId:".toByteArray(), ByteArray(0))))
        // JSON that parses but lacks the serial field that CONNECTED needs also gives
        // INVALID_JSON_DATA, so the validator checks the fields each type requires.
        val connectedWithoutSerial = """{"model":"m","firmware":"f","battery":1}""".toByteArray()
        assertEquals(INVALID_JSON_DATA, code(BluetoothMessage.createGenericMessage(BluetoothMessageType.CONNECTED.code, connectedWithoutSerial, ByteArray(0))))
        assertEquals(ValidationResult.Valid, validator.validate(BluetoothMessage.createDisconnectMessage()))

        // A NAK built from an Invalid result carries the message id and the error code; after
        // framing and parsing, its data must read as NakData with both intact.
        val nak = BluetoothMessage.createAckNakMessage(42, ValidationResult.Invalid(UNKNOWN_MESSAGE_TYPE, "unknown"))
        val nakData = MessageDataConverter.fromBluetoothMessage(frameAndParse(nak)) as NakData
        assertEquals(listOf(BluetoothMessageType.NAK.code, 42, UNKNOWN_MESSAGE_TYPE), listOf(nak.messageType, nakData.msgId, nakData.errCode))
    }
}
