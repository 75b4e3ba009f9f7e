package tooz.bto.toozifier.impl

import tooz.bto.toozifier.GlassesListener
import tooz.bto.toozifier.GlassesState
import tooz.bto.toozifier.button.Button
import tooz.bto.toozifier.error.ErrorCause

/**
 * No-op bodies for the frame, button, registration, glasses-state and control callbacks. It is
 * open so a subclass overrides only the ones it needs.
 */
open class SimpleGlassesListener : GlassesListener {
    override fun onFrameReceived(frameId: Int) {
        // Do nothing
    }

    override fun onFrameDisplayed(frameId: Int, delay: Long) {
        // Do nothing
    }

    override fun onFrameError(frameId: Int, errorCause: ErrorCause) {
        // Do nothing
    }

    override fun onButtonEvent(button: Button) {
        // Do nothing
    }

    override fun onRegisterSuccess() {
        // Do nothing
    }

    override fun onRegisterFailure(errorCause: ErrorCause) {
        // Do nothing
    }

    override fun onDeregisterSuccess() {
        // Do nothing
    }

    override fun onDeregisterFailure(errorCause: ErrorCause) {
        // Do nothing
    }

    override fun onGlassesStateChange(glassesState: GlassesState) {
        // Do nothing
    }

    override fun onControlGained() {
        // Not used
    }

    override fun onControlError(errorCause: ErrorCause) {
        // Not used
    }

    override fun onControlLost() {
        // Not used
    }

    /**
     * The interruption duration is ignored here.
     */
    override fun onControlInterrupted(duration: Long) {
        // Not used
    }

}
