/*
 * Adds the button-press and destroy-request callbacks that the stories message handler forwards to
 * the service.
 */
package com.belrevia.bto.toozos.toozies.stories

import android.os.Bundle

import com.belrevia.bto.toozos.toozies.base.ServiceMessageListener

interface StoriesToozieServiceMessageListener : ServiceMessageListener {
    fun onButtonPressed(bundle: Bundle?)
    fun onDestroyRequested()
}
