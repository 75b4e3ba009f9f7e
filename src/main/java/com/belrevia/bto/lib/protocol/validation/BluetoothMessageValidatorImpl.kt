/*
 * Returns ValidationResult.Valid or an Invalid that carries one of the codes below and a text. The
 * text shows the offending value, with flags and message types printed in hex.
 */
package com.belrevia.bto.lib.protocol.validation

import com.belrevia.bto.lib.protocol.extensions.toHexString
import com.belrevia.bto.lib.protocol.message.BluetoothMessage
import com.belrevia.bto.lib.protocol.message.BluetoothMessageType
import com.belrevia.bto.lib.protocol.message.MessageDataConverter
import java.io.IOException

/**
 * The rules are checked in order and the first one broken gives the result: flags, the size
 * fields against the data they count, a known type, then JSON that reads as the type's data.
 * A message without JSON (jsonSize 0) is not parsed.
 */
class BluetoothMessageValidatorImpl : BluetoothMessageValidator {

    /**
     * The codes follow the order in which validate checks them, from 1 for the start flag to 6 for
     * the JSON parse.
     */
    companion object {
        const val INVALID_START_FLAG = 1
        const val INVALID_END_FLAG = 2
        const val INVALID_JSON_SIZE = 3
        const val INVALID_PAYLOAD_SIZE = 4
        const val UNKNOWN_MESSAGE_TYPE = 5
        const val INVALID_JSON_DATA = 6
    }

    override fun validate(message: BluetoothMessage): ValidationResult {
        if (message.startFlag != BluetoothMessage.START_FLAG) {
            return ValidationResult.Invalid(INVALID_START_FLAG, "Invalid start flag: ${message.startFlag.toHexString()}")
        }
        if (message.endFlag != BluetoothMessage.END_FLAG) {
            return ValidationResult.Invalid(INVALID_END_FLAG, "Invalid end flag: ${message.endFlag.toHexString()}")
        }
        // jsonSize goes through toInt before the comparison. For example, a jsonSize of 12 with 10
        // JSON bytes gives code 3, and no later rule is checked.
        if (message.jsonSize.toInt() != message.jsonData.size) {
            return ValidationResult.Invalid(INVALID_JSON_SIZE, "JSON size ${message.jsonSize} does not match ${message.jsonData.size} JSON bytes")
        }
        // The payload is checked after the JSON, so a message with both sizes wrong reports only
        // code 3.
        if (message.payloadSize != message.payloadData.size) {
            return ValidationResult.Invalid(INVALID_PAYLOAD_SIZE, "Payload size ${message.payloadSize} does not match ${message.payloadData.size} payload bytes")
        }
        // This is reached only when both flags and both sizes are right. A code that fromCode does
        // not know maps to UNKNOWN and gives code 5.
        if (BluetoothMessageType.fromCode(message.messageType) == BluetoothMessageType.UNKNOWN) {
            return ValidationResult.Invalid(UNKNOWN_MESSAGE_TYPE, "Unknown message type: ${message.messageType.toHexString()}")
        }
        if (message.jsonSize > 0) {
            // The parsed data is thrown away, because parsing only proves that the JSON reads as
            // the type's data. Both caught exception kinds become code 6, with the exception's
            // message or a fixed text when it has none. Any other exception leaves validate
            // uncaught.
            try {
                MessageDataConverter.fromBluetoothMessage(message)
            } catch (e: InvalidMessageFormatException) {
                return ValidationResult.Invalid(INVALID_JSON_DATA, e.message ?: "Invalid JSON data")
            } catch (e: IOException) {
                return ValidationResult.Invalid(INVALID_JSON_DATA, e.message ?: "Invalid JSON data")
            }
        }
        return ValidationResult.Valid
    }
}
