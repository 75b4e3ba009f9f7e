/*
 * Adds a destroy request to the base service callbacks for the clock.
 */
package com.belrevia.bto.toozos.toozies.clock

import com.belrevia.bto.toozos.toozies.base.ServiceMessageListener

interface ClockServiceMessageListener : ServiceMessageListener {

    fun onDestroyRequested()
}
