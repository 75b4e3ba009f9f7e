/*
 * Status value that carries the remote device a connection was established with.
 */
package com.belrevia.bto.toozos.managers.connectivity

import com.belrevia.bto.toozos.model.RemoteDevice

data class Connected(val device: RemoteDevice) : ConnectionStatus()
