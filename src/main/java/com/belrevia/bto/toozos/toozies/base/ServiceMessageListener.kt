/*
 * Callbacks that report a UI attaching to or detaching from a service.
 */
package com.belrevia.bto.toozos.toozies.base

interface ServiceMessageListener {
    fun onUiAttached()
    fun onUiDetached()
}
