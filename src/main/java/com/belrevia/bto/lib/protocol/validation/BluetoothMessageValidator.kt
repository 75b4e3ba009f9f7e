package com.belrevia.bto.lib.protocol.validation

import com.belrevia.bto.lib.protocol.message.BluetoothMessage

/**
 * Checks a message against the rules of the protocol before it is sent or handled.
 */
interface BluetoothMessageValidator {

    fun validate(message: BluetoothMessage): ValidationResult
}
