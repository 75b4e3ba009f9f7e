package tooz.bto.toozifier.control

import tooz.bto.toozifier.error.ErrorCause

/**
 * Every callback is empty and the class is final, so it serves as a do-nothing listener but cannot
 * be extended.
 */
class BaseGlassesControlListener : GlassesControlListener {

    /**
     * Called when control of Tooz glasses is gained.
     */
    override fun onControlGained() {

    }

    /**
     * Called when control of Tooz is lost.
     */
    override fun onControlLost() {

    }

    /**
     * Called when control is denied or revoked
     *
     * @param duration contains the number of seconds the control is interrupted.
     */
    override fun onControlInterrupted(duration: Long) {

    }

    /**
     * Method in use when an error specific to this interface is encountered.
     *
     * @param errorCause object that contains error code and description.
     * @see ErrorCause
     */
    override fun onControlError(errorCause: ErrorCause) {

    }
}
