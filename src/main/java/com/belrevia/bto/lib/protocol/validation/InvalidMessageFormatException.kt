package com.belrevia.bto.lib.protocol.validation

/**
 * The JSON data of a message cannot be read as the data its type calls for.
 */
class InvalidMessageFormatException(message: String) : Exception(message)
