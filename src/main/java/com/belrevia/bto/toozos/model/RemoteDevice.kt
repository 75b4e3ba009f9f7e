/*
 * Immutable value pairing a device's display name with its address.
 */
package com.belrevia.bto.toozos.model

data class RemoteDevice(val name: String, val address: String)
