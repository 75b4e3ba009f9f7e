/*
 * Empty GlassesControlListener: gaining, losing, error and interruption of control all arrive as
 * no-ops, so subclasses override only what they react to.
 */
package tooz.bto.toozifier.impl

import tooz.bto.toozifier.control.GlassesControlListener
import tooz.bto.toozifier.error.ErrorCause

open class SimpleGlassControlListener : GlassesControlListener {
    override fun onControlGained() {
        // Not used
    }

    override fun onControlError(errorCause: ErrorCause) {
        // Not used
    }

    override fun onControlLost() {
        // Not used
    }

    override fun onControlInterrupted(duration: Long) {
        // Not used
    }
}
