package tooz.bto.toozifier.frame

import tooz.bto.toozifier.error.ErrorCause

/**
 * Empty implementation of [FrameListener].
 */
class BaseFrameListener : FrameListener {
    /**
     * Every callback is a no-op, so this can be passed wherever frame events are not needed.
     */
    override fun onFrameReceived(frameId: Int) {
        // Do nothing
    }

    override fun onFrameDisplayed(frameId: Int, delay: Long) {
        // Do nothing
    }

    override fun onFrameError(frameId: Int, errorCause: ErrorCause) {
        // Do nothing
    }
}
