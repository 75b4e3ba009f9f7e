/*
 * Callbacks on control of the glasses: gained, lost, interrupted for a duration, or failed with a
 * cause.
 */
package tooz.bto.toozifier.control

import tooz.bto.toozifier.ToozifierListener
import tooz.bto.toozifier.error.ErrorCause

interface GlassesControlListener : ToozifierListener {

    fun onControlGained()

    fun onControlLost()

    fun onControlInterrupted(duration: Long)

    fun onControlError(errorCause: ErrorCause)
}
