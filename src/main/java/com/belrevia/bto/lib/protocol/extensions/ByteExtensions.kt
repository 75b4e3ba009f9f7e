package com.belrevia.bto.lib.protocol.extensions

/**
 * 0x1A gives "0x1A".
 */
fun Byte.toHexString(): String = String.format("0x%02X", this)
