package com.belrevia.bto.toozos.managers.connectivity

/**
 * No glasses are connected.
 */
object Disconnected : ConnectionStatus()
