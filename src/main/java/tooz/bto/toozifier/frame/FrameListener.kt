/*
 * Callbacks that follow a sent frame by its id: received, displayed after a delay, or failed.
 */
package tooz.bto.toozifier.frame

import tooz.bto.toozifier.ToozifierListener
import tooz.bto.toozifier.error.ErrorCause

interface FrameListener : ToozifierListener {

    fun onFrameReceived(frameId: Int)

    fun onFrameDisplayed(frameId: Int, delay: Long)

    fun onFrameError(frameId: Int, errorCause: ErrorCause)
}
