/*
 * Sealed root type for the connection states that the manager publishes.
 */
package com.belrevia.bto.toozos.managers.connectivity

sealed class ConnectionStatus
