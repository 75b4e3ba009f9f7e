package com.belrevia.bto.lib.protocol.validation

sealed class ValidationResult {

    object Valid : ValidationResult()

    /**
     * [code] is sent back in the NAK (see BluetoothMessageValidatorImpl for the codes).
     */
    data class Invalid(val code: Int, val message: String) : ValidationResult()
}
